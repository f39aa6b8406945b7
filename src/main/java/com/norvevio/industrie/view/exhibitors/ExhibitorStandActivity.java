/*
 * Loads the exhibitors of one stand from the web service and shows them in a RecyclerView.
 * onCreate binds the views, titles the toolbar with the stand, hands the shared exhibitors list to
 * the adapter, and then enqueues the request. The callback either fills that same list and
 * notifies the adapter or shows an error text. The progress bar is hidden however the request
 * ends.
 */
package com.norvevio.industrie.view.exhibitors;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.tools.Tools;
import com.norvevio.industrie.view.custom.ExhibitorRecyclerAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Exhibitors of the stand named by the "stand-id" extra (a Branch link opened from Home), as
 * getExhibitorForStand gives them; a tap opens the exhibitor's detail.
 */
public class ExhibitorStandActivity extends BaseToolbarActivity {

    @BindView(R.id.exhibitor_stand_list)
    RecyclerView exhStandList;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.error_text)
    TextView errorTextView;

    /**
     * Shared with the adapter and filled in place, so the adapter sees the new rows after
     * notifyDataSetChanged.
     */
    private final ArrayList<Exhibitor> exhibitors = new ArrayList<>();

    @Override
    public int getViewResource() {
        return R.layout.activity_exhibitor_stand;
    }

    @Override
    protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        ButterKnife.bind(this);
        // The same value titles the toolbar and is sent to getExhibitorForStand.
        String stand = getIntent().getStringExtra("stand-id");
        getToolbar().setTitle(getString(R.string.stand_title, stand));
        getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        final ExhibitorRecyclerAdapter adapter = new ExhibitorRecyclerAdapter(exhibitors,
                (v, e) -> ExhibitorDetailActivity.startForExhibitor(this, e.getId_exposant()));
        exhStandList.setLayoutManager(new LinearLayoutManager(this));
        exhStandList.setAdapter(adapter);

        Tools.getServiceWazadata().getExhibitorForStand(stand).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progress.setVisibility(View.GONE);
                // A reply that lacks a JSON object body, or whose "data" is missing or not an
                // array, counts as an error. Retrofit gives a null body for non-2xx replies, so
                // those also end up here.
                JsonElement data = response.body() != null && response.body().isJsonObject() ? response.body().getAsJsonObject().get("data") : null;
                if (data == null || !data.isJsonArray()) {
                    showError(R.string.stand_error);
                    return;
                }
                // Each array element becomes one Exhibitor, and the adapter is notified once after
                // all of them are added.
                for (JsonElement el : data.getAsJsonArray())
                    exhibitors.add(Exhibitor.createFromJson(el));
                adapter.notifyDataSetChanged();
                // An empty array shows the stand_no_exhibitor text rather than stand_error.
                if (exhibitors.isEmpty())
                    showError(R.string.stand_no_exhibitor);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progress.setVisibility(View.GONE);
                showError(R.string.stand_error);
            }
        });
    }

    /**
     * Sets the given string resource and reveals the error view; the list is left as it is.
     */
    private void showError(int text) {
        errorTextView.setText(text);
        errorTextView.setVisibility(View.VISIBLE);
    }
}
