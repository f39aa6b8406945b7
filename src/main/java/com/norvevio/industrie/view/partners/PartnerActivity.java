/*
 * Shows the partner screen: the activity sets the toolbar title and its colour and reports the
 * screen to analytics, and nested list fragments show partners by type. Each list fragment builds
 * a Realm-backed network list from getPartnerList, filters the stored Partner rows on the "type"
 * field with the id its subclass returns, and opens a partner's URL when a row is tapped. Screen
 * tracking is split: onCreate sends the screen name once, while onResume sets it again each time
 * the activity comes back to the front.
 */
package com.norvevio.industrie.view.partners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvevio.android.wazapplib.base.RealmListViewStepFragment;
import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Partner;
import com.norvevio.industrie.tools.Tools;

import io.realm.RealmResults;

public class PartnerActivity extends BaseToolbarActivity {

    @Override
    public int getViewResource() {
        return R.layout.partner_activity;
    }

    @Override
    protected Toolbar getToolbarView() {
        return findViewById(R.id.toolbar);
    }

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        getToolbar().setTitle(R.string.partners);
        getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Partners);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Partners);
    }


    /**
     * Each subclass only fixes the type id; the ids used are "0", "1" and "3", so rows stored with
     * any other type appear in none of these lists.
     */
    public static class PartnerListGold extends PartnerListFragment {
        @Override
        protected String getTypeId() {
            return "0";
        }
    }
    public static class PartnerListSilver extends PartnerListFragment {
        @Override
        protected String getTypeId() {
            return "1";
        }
    }
    public static class PartnerListSponsor extends PartnerListFragment {
        @Override
        protected String getTypeId() {
            return "3";
        }
    }

    public static abstract class PartnerListFragment extends RealmListViewStepFragment<Partner> {
        @Override
        protected RealmNetworkList.Builder<Partner> getListBuilder() {
            // Every partner type gets the same builder and the same full getPartnerList call; the
            // split by type happens only in getFilteredRealmResult.
            return new RealmNetworkList.Builder<Partner>()
                    .resClass(Partner.class)
                    .realm(BaseApplication.getDefaultRealm())
                    .creator(new Partner.PartnerCreator())
                    .call(Tools.getServiceWS().getPartnerList());
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.partner_list_fragment, container, false);
            listView = v.findViewById(R.id.partner_list);
            listView.setOnItemClickListener((adapterView, view, position,id) -> {
                // position indexes listItems, the same list the adapter set in onViewCreated
                // displays, so the tapped row and the partner read here match.
                Partner partner = listItems.get(position);
                BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Show, Analytics.Action.Show, partner.getTitle());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(partner.getUrl()));
                startActivity(intent);
            });
            return v;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            setArrayAdapter(new BindableArrayAdapter<>(context, R.layout.partner_grid_item, listItems));
            // Only the fragment whose type id is "0" calls fetchData, while every type calls
            // loadDataList to show what is stored.
            if (getTypeId().equals("0")) {
                fetchData();
            }
            loadDataList();
        }

        protected abstract String getTypeId();

        @Override
        protected RealmResults<Partner> getFilteredRealmResult(RealmResults<Partner> results) {
            // For PartnerListSilver this keeps rows whose type equals "1"; the match is on the
            // whole string, so a stored "01" would not match.
            return results.where().equalTo("type", getTypeId()).findAll();
        }
    }
}
