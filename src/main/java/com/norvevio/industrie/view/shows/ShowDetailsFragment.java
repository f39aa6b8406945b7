/*
 * Shows the details of one show (title, time range, room, description) and lets the visitor add it
 * to the device calendar, mark it as a favorite on the server, or share a short text summary. The
 * show is handed over through createWithShow or setCurrentShow, and onStart copies it into the
 * views bound in onViewCreated, so it must be set before the fragment starts or reloadData called
 * again afterwards. A favorite click sends an add or a delete request chosen from the stored flag.
 * The shared callback then flips that flag in a Realm transaction on success, or resets the
 * checkbox from it on refusal or failure.
 */
package com.norvevio.industrie.view.shows;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Show;
import com.norvevio.industrie.model.User;
import com.norvevio.industrie.tools.DateTools;
import com.norvevio.industrie.tools.Tools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowDetailsFragment extends Fragment {

    @BindView(R.id.show_detail_title)
    TextView title;

    @BindView(R.id.show_detail_webview)
    WebView webview;

    @BindView(R.id.show_detail_date)
    TextView date;

    @BindView(R.id.show_calendar)
    View calendarButton;

    @BindView(R.id.show_favorite_button)
    CheckBox favoriteButton;

    @BindView(R.id.show_share_button)
    View shareButton;

    @BindView(R.id.show_detail_place)
    TextView place;


    /**
     * Read by every handler; null leaves the views as inflated, and the calendar, favorite and
     * share actions then do nothing beyond the not-connected check.
     */
    private Show currentShow;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.show_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen here because onStart, which runs after this, fills these fields
        // through reloadData.
        ButterKnife.bind(this, view);
        Log.d("motus", "view : " + view.toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a show set on a reused fragment with setCurrentShow is displayed
        // each time the fragment is put back on screen.
        reloadData();
    }

    public void reloadData() {
        if (currentShow != null) {
            title.setText(currentShow.getTitle());
            date.setText(currentShow.getTimeStart() + " - " +currentShow.getTimeEnd());
            place.setText(currentShow.getSalle());
            // Html.fromHtml parses the description and toString keeps only its characters, so tags
            // are dropped and entities decoded before the WebView renders the result.
            webview.loadData(Html.fromHtml(currentShow.getDesc()).toString(), "text/html", "UTF-8");
        }
        if (currentShow != null) {
            // The checkbox always mirrors the stored flag here, not whatever state an earlier
            // click left it in.
            favoriteButton.setChecked(currentShow.getFavorite());
        }
    }

    public void setCurrentShow(Show currentShow) {
        this.currentShow = currentShow;
    }

    public static ShowDetailsFragment createWithShow(Show show){
        ShowDetailsFragment fg = new ShowDetailsFragment();
        fg.currentShow = show;
        return fg;
    }

    @OnClick(R.id.show_calendar)
    void onCalendarClic() {
        if (currentShow != null) {
            // Asks a calendar app to create a timed event with the show's title, start and end;
            // the user still confirms it in that app.
            Intent calIntent = new Intent(Intent.ACTION_INSERT);
            calIntent.setData(CalendarContract.Events.CONTENT_URI);
            calIntent.setType("vnd.android.cursor.item/event");
            calIntent.putExtra(CalendarContract.Events.TITLE, currentShow.getTitle());
            calIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
            // The stored start and end are multiplied by 1000 to get milliseconds, so a value of
            // 1,500,000,000 becomes 1,500,000,000,000; the 1000l literal keeps the product in long
            // arithmetic.
            calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, currentShow.getDate_debut_lng() * 1000l);
            calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, currentShow.getDate_fin_lng() * 1000l);
            startActivity(calIntent);
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Detail, Analytics.Action.AddToCalendar, currentShow.getTitle());
        }
    }

    @OnClick(R.id.show_favorite_button)
    void onFavoriteClic() {
        User u = BaseApplication.getConnectedVisitor();
        // The checkbox has already toggled itself when this runs, so it is forced back to
        // unchecked for a visitor who is not connected.
        if (u == null) {
            Toast.makeText(getContext(), R.string.error_not_connected_simple, Toast.LENGTH_LONG).show();
            favoriteButton.setChecked(false);
        }else if (currentShow != null) {
            // The request direction comes from the stored flag, not from the checkbox: a stored
            // true sends the delete request, a stored false the add request.
            if (currentShow.getFavorite()) {
                // supprimer des favoris
                Call<JsonElement> call = Tools.getServiceAPI().deleteShowFromFavorite(BaseApplication.getConnectedVisitor().getIdVisiteur(), currentShow.getId());
                call.enqueue(favoriteCallback);
            }else {
                // ajouter aux favoris
                Call<JsonElement> call = Tools.getServiceAPI().addShowToFavorite(BaseApplication.getConnectedVisitor().getIdVisiteur(), currentShow.getId());
                call.enqueue(favoriteCallback);
            }
            // Recorded as soon as the request is queued, whatever the server later answers.
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Detail, Analytics.Action.Favorite, currentShow.getTitle());

        }

    }

    /**
     * Shared by both the add and remove requests. The local flag is flipped only after the server
     * has accepted the change.
     */
    private Callback<JsonElement> favoriteCallback = new Callback<JsonElement>() {
        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
            if (!response.isSuccessful()) {
                // Refused: the checkbox goes back to the stored state, which stays unchanged.
                favoriteButton.setChecked(currentShow.getFavorite());
                return;
            }
            // Realm objects can only be changed inside a write transaction. On success the
            // checkbox is left as the click set it, which now matches the flipped flag.
            BaseApplication.getDefaultRealm().beginTransaction();
            currentShow.setFavorite(!currentShow.getFavorite());
            BaseApplication.getDefaultRealm().commitTransaction();
        }

        @Override
        public void onFailure(Call<JsonElement> call, Throwable t) {
            // Without a context the screen was left: there is no one to tell.
            if (getContext() != null) {
                Toast.makeText(getContext(), R.string.error_no_internet, Toast.LENGTH_LONG).show();
            }
            // Puts the checkbox back to the stored flag, undoing the toggle made by the click.
            favoriteButton.setChecked(currentShow.getFavorite());
        }
    };

    @OnClick(R.id.show_share_button)
    public void onShareClick() {
        if (currentShow == null) {
            return;
        }
        // The start value is turned into milliseconds as for the calendar event, then into a day
        // label.
        String strDt = DateTools.getDayString(currentShow.getDate_debut_lng() * 1000l, getContext());
        // Builds three lines: the title, the day label, and the start and end times joined by " -
        // ".
        String data = String.format("%s\n%s\n%s - %s", currentShow.getTitle(),
                strDt, currentShow.getTimeStart(), currentShow.getTimeEnd());

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/html");
        share.putExtra(Intent.EXTRA_TEXT, data);
        Log.d("motus", "share : "+data);
        // The chooser lets the user pick the sending app, with the shareText string as its prompt.
        startActivity(Intent.createChooser(share, getString(R.string.shareText)));

        BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Detail, Analytics.Action.Share, currentShow.getTitle());
    }
}
