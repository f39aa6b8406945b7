/*
 * Lists connected-factory exhibitors with the same flow as the campus screen. It reuses the
 * activity_campus layout and its campus_exhib_list RecyclerView, and changes only the toolbar
 * title and the service call. onCreate binds views and attaches an adapter over
 * exhibitorArrayList. onPostCreate fetches the list asynchronously and refills it in place, and
 * tapping a row opens ExhibitorDetailActivity for that exhibitor's id.
 */
package com.norvevio.industrie.view.connectedFactory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.tools.Tools;
import com.norvevio.industrie.view.custom.ExhibitorRecyclerAdapter;
import com.norvevio.industrie.view.exhibitors.ExhibitorDetailActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ConnectedFactoryActivity extends BaseToolbarActivity {

    /**
     * The id comes from the shared activity_campus layout, so it must stay in step with that file.
     */
    @BindView(R.id.campus_exhib_list)
    RecyclerView list;

    ExhibitorRecyclerAdapter exhibitorRecyclerAdapter;
    /**
     * Shared with the adapter; refilled in place by the connected-factory response.
     */
    ArrayList<Exhibitor> exhibitorArrayList;

    @Override
    public int getViewResource() {
        return R.layout.activity_campus;
    }

    @Override
    protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        // Binding must come before list is configured below, or list would be null.
        ButterKnife.bind(this);
        getToolbar().setTitle(R.string.factory_connected);
        getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        // The adapter keeps this instance, so later updates change it rather than replace it.
        exhibitorArrayList = new ArrayList<>();
        exhibitorRecyclerAdapter = new ExhibitorRecyclerAdapter(exhibitorArrayList, new ExhibitorRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(View v, Exhibitor e) {
                ExhibitorDetailActivity.startForExhibitor(ConnectedFactoryActivity.this, e.getId_exposant());
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(exhibitorRecyclerAdapter);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Sent from onPostCreate, after the adapter exists; the callback arrives asynchronously.
        Tools.getServiceWazadata().connectedFactoryList().enqueue(new retrofit2.Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Needs HTTP 200 and a non-null, non-JSON-null body; other responses leave the
                // list unchanged. The body must be a JSON array for getAsJsonArray.
                if (response.code() == 200 && response.body() != null && !response.body().isJsonNull()) {
                    JsonArray array = response.body().getAsJsonArray();
                    // Cleared first so repeated responses replace rather than append.
                    exhibitorArrayList.clear();
                    for (JsonElement el : array) {
                        exhibitorArrayList.add(Exhibitor.createFromJson(el));
                    }
                    exhibitorRecyclerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }
}
