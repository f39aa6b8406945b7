/*
 * Shows the connected visitor's suggestions as an expandable list with three groups: exhibitors,
 * animations and shows. onCreate binds the views and attaches the adapter and click listener. It
 * then calls fetchDataList, which requests the suggestions asynchronously and passes a successful
 * response to loadData. loadData parses the JSON, stores the records in the default Realm and
 * fills the adapter. A child click reads the row's type, sends an analytics action and opens the
 * matching screen.
 */
package com.norvevio.industrie.view.suggestion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norvevio.android.wazapplib.bindable.BindableExpandableListAdapter;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Animation;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.model.Show;
import com.norvevio.industrie.tools.Tools;
import com.norvevio.industrie.view.custom.WebViewActivity;
import com.norvevio.industrie.view.exhibitors.ExhibitorDetailActivity;
import com.norvevio.industrie.view.shows.ShowsActivity;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuggestionActivity extends BaseToolbarActivity {

    /**
     * Gets the tapped row from the adapter by group and child position and branches on its type.
     * The row's name is the analytics label and its id goes to the screen opener. Returning false
     * tells the ExpandableListView the click was not consumed.
     */
    final boolean onChildClicked(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        ExpandableListItem item = (ExpandableListItem) adapter.getChild(groupPosition, childPosition);
        switch (item.type) {
            case EXHIBITOR:
                BaseApplication.getAnalyticsInstance()
                        .sendAction(Analytics.Category.View, Analytics.Action.Exhibitor, item.name);
                showExhibitor(item.id);
                break;
            case ANIMATION:
                BaseApplication.getAnalyticsInstance()
                        .sendAction(Analytics.Category.View, Analytics.Action.Animations, item.name);
                showAnimation(item.id);
                break;
            case CONFERENCE:
                BaseApplication.getAnalyticsInstance()
                        .sendAction(Analytics.Category.View, Analytics.Action.Conference, item.name);
                showConference(item.id);
                break;
        }
        return false;
    }


    /**
     * Created in onCreate before the fetch starts, filled by loadData when a response succeeds,
     * and read back by onChildClicked.
     */
    private BindableExpandableListAdapter<ExpandableListItem> adapter;

    /**
     * Null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.list_view) ExpandableListView expandableListView;

    /**
     * Method reference created with the activity, so onCreate registers this one listener
     * instance.
     */
    private final ExpandableListView.OnChildClickListener onChildClickListener = this::onChildClicked;

    @Override public int getViewResource() {
        return R.layout.suggestion_activity;
    }

    @Override protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override public void onCreate(Bundle save) {
        super.onCreate(save);
        // Binding has to come first, because expandableListView and purple are read in the next
        // lines and are unset until this call.
        ButterKnife.bind(this);
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Suggestions);
        getToolbar().setTitle(R.string.suggestions);
        getToolbar().setTitleTextColor(purple);
        expandableListView.setOnChildClickListener(SuggestionActivity.this.onChildClickListener);
        // The adapter must exist before fetchDataList runs, since the response callback writes
        // into it.
        adapter = new BindableExpandableListAdapter<>(this, R.layout.suggestion_list_item_parent,
                R.layout.suggestion_list_item_child);
        expandableListView.setAdapter(adapter);
        fetchDataList();
    }

    @Override protected void onResume() {
        super.onResume();
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Suggestions);
    }

    /**
     * Toolbar title color, filled by ButterKnife.bind from colorPrimaryDark.
     */
    @BindColor(R.color.colorPrimaryDark) int purple;

    /**
     * Enqueues the request for the connected visitor's id, so onCreate returns before any data
     * arrives. Only a successful HTTP response reaches loadData; an unsuccessful status or a
     * failure leaves the list as it is.
     */
    private void fetchDataList() {
        Call<JsonElement> call = Tools.getServiceAPI().getSuggestions(BaseApplication.getConnectedVisitor().getIdVisiteur());
        call.enqueue(new Callback<JsonElement>() {
            @Override public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.isSuccessful()) {
                    loadData(response.body());
                }
            }

            @Override public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    private void loadData(JsonElement response) {
        // Example: if data.visiteur is [] or null, the else branch adds the three headers with no
        // rows. If it is an object with exposants, animations and conferences arrays, Gson turns
        // each array into a typed list through a TypeToken.
        if (!response.getAsJsonObject().getAsJsonObject("data").get("visiteur").isJsonArray() && !response.getAsJsonObject()
                .getAsJsonObject("data")
                .get("visiteur")
                .isJsonNull()) {
            JsonObject visiteur = response.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("visiteur");
            ArrayList<Exhibitor> exhibitors = new Gson().fromJson(visiteur.getAsJsonArray("exposants"),
                    new TypeToken<ArrayList<Exhibitor>>() {
                    }.getType());
            ArrayList<Animation> animations = new Gson().fromJson(visiteur.getAsJsonArray("animations"),
                    new TypeToken<ArrayList<Animation>>() {
                    }.getType());
            ArrayList<Show> conferences = new Gson().fromJson(visiteur.getAsJsonArray("conferences"),
                    new TypeToken<ArrayList<Show>>() {
                    }.getType());

            // The three groups are built in a fixed order: exhibitors, then animations, then
            // shows, each header set before its rows are added.
            adapter.empty();
            adapter.setGroup(getString(R.string.exhibitors));
            Realm realm = BaseApplication.getDefaultRealm();
            // All three lists are written in one Realm write transaction, because Realm accepts
            // writes only inside one. copyToRealmOrUpdate inserts new records and overwrites
            // records whose primary key already exists; showAnimation later reads the stored
            // Animation records back by idAnimation.
            BaseApplication.getDefaultRealm().beginTransaction();
            realm.copyToRealmOrUpdate(exhibitors);
            for (Exhibitor e : exhibitors) {
                adapter.newItem(
                        new ExpandableListItem(e.getId_exposant(), e.getRaison_sociale(), ExpandableListItem.Type.EXHIBITOR));
            }
            adapter.setGroup(getString(R.string.animations));

            realm.copyToRealmOrUpdate(animations);
            for (Animation a : animations) {
                adapter.newItem(new ExpandableListItem(a.getIdAnimation(), a.getTitre(), ExpandableListItem.Type.ANIMATION));
            }
            adapter.setGroup(getString(R.string.shows));


            realm.copyToRealmOrUpdate(conferences);
            // The commit follows the last copy. The conference rows added after it only need the
            // parsed list, not the stored records.
            BaseApplication.getDefaultRealm().commitTransaction();
            for (Show s : conferences) {
                adapter.newItem(new ExpandableListItem(s.getId(), s.getTitle(), ExpandableListItem.Type.CONFERENCE));
            }

            // Makes the list view redraw with the new headers and rows.
            adapter.notifyDataSetChanged();
        } else {
            adapter.empty();
            adapter.newGroup(getString(R.string.exhibitors));
            adapter.newGroup(getString(R.string.animations));
            adapter.newGroup(getString(R.string.shows));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * One child row: id is the record id from the response, name is both the shown text and the
     * analytics label, and type decides which screen onChildClicked opens.
     */
    static class ExpandableListItem {
        String id;
        String name;
        Type type;

        public ExpandableListItem(String id, String name, Type type) {
            this.id = id;
            this.name = name;
            this.type = type;
        }

        enum Type {EXHIBITOR, ANIMATION, CONFERENCE}
    }

    /**
     * Passes the exhibitor id under the "id" extra; showConference uses the same key for
     * ShowsActivity.
     */
    private void showExhibitor(String id) {
        Intent i = new Intent(this, ExhibitorDetailActivity.class);
        i.putExtra("id", id);
        startActivity(i);
    }

    private void showAnimation(String id) {
        // Reads the Animation stored by loadData, matching idAnimation against the id taken from
        // getIdAnimation. It then opens that record's URL in a web view with its title and zoom
        // allowed.
        Animation data = BaseApplication.getDefaultRealm().where(Animation.class).equalTo("idAnimation", id).findFirst();
        startActivity(new Intent(this, WebViewActivity.class).putExtra(WebViewActivity.EXTRA_URL, data.getUrl())
                .putExtra(WebViewActivity.TITLE, data.getTitre())
                .putExtra(WebViewActivity.ALLOW_ZOOM, true));
    }

    private void showConference(String id) {
        Intent i = new Intent(this, ShowsActivity.class);
        i.putExtra("id", id);
        startActivity(i);
    }
}
