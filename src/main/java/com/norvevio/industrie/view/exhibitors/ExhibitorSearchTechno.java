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
import com.norvevio.industrie.model.Salon;

import java.util.ArrayList;

/**
 * Step list for choosing a show. Unlike the other search lists, its rows are built in code and are
 * not read from the realm query.
 */
public class ExhibitorSearchTechno extends RealmListViewStepFragment<Salon> {

    private FilterFragment.SearchHandler searchHandler;

    @Override
    protected RealmNetworkList.Builder<Salon> getListBuilder() {
        return new RealmNetworkList.Builder<Salon>().realm(BaseApplication.getDefaultRealm()).resClass(Salon.class);
    }

    /**
     * Styling is applied where the base class builds the list. The divider height is in pixels.
     */
    @Override
    protected AdapterView<? super ListAdapter> createListView(ViewGroup container) {
        ListView lv = (ListView) super.createListView(container);
        lv.setDivider(new ColorDrawable(Color.parseColor("#C3C3C3")));
        lv.setDividerHeight(2);
        return lv;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The rows come only from this fixed list. Adding an entry here is enough for it to appear
        // and be selectable.
        ArrayList<Salon> salons = new ArrayList<>();
        salons.add(new Salon("TOL","Tolexpo"));
        salons.add(new Salon("IND","Industrie"));
        salons.add(new Salon("MID","Midest"));
        salons.add(new Salon("SMT","Smart Industries"));


        BindableArrayAdapter<Salon> arrayAdapter = new BindableArrayAdapter<>(getContext(),R.layout.secteur_list_item, salons);

        // Header before adapter, as older ListView versions require. Every show therefore sits one
        // position below its index in salons.
        createHeader();

        // Position 0 is the "all" header row
        listView.setOnItemClickListener((parent, it, position, id) -> {
                    if (position==0) {
                        // Null means no show filter.
                        searchHandler.setShow(null);
                    } else {
                        searchHandler.setShow((Salon) parent.getItemAtPosition(position));
                    }


                }
        );
        setArrayAdapter(arrayAdapter);
        loadDataList();
    }

    private void createHeader(){

        View v = LayoutInflater.from(context).inflate(R.layout.secteur_list_item, listView, false);
        ((TextView)v.findViewById(R.id.show_text)).setText(R.string.search_all_show);
        ((ListView)listView).addHeaderView(v);

    }

    void setSearchHandler(FilterFragment.SearchHandler handler) {
        this.searchHandler = handler;
    }
}
