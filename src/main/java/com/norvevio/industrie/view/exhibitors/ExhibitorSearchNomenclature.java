package com.norvevio.industrie.view.exhibitors;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norvevio.android.wazapplib.base.RealmListViewStepFragment;
import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Nomenclature;

import java.util.ArrayList;

/**
 * Step list for choosing a nomenclature filter. The header row clears the choice, and every other
 * row picks one nomenclature of the current show.
 */
public class ExhibitorSearchNomenclature extends RealmListViewStepFragment<Nomenclature> {

    private FilterFragment.SearchHandler searchHandler;
    private String showId;

    @Override
    protected RealmNetworkList.Builder<Nomenclature> getListBuilder() {
        return new RealmNetworkList.Builder<Nomenclature>().realm(BaseApplication.getDefaultRealm()).resClass(Nomenclature.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        ListView lv = (ListView) super.createListView(container);
        lv.setDivider(new ColorDrawable(Color.parseColor("#C3C3C3")));
        lv.setDividerHeight(2);
        return lv;
    }

    /**
     * Call this before the view is created. onViewCreated reads the id once, when it builds the
     * list.
     */
    public void setShow(String id) {
        showId = id;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The header is added before setArrayAdapter because older ListView versions reject
        // addHeaderView once an adapter is set.
        createHeader();
        // Copied into a plain list, so nomenclatures added to the realm later do not show up here.
        ArrayList<Nomenclature> list = new ArrayList<>(realmResult.where().equalTo("exhibition", showId).findAll());

        BindableArrayAdapter<Nomenclature> arrayAdapter = new BindableArrayAdapter<>(getContext(),R.layout
                .nomenclaturetype_list_item, list);

        // Position 0 is the "all" header row
        listView.setOnItemClickListener((parent, it, position, id) -> {
                    if (position==0) {
                        searchHandler.setNomenclature(null);
                    } else {
                        // The position includes the header, and getItemAtPosition maps it back, so
                        // position 1 is the first nomenclature.
                        searchHandler.setNomenclature((Nomenclature) parent.getItemAtPosition(position));
                    }

                }
        );
        setArrayAdapter(arrayAdapter);
        loadDataList();
    }

    private void createHeader(){

        View v = LayoutInflater.from(context).inflate(R.layout.nomenclaturetype_list_item, listView, false);
        ((TextView)v.findViewById(R.id.show_text)).setText(R.string.search_all_nomenclature);
        ((ListView)listView).addHeaderView(v);

    }

    void setSearchHandler(FilterFragment.SearchHandler handler) {
        this.searchHandler = handler;
    }
}
