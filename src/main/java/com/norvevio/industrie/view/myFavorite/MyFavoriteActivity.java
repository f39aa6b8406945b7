/*
 * Builds a two-group expandable list of the items the local Realm marks as favorite, with
 * exhibitors first and shows second, and also fetches the show list from the network. onCreate
 * fills parentItems with the two group titles. setChildData then fills childItems with one list
 * per group in the same order. Only after that are both lists handed to the adapter, so group i's
 * children are childItems.get(i). Both groups start expanded.
 */
package com.norvevio.industrie.view.myFavorite;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import com.norvevio.android.wazapplib.network.RealmNetworkExecutor;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.model.Show;
import com.norvevio.industrie.tools.Tools;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteActivity extends BaseToolbarActivity {

    private ExpandableListView expandableList;
    /**
     * Group titles: index 0 is exhibitors and index 1 is shows, and these positions must match
     * childItems.
     */
    private ArrayList<String> parentItems = new ArrayList<>();
    /**
     * Holds one ArrayList<ExpandableItem> per group, stored as Object, in the same order as
     * parentItems.
     */
    private ArrayList<Object> childItems = new ArrayList<>();
    private MyExpandableAdapter adapter;

    @Override
    public int getViewResource() {
        return R.layout.my_favorite_activity;
    }

    @Override
    protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setTitle(getResources().getString(R.string.home_parcours));
        getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Favorites);


        expandableList = (ExpandableListView) findViewById(R.id.list);
        expandableList.setDividerHeight(2);
        expandableList.setGroupIndicator(null);
        expandableList.setClickable(true);

        // Both lists must be filled before the adapter is built below, because the adapter is
        // given these same list objects.
        setGroupParents();
        setChildData();

        adapter = new MyExpandableAdapter(parentItems, childItems);
        adapter.setInflater((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
        expandableList.setAdapter(adapter);
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Returning false leaves the click unhandled, so the list's default child-click
                // behavior still runs.
                return false;
            }
        });

        // Expanding by index relies on setGroupParents having added the two groups at positions 0
        // and 1.
        expandableList.expandGroup(0);
        expandableList.expandGroup(1);


        // Fetches the show list through RealmNetworkExecutor with Show.ShowCreator and the default
        // Realm. The callback only defers to the base onSuccess.
        RealmNetworkExecutor.executeList(Tools.getServiceAPI().getShowList(), new RealmNetworkExecutor.RealmNetworkCallback<List<Show>>() {
            @Override
            public void onSuccess(List<Show> instance) {
                super.onSuccess(instance);
            }
        }, new Show.ShowCreator(), BaseApplication.getDefaultRealm());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate sends the screen name once, while this sets it on every resume, including
        // returns from other screens.
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Favorites);
    }

    /**
     * Each call appends two titles, and nothing clears parentItems first.
     */
    public void setGroupParents() {
        parentItems.add(getString(R.string.exhibitors));
        parentItems.add(getString(R.string.shows));
    }

    public void setChildData() {

        // Clearing first lets a rebuild start from an empty list, so groups are added again at
        // index 0 and then index 1.
        childItems.clear();


        Realm realm = BaseApplication.getDefaultRealm();
        // Only records whose favorite field is true are matched. An empty result still adds an
        // empty list, which keeps shows at index 1.
        RealmResults<Exhibitor> results = realm.where(Exhibitor.class)
                .equalTo("favorite", true).findAll();

        ArrayList<ExpandableItem> favoriteExhibitors = new ArrayList<>();
        ExpandableItem item = new ExpandableItem("", "", 0);
        for (Exhibitor e : results) {
            // Type 0 marks an exhibitor row, labeled with getRaison_sociale and keyed by
            // getId_exposant.
            item = new ExpandableItem(e.getRaison_sociale(), e.getId_exposant(), 0);
            Log.d("motus_item", "item : " + item);
            favoriteExhibitors.add(item);
        }
        childItems.add(favoriteExhibitors);


        ArrayList<ExpandableItem> favoriteShows = new ArrayList<>();
        Realm realmShow = BaseApplication.getDefaultRealm();
        RealmResults<Show> resultsShow = realmShow.where(Show.class)
                .equalTo("favorite", true).findAll();
        for (Show s : resultsShow) {
            // Type 1 marks a show row, labeled with its title and keyed by its id.
            item = new ExpandableItem(s.getTitle(), s.getId(), 1);
            favoriteShows.add(item);
        }
        childItems.add(favoriteShows);
    }
}
