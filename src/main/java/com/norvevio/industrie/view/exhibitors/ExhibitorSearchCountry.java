/*
 * Country picker step for the exhibitor search. It lists every Country in the default Realm,
 * sorted by name, under a header row that stands for all countries. A click reports the choice to
 * the FilterFragment.SearchHandler given through setSearchHandler: null for the header, the
 * Country otherwise. onViewCreated sets up the header, click listener and adapter before loading
 * the data.
 */
package com.norvevio.industrie.view.exhibitors;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvevio.android.wazapplib.base.RealmListViewStepFragment;
import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Country;

import io.realm.RealmResults;

public class ExhibitorSearchCountry extends RealmListViewStepFragment<Country> {


    /**
     * Must be set before any row can be clicked, because the click listener calls it without a
     * check.
     */
    private FilterFragment.SearchHandler searchHandler;

    void setSearchHandler(FilterFragment.SearchHandler searchHandler) {
        this.searchHandler = searchHandler;
    }

    @Override
    protected RealmNetworkList.Builder<Country> getListBuilder() {
        return (new RealmNetworkList.Builder<Country>())
                .realm(BaseApplication.getDefaultRealm())
                .resClass(Country.class);
    }

    @Override
    protected AdapterView<? super ListAdapter> createListView(ViewGroup parent) {
        ListView lv = ((ListView) super.createListView(parent));
        // Grey divider between rows, two pixels high.
        lv.setDivider(new ColorDrawable(Color.parseColor("#C3C3C3")));
        lv.setDividerHeight(2);
        return lv;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header is added before the adapter is set; on older Android releases, ListView
        // accepts header views only before an adapter is present.
        createHeader();
        BindableArrayAdapter<Country> arrayAdapter = new BindableArrayAdapter<Country>(getContext(), R.layout.pays_list_item, listItems);
        // position 0 is the "all countries" header
        listView.setOnItemClickListener((adapterView, itemView, position, id) -> {
            // Positions count the header, so position 1 is the first Country in name order.
            // getItemAtPosition reads through the header-aware adapter the list wraps around the
            // one set here.
            if (position == 0)
                searchHandler.setCountry(null);
            else
                searchHandler.setCountry((Country) adapterView.getItemAtPosition(position));
        });
        setArrayAdapter(arrayAdapter);
        loadDataList();

    }

    @Override
    protected RealmResults<Country> getFilteredRealmResult(RealmResults<Country> realmResult) {
        // The Realm query does the sorting, ascending on the name field.
        return realmResult.where().findAllSorted("name");
    }

    private void createHeader() {
        // Inflated against the list without attaching, so the header gets list layout params;
        // addHeaderView attaches it. It reuses the row layout, with only show_text filled in.
        View v = LayoutInflater.from(context).inflate(R.layout.pays_list_item, listView, false);
        ((TextView) v.findViewById(R.id.show_text)).setText(R.string.search_all_country);
        ((ListView) listView).addHeaderView(v);
    }
}
