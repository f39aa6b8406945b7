/*
 * Screen that lists moments under a toolbar and reports itself to analytics; the nested
 * MomentsListFragment does the listing. The fragment gets its data from MomentRealmList, shows it
 * newest first by sdate and slides rows in as they are bound. Its shouldAnimate flag is shared
 * between the adapter's getView and onNetworkSuccess, which turns the slide off for two seconds
 * while refreshed rows are bound again.
 */
package com.norvevio.industrie.view.moments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.norvevio.android.wazapplib.base.RealmListViewStepFragment;
import com.norvevio.android.wazapplib.base.baseAdapter.BaseViewHolder;
import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Moment;
import com.norvevio.industrie.network.realmNetworkRequest.MomentRealmList;

import io.realm.RealmResults;
import io.realm.Sort;

public class MomentsListActivity extends BaseToolbarActivity {

    @Override
    public int getViewResource() {
        return R.layout.moments_activity;
    }

    @Override
    protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);

        getToolbar().setTitle(R.string.home_moments);
        getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        // onCreate sends the screen name once per creation, while onResume sets it again each time
        // the screen returns to the front.
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Moments);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Moments);
    }

    public static class MomentsListFragment extends RealmListViewStepFragment<Moment> {
        /**
         * Starts true and is read by getView for each bound row.
         */
        private boolean shouldAnimate = true;

        @Override
        protected RealmNetworkList.Builder<Moment> getListBuilder() {
            return MomentRealmList.getBuilder();
        }

        @Override
        protected AdapterView<? super ListAdapter> createListView(ViewGroup parent) {
            // Relies on super to create and assign listView, which then gets zero divider height
            // so the rows touch.
            super.createListView(parent);
            ((ListView)listView).setDividerHeight(0);
            return listView;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            BindableArrayAdapter<Moment> bindableArrayAdapter = new BindableArrayAdapter<Moment>(context, R.layout.moments_list_item, listItems) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View rootView = super.getView(position, convertView, parent);
                    // Rows slide in from x = -1500, each delayed 200 ms for every place below the
                    // first visible row, e.g. the third visible row starts after 400 ms. A row bound
                    // above it, as when scrolling up, starts at once.
                    if (shouldAnimate) {
                        rootView.setX(-1500);
                        int animStart = Math.max(0, 200 * (position - listView.getFirstVisiblePosition()));
                        rootView.animate().setStartDelay(animStart).translationX(0f).start();
                    }
                    return rootView;
                }

                @Override
                protected BaseViewHolder<Moment> createViewHolder() {
                    return super.createViewHolder();
                }
            };
            // The adapter wraps listItems, so it is set before fetchData and loadDataList run.
            setArrayAdapter(bindableArrayAdapter);
            fetchData();
            loadDataList();
        }

        @Override
        protected void onNetworkError() {
            super.onNetworkError();
            // After a network error the list is loaded again from Realm.
            loadDataList();
        }

        @Override
        protected void onNetworkSuccess() {
            super.onNetworkSuccess();
            // Rows bound within the next 2000 ms appear in place, and the posted callback then
            // turns sliding back on. If a second success comes within that window, the first
            // callback still turns sliding on at its own time.
            shouldAnimate = false;
            new Handler().postDelayed(() -> shouldAnimate = true, 2000);
        }

        @Override
        public boolean shouldShowLoader() {
            return false;
        }

        @Override
        protected RealmResults<Moment> getFilteredRealmResult(RealmResults<Moment> realmResults) {
            // Queries the given results again, sorted by sdate with the newest first, the same
            // order MomentsMinimalFragment uses.
            return realmResults
                    .where()
                    .findAllSorted("sdate", Sort.DESCENDING);
        }
    }
}
