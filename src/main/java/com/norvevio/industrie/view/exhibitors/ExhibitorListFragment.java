/*
 * Shows the exhibitors stored in Realm through a RealmNetworkList built by getListBuilder, narrows
 * them with the text filter and the search handler's choices, and sorts them by raison_sociale.
 * onViewCreated sets up the adapter and row taps, then calls fetchData and loadDataList. fetchData
 * goes to the network only when the stored timestamp is old or nothing is stored. onNetworkSuccess
 * saves the time of each successful call in the session storage that fetchData reads on the next
 * run.
 */
package com.norvevio.industrie.view.exhibitors;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.norvevio.android.wazapplib.base.RealmListViewStepFragment;
import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.network.realmNetworkRequest.ExhibitorRealmList;
import com.norvevio.industrie.tools.Statics;
import com.norvevio.industrie.tools.Storage;
import com.norvevio.industrie.tools.Tools;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;

/**
 * Exhibitor list of the first tab, narrowed by the text search and the filter panel's choices;
 * tapping a row opens the exhibitor.
 */
public class ExhibitorListFragment extends RealmListViewStepFragment<Exhibitor> {

    /**
     * Milliseconds, compared in fetchData with the difference between two Date.getTime values.
     */
    private static final Long SERVICE_CALL_INTERVAL = 3600000L; // une heure
    /**
     * Null means no panel filtering; each non-null choice in it adds one condition.
     */
    private FilterFragment.SearchHandler searchHandler;
    /**
     * Null or empty means no text filter.
     */
    private String searchFilter;

    public void setSearchHandler(FilterFragment.SearchHandler searchHandler) {
        this.searchHandler = searchHandler;
    }

    public void setSearchFilter(String searchFilter) {
        this.searchFilter = searchFilter;
    }

    @Override
    protected RealmNetworkList.Builder<Exhibitor> getListBuilder() {
        return ExhibitorRealmList.getBuilder(BaseApplication.getDefaultRealm(), Tools.getServiceWazadata(), Statics.KEY_INDUSTRIE_WS);
    }

    @Override
    protected RealmResults<Exhibitor> getFilteredRealmResult(RealmResults<Exhibitor> results) {
        RealmQuery<Exhibitor> query = results.where();
        // Case-insensitive substring match, so "dup" keeps "Acier Dupont".
        if (searchFilter != null && !searchFilter.isEmpty())
            query = query.contains("raison_sociale", searchFilter, Case.INSENSITIVE);
        if (searchHandler != null) {
            if (searchHandler.getShow() != null)
                query = query.equalTo("exhibition_id", searchHandler.getShow().getId());
            if (searchHandler.getPays() != null)
                query = query.equalTo("country_code", searchHandler.getPays().getCode());
            // A link query: an exhibitor matches when any of its nomenclatures has this id.
            if (searchHandler.getNomenclature() != null)
                query = query.equalTo("nomenclatures.id", searchHandler.getNomenclature().getId());
            if (searchHandler.getSector() != null)
                query = query.equalTo("sectors.idSecteur", searchHandler.getSector().getIdSecteur());
        }
        // The conditions above combine with AND, and the results are sorted ascending by
        // raison_sociale.
        return query.findAllSorted("raison_sociale");
    }

    @Override
    public boolean shouldShowLoader() {
        // The loader shows only while no stored exhibitor is available.
        return realmResult.isEmpty();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setArrayAdapter(new BindableArrayAdapter<Exhibitor>(context, R.layout.exhibitor_full_list_item, listItems));
        // position indexes listItems, the list the adapter was given.
        listView.setOnItemClickListener((parent, v, position, id) ->
                ExhibitorDetailActivity.startForExhibitor(getActivity(), listItems.get(position).getId_exposant()));
        fetchData();
        loadDataList();
    }

    /**
     * Fetches when never fetched, when more than an hour has passed, or when nothing is stored.
     */
    @Override
    protected void fetchData() {
        Long lastCall = Storage.Session.with(context).getLastServiceCall();
        // Example: with a call stored at t and now at t + 3,700,000, the difference 3,700,000 is
        // more than 3,600,000, so it fetches. At exactly t + 3,600,000 it skips unless the results
        // are empty.
        if (lastCall == 0 || new Date().getTime() - lastCall > SERVICE_CALL_INTERVAL || realmResult.isEmpty()) {
            super.fetchData();
        }
    }

    @Override
    protected void onNetworkSuccess() {
        super.onNetworkSuccess();
        // Only a successful call updates the timestamp, so a failed fetch is tried again on the
        // next run.
        Storage.Session.with(context).setLastServiceCall(new Date().getTime());
    }
}
