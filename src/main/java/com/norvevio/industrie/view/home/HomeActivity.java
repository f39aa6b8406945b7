/*
 * The home screen is a drawer activity. It sends taps on tiles and drawer items to other screens,
 * and it shows or hides the members-only buttons depending on whether a visitor is connected. On
 * creation it saves the connected visitor's favorites into the Realm database, sends the stored
 * push token to the server, and starts a Branch session whose deep link can open an exhibitor
 * stand. Two sliding panels, "not connected" and "will logout", share one dimming overlay and one
 * VisibilityAnimation, and isLoggingOut records which panel the overlay belongs to. Logging out
 * first updates the visitor's networking status, then clears the visitor and restarts this
 * activity once the panel animation ends.
 */
package com.norvevio.industrie.view.home;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norvevio.android.wazapplib.animations.SimpleAnimatorListener;
import com.norvevio.android.wazapplib.animations.VisibilityAnimation;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.IndustrieDrawerActivity;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.model.Show;
import com.norvevio.industrie.model.User;
import com.norvevio.industrie.tools.Storage;
import com.norvevio.industrie.tools.Tools;
import com.norvevio.industrie.view.animation.AnimationActivity;
import com.norvevio.industrie.view.campus.CampusActivity;
import com.norvevio.industrie.view.connectedFactory.ConnectedFactoryActivity;
import com.norvevio.industrie.view.custom.WebViewActivity;
import com.norvevio.industrie.view.exhibitors.ExhibitorStandActivity;
import com.norvevio.industrie.view.exhibitors.ExhibitorsActivity;
import com.norvevio.industrie.view.gallery.GalleryActivity;
import com.norvevio.industrie.view.infos.InfosActivity;
import com.norvevio.industrie.view.login.LoginActivity;
import com.norvevio.industrie.view.map.MapViewActivity;
import com.norvevio.industrie.view.myFavorite.MyFavoriteActivity;
import com.norvevio.industrie.view.networking.NetworkingActivity;
import com.norvevio.industrie.view.notification.NotificationActivity;
import com.norvevio.industrie.view.shows.ShowsActivity;
import com.norvevio.industrie.view.suggestion.SuggestionActivity;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends IndustrieDrawerActivity {
    /**
     * Request code given to LoginActivity when login is started from the not-connected panel;
     * onActivityResult matches it to go on to the networking screen after a successful login.
     */
    public static final int INTENT_REQUEST_LOGIN_NETWORKING = 12495;

    @Nullable
    @BindView(R.id.home_button_parcours)
    View parcoursButton;
    @Nullable
    @BindView(R.id.home_button_login)
    View loginButton;
    @Nullable
    @BindView(R.id.home_button_suggestions)
    View suggestionsButton;
    @Nullable
    @BindView(R.id.home_button_take_picture)
    View takePictureButton;
    @Nullable
    @BindView(R.id.home_gallery_take_picture)
    View galleryTakePicture;
    @Nullable
    @BindView(R.id.not_connected_overlay)
    View notConnectedOverlay;
    @Nullable
    @BindView(R.id.not_connected_layout)
    View notConnectedLayout;
    @Nullable
    @BindView(R.id.will_logout_layout)
    View willLogoutLayout;

    /**
     * One animation helper drives both panels and the overlay. A listener registered with
     * setNextAnimationListener is set just before the disappearToTop call it is meant to follow.
     */
    private VisibilityAnimation visibilityAnimation = new VisibilityAnimation();
    /**
     * Set to true by onLogoutClick while the will-logout panel is up. It is false while the
     * not-connected panel is shown, and it is reset when the overlay is dismissed.
     */
    private boolean isLoggingOut = false;

    @Override
    protected View getContentView(ViewGroup parent) {
        // Returns the view without attaching it, because attachToRoot is false; placing it into
        // parent is left to the caller.
        return LayoutInflater.from(this).inflate(R.layout.activity_home, parent, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Get Favorite
        if (BaseApplication.getConnectedVisitor() != null) {
            getUserFavorites(BaseApplication.getConnectedVisitor());
        }
        sendGCMToken();
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Home);

        //[START DEEP LINKING BRANCH.IO]
        final Activity activity = this;
        // On success the listener reads the custom metadata key "stand-id" and opens
        // ExhibitorStandActivity with the same key. A missing or empty id opens nothing, and an
        // error is only logged.
        Branch.BranchUniversalReferralInitListener branchListener = new Branch.BranchUniversalReferralInitListener() {
            @Override
            public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error) {
                // do stuff with deep link data (nav to page, display content, etc)
                if (error == null) {
                    if (branchUniversalObject != null) {
                        if (branchUniversalObject.getContentMetadata() != null && branchUniversalObject.getContentMetadata().getCustomMetadata() != null) {
                            String standNumber = branchUniversalObject.getContentMetadata().getCustomMetadata().get("stand-id");
                            if (standNumber != null && !standNumber.isEmpty()) {
                                Intent intent = new Intent(activity, ExhibitorStandActivity.class);
                                intent.putExtra("stand-id", standNumber);
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    Log.i("BRANCH SDK", error.getMessage());
                }
            }
        };
        // init Branch and notify result
        Branch.getInstance().initSession(branchListener, getIntent().getData(), this);
        //[END DEEP LINKING BRANCH.IO]
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks Home as the current analytics screen each time the activity comes back to the
        // foreground.
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Home);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent() calls see the newest one. The Branch
        // session reads getIntent().getData() only in onCreate, so a new intent does not start it
        // again.
        this.setIntent(intent);
    }

    /**
     * Set token GCM to server for push notification
     */
    private void sendGCMToken() {
        // An empty token means there is nothing to register, and the call is skipped. The check
        // expects getGcmToken to return a non-null string.
        String gcmToken = Storage.Session.with(this).getGcmToken();
        if (!gcmToken.isEmpty()) {
            // The language is reduced to "fr" or "en"; for example, a "de" device sends "en". The
            // server's reply is ignored on both success and failure.
            String language = Locale.getDefault().getLanguage().equalsIgnoreCase("fr") ? "fr" : "en";
            Tools.getServiceWS().sendGCMToken(gcmToken, language).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Switches the screen name to Ad so the banner action is attributed to it, then switches
        // back to Home. The networking handlers use the same swap.
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Ad);
        BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Show, Analytics.Action.Banner);
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Home);

        // A connected visitor gets the login button hidden and the four members-only views shown;
        // otherwise it is the reverse. This runs on every onStart, so coming back after a login or
        // logout refreshes the buttons.
        if (loginButton != null) {
            User visitor = BaseApplication.getConnectedVisitor();
            if (visitor != null) {
                loginButton.setVisibility(View.GONE);
                parcoursButton.setVisibility(View.VISIBLE);
                suggestionsButton.setVisibility(View.VISIBLE);
                takePictureButton.setVisibility(View.VISIBLE);
                galleryTakePicture.setVisibility(View.VISIBLE);
            } else {
                loginButton.setVisibility(View.VISIBLE);
                parcoursButton.setVisibility(View.GONE);
                suggestionsButton.setVisibility(View.GONE);
                takePictureButton.setVisibility(View.GONE);
                galleryTakePicture.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.home_button_parcours)
    @Optional
    public void onParcoursClick() {
        startActivity(new Intent(this, MyFavoriteActivity.class));
    }

    @OnClick(R.id.home_button_exhibitors)
    @Optional
    public void onExhibitorClick() {
        startActivity(new Intent(this, ExhibitorsActivity.class));
    }

    @OnClick(R.id.home_button_shows)
    @Optional
    @Override
    public void showsClick() {
        startActivity(new Intent(this, ShowsActivity.class));
    }

    @OnClick(R.id.home_button_login)
    @Optional
    @Override
    public void onLoginClick() {
        startActivity(LoginActivity.class);
    }

    @OnClick(R.id.home_gallery)
    @Optional
    public void onGalleryClick() {
        startActivity(GalleryActivity.class);
    }

    @OnClick(R.id.home_gallery_see_more)
    @Optional
    public void onGallerySeeMore() {
        startActivity(GalleryActivity.class);
    }

    @OnClick(R.id.home_gallery_take_picture)
    @Optional
    public void onGalleryTakePicture() {
        startActivity(GalleryActivity.class);
    }

    @OnClick(R.id.home_infos)
    @Optional
    public void onInfosClick() {
        startActivity(InfosActivity.class);
    }

    @OnClick(R.id.home_business_meeting)
    @Optional
    public void onBusinessMeetingClick() {
        String url;
        // A language code containing "fr" opens the French page and any other opens the English
        // one. The page is shown in WebViewActivity with a title and zoom enabled.
        if (Locale.getDefault().getLanguage().contains("fr")) {
            url = "http://www.trade-show.example/fr/temps-forts/vos-rendez-vous-d-affaires";
        } else {
            url = "http://www.trade-show.example/en/temps-forts/vos-rendez-vous-d-affaires";
        }
        startActivity(new Intent(this, WebViewActivity.class).putExtra(WebViewActivity.EXTRA_URL, url).putExtra(WebViewActivity.TITLE, getString(R.string.business_meeting)).putExtra(WebViewActivity.ALLOW_ZOOM, true));
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.BusinessMeeting);
    }

    @OnClick(R.id.home_animations)
    @Optional
    public void onAnimationsClick() {
        startActivity(AnimationActivity.class);
    }

    @OnClick(R.id.home_networking)
    @Optional
    public void onNetworkingClick() {
        // Without a connected visitor, the not-connected panel slides in instead of the networking
        // screen opening, and a NotLoggedIn action is logged under the Networking screen.
        if (BaseApplication.getConnectedVisitor() == null) {
            showNotConnectedLayout();
            BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Networking);
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.User, Analytics.Action.NotLoggedIn);
            BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Home);
        } else {
            startActivity(NetworkingActivity.class);
        }
    }

    @OnClick(R.id.networking_text)
    @Optional
    public void onNavNetworkingClick() {
        // The drawer entry behaves like the home tile, but also closes the drawer when the visitor
        // is not connected so the panel is visible. The connected path leaves the drawer as it is.
        if (BaseApplication.getConnectedVisitor() == null) {
            showNotConnectedLayout();
            BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Networking);
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.User, Analytics.Action.NotLoggedIn);
            BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Home);
            closeDrawer();
        } else {
            startActivity(NetworkingActivity.class);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both items are handled here, then every item is passed to super. The QR item launches
        // the external scanner package if it is installed, or else opens its store listing through
        // a market: URI.
        if (item.getItemId() == R.id.menu_home_notification) {
            startActivity(NotificationActivity.class);
        } else if (item.getItemId() == R.id.menu_home_qr) {
            //QR code
            Intent intent = getPackageManager().getLaunchIntentForPackage("me.scan.android.client");

            if (intent == null) {
                //Show on Market
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=me.scan.android.client"));
            }

            // NEW_TASK starts the external app in its own task rather than on top of this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    private void showNotConnectedLayout() {
        // Clearing the flag makes a later tap on the overlay hide this panel rather than the
        // will-logout one.
        isLoggingOut = false;
        visibilityAnimation.appearFromTop(notConnectedLayout);
        visibilityAnimation.appearAlpha(notConnectedOverlay);
    }

    @OnClick(R.id.not_connected_overlay)
    @Optional
    public void onNotConnectedOverlayClick(View view) {
        // The overlay fades and the panel slides up, chosen by the flag: will-logout if it is set,
        // not-connected otherwise. The flag is then cleared.
        visibilityAnimation.disappearAlpha(view);
        if (!isLoggingOut) {
            visibilityAnimation.disappearToTop(notConnectedLayout);
        } else {
            visibilityAnimation.disappearToTop(willLogoutLayout);
        }
        isLoggingOut = false;
    }

    @OnClick(R.id.not_connected_layout_clickable)
    @Optional
    public void onNotConnectedLayoutClick() {
        visibilityAnimation.disappearAlpha(notConnectedOverlay);
        // The listener is registered before the panel slides away, so LoginActivity starts only
        // once the animation ends. Its result comes back to onActivityResult under
        // INTENT_REQUEST_LOGIN_NETWORKING.
        visibilityAnimation.setNextAnimationListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startActivityForResult(new Intent(HomeActivity.this, LoginActivity.class), INTENT_REQUEST_LOGIN_NETWORKING);
            }
        });
        visibilityAnimation.disappearToTop(notConnectedLayout);
    }

    @OnClick(R.id.will_logout_yes)
    @Optional
    public void onWillLogoutLayoutClick() {
        // Sets the visitor's networking status to "0" on the server, which requires a connected
        // visitor. Success logs the visitor out. Failure only closes the panel and plays the
        // network error animation, so the visitor stays connected.
        Tools.getServiceWS().updateNetworkingUserStatus(BaseApplication.getConnectedVisitor().getIdVisiteur(), "0").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                logoutUser(true);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                logoutUser(false);
                animateNetworkError();
            }
        });
    }

    /**
     * Fades the overlay and slides the will-logout panel away. After the slide, and only if ok is
     * true, it logs the logout, clears the visitor, and finishes and restarts HomeActivity so the
     * screen is rebuilt in the logged-out state.
     */
    private void logoutUser(final boolean ok) {
        visibilityAnimation.disappearAlpha(notConnectedOverlay);
        visibilityAnimation.setNextAnimationListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (ok) {
                    BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Logout);
                    BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.User, Analytics.Action.Logout);
                    // Delete visitor
                    BaseApplication.logoutVisitor();
                    finish();
                    startActivity(HomeActivity.class);
                }
            }
        });
        visibilityAnimation.disappearToTop(willLogoutLayout);
    }

    @OnClick(R.id.home_suggestions)
    @Optional
    public void onSuggestionsClick() {
        startActivity(SuggestionActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login started from the networking panel leads on; any other request
        // code or result is ignored.
        if (requestCode == INTENT_REQUEST_LOGIN_NETWORKING && resultCode == Activity.RESULT_OK) {
            startActivity(NetworkingActivity.class);
        }
    }

    @OnClick(R.id.nav_item_logout)
    @Optional
    public void onLogoutClick() {
        // The flag is set before the panel appears so that an overlay tap dismisses the
        // will-logout panel. The drawer is closed first so the panel is not hidden behind it.
        isLoggingOut = true;
        drawerLayout.closeDrawer(Gravity.LEFT);
        visibilityAnimation.appearAlpha(notConnectedOverlay);
        visibilityAnimation.appearFromTop(willLogoutLayout);
        BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.User, Analytics.Action.Logout);
    }

    @OnClick(R.id.home_button_map)
    @Optional
    @Override
    public void onMapClick() {
        startActivity(MapViewActivity.class);
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Map);
    }

    @OnClick(R.id.home_button_campus)
    @Optional
    public void onCampusClick() {
        startActivity(CampusActivity.class);
    }

    @OnClick(R.id.home_button_connected_factory)
    @Optional
    public void onConnectedFactoryClick() {
        startActivity(ConnectedFactoryActivity.class);
    }

    /**
     * Recuperation des favoris de l'utilisateur
     */
    private void getUserFavorites(User user) {
        // The clone is enqueued, which sends a fresh copy of the request and leaves the original
        // call unexecuted.
        Call<JsonElement> call = Tools.getServiceAPI().getFavorite(user.getIdVisiteur());
        call.clone().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Processing needs a body that is present and not JSON null, with a non-null
                // "data" member whose "visiteur" is an object. Any other shape is dropped
                // silently.
                if (response != null && response.body() != null && !response.body().isJsonNull() && response.body().getAsJsonObject().has("data") && !response.body().getAsJsonObject().get("data").isJsonNull()) {
                    JsonObject data = response.body().getAsJsonObject().getAsJsonObject("data");
                    if (data.has("visiteur") && data.get("visiteur").isJsonObject()) {
                        JsonElement je = response.body().getAsJsonObject().getAsJsonObject("data").getAsJsonObject("visiteur");
                        // The "exposants" array is parsed into exhibitors. If the array is
                        // missing, Gson returns null and the block is skipped.
                        ArrayList<Exhibitor> exhibitors = new Gson().fromJson(je.getAsJsonObject().getAsJsonArray("exposants"), new TypeToken<ArrayList<Exhibitor>>() {
                        }.getType());
                        if (exhibitors != null) {
                            // Each list is written in its own transaction. copyToRealmOrUpdate
                            // returns the managed copy, and setting favorite on that copy is saved
                            // at commit. Entries missing from the response keep whatever favorite
                            // flag they already had.
                            BaseApplication.getDefaultRealm().beginTransaction();
                            for (Exhibitor exhibitor : exhibitors) {
                                Exhibitor e = BaseApplication.getDefaultRealm().copyToRealmOrUpdate(exhibitor);
                                e.setFavorite(true);
                            }
                            BaseApplication.getDefaultRealm().commitTransaction();
                        }

                        // The "conferences" array is handled the same way, with each talk stored
                        // as a favorite Show.
                        ArrayList<Show> shows = new Gson().fromJson(je.getAsJsonObject().getAsJsonArray("conferences"), new TypeToken<ArrayList<Show>>() {
                        }.getType());
                        if (shows != null) {
                            BaseApplication.getDefaultRealm().beginTransaction();
                            for (Show show : shows) {
                                Show s = BaseApplication.getDefaultRealm().copyToRealmOrUpdate(show);
                                s.setFavorite(true);
                            }
                            BaseApplication.getDefaultRealm().commitTransaction();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }


}
