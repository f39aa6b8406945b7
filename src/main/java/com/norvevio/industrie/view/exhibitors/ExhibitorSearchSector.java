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
import com.norvevio.industrie.model.Secteur;

import java.util.ArrayList;

/**
 * Step list for choosing a sector filter within the current show. Choosing the header row clears
 * the selection.
 */
public class ExhibitorSearchSector extends RealmListViewStepFragment<Secteur> {

    private FilterFragment.SearchHandler searchHandler;
    private String showId;

    @Override
    protected RealmNetworkList.Builder<Secteur> getListBuilder() {
        return new RealmNetworkList.Builder<Secteur>().realm(BaseApplication.getDefaultRealm()).resClass(Secteur.class);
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
     * Call this before the view is created. The query in onViewCreated reads the id only once.
     */
    public void setShow(String id) {
        showId = id;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Copied into a plain list, so later realm changes to this show's sectors are not
        // reflected.
        ArrayList<Secteur> list = new ArrayList<>(realmResult.where().equalTo("exhibition", showId).findAll());

        BindableArrayAdapter<Secteur> arrayAdapter = new BindableArrayAdapter<>(getContext(),R.layout.thema_list_item, list);

        // This runs before setArrayAdapter, because older ListView versions refuse header views
        // once an adapter is set.
        createHeader();

        // Position 0 is the "all" header row
        listView.setOnItemClickListener((parent, it, position, id) -> {
                    if (position==0) {
                        searchHandler.setSector(null);
                    } else {
                        // The position counts the header row. getItemAtPosition resolves it to the
                        // matching sector, with no offset needed.
                        searchHandler.setSector((Secteur) parent.getItemAtPosition(position));
                    }
                }
        );
        setArrayAdapter(arrayAdapter);
        loadDataList();
    }

    private void createHeader(){

        View v = LayoutInflater.from(context).inflate(R.layout.thema_list_item, listView, false);
        ((TextView)v.findViewById(R.id.theme_text)).setText(R.string.search_all_sector);
        ((ListView)listView).addHeaderView(v);

    }

    void setSearchHandler(FilterFragment.SearchHandler handler) {
        this.searchHandler = handler;
    }
}
