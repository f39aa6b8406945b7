/*
 * Base for screens shown inside the app's navigation drawer. onCreate adds the subclass's content
 * to the content_container view and binds the view fields, and createNavigationContainer inflates
 * the drawer layout into the container it receives. onResume refreshes the drawer header and the
 * log in or log out entries from BaseApplication's connected visitor. The click handlers open
 * activities, web pages whose address depends on the locale, or outside apps, and several also
 * report a screen or action to analytics.
 */
package com.norvevio.industrie.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevio.android.wazapplib.base.DrawerActivity;
import com.norvevio.industrie.R;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.User;
import com.norvevio.industrie.tools.Statics;
import com.norvevio.industrie.tools.Tools;
import com.norvevio.industrie.view.animation.AnimationActivity;
import com.norvevio.industrie.view.custom.WebViewActivity;
import com.norvevio.industrie.view.exhibitors.ExhibitorsActivity;
import com.norvevio.industrie.view.gallery.GalleryActivity;
import com.norvevio.industrie.view.infos.InfosActivity;
import com.norvevio.industrie.view.login.LoginActivity;
import com.norvevio.industrie.view.map.MapViewActivity;
import com.norvevio.industrie.view.news.NewsActivity;
import com.norvevio.industrie.view.notes.NotesActivity;
import com.norvevio.industrie.view.notification.NotificationActivity;
import com.norvevio.industrie.view.partners.PartnerActivity;
import com.norvevio.industrie.view.shows.ShowsActivity;

/**
 * A screen with the app's navigation drawer. The subclass gives its content in getContentView;
 * each drawer entry opens its section.
 */
public abstract class IndustrieDrawerActivity extends DrawerActivity {

    @Nullable
    @BindView(R.id.nav_name)
    TextView name;
    @Nullable
    @BindView(R.id.nav_job)
    TextView job;

    /**
     * The screen's content, made for the given parent; the caller adds it.
     */
    protected abstract View getContentView(ViewGroup parent);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = (ViewGroup) findViewById(R.id.content_container);
        // content_container must already be in the window after super.onCreate, or this line
        // fails. getContentView must return a view with no parent, because addView throws for a
        // view that is already attached.
        content.addView(getContentView(content));
        // Bound here as well as in DrawerActivity.onPostCreate: the subclass's first onStart (before
        // onPostCreate) sets its visitor buttons through these fields.
        ButterKnife.bind(this);
    }

    @Override
    public void createNavigationContainer(RelativeLayout container) {
        // attachToRoot true puts the drawer layout straight into the container.
        LayoutInflater.from(this).inflate(R.layout.navigation_drawer, container, true);
    }

    /**
     * The drawer follows the connected visitor: name and job, and log in or log out.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a log in or log out made on another screen shows when the
        // visitor comes back here.
        User visitor = BaseApplication.getConnectedVisitor();
        if (name != null) {
            name.setText(visitor != null ? visitor.getFullName() : "");
        }
        if (job != null) {
            job.setText(visitor != null ? visitor.getFonctionLang() : "");
        }
        // Exactly one of the two entries is visible: the log in text when there is no visitor, the
        // log out entry when there is one.
        findViewById(R.id.nav_log_text).setVisibility(visitor == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.menu_logout).setVisibility(visitor != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the network error message.
     */
    public void animateNetworkError() {
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
    }

    public void onCreateBadgeClick() {
        // The analytics action is sent before the page opens. The badge page address is the French
        // or the English one, chosen by Tools.isLocaleFrance.
        BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.User, Analytics.Action.Create);
        WebViewActivity.Starter.with(this)
                .url(Tools.isLocaleFrance() ? Statics.CREATE_BADGE_URL : Statics.CREATE_BADGE_URL_EN)
                .title(getString(R.string.nav_create_my_badge))
                .allowZoom(true)
                .start();
    }

    public void onNotesClick() {
        startActivity(NotesActivity.class);
    }

    public void onMapClick() {
        startActivity(MapViewActivity.class);
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Map);
    }

    public void onScannerClick() {
        // The QR code scanner app, or its store page when it is not installed.
        Intent intent = getPackageManager().getLaunchIntentForPackage("me.scan.android.client");
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=me.scan.android.client"));
        }
        // NEW_TASK starts the other app in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void showsClick() {
        startActivity(ShowsActivity.class);
    }

    public void onNorvevioLogoClick() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Statics.URL_NORVEVIO)));
    }

    public void onLoginClick() {
        startActivity(LoginActivity.class);
    }

    public void onPartnersClick() {
        startActivity(PartnerActivity.class);
    }

    public void onNavPartnersClick() {
        // Only closes the drawer, unlike onPartnersClick, which opens PartnerActivity.
        closeDrawer();
    }

    public void onNavExhibitorClick() {
        startActivity(ExhibitorsActivity.class);
    }

    public void onNavAnimationClick() {
        startActivity(AnimationActivity.class);
    }

    public void onNavBusinessMeetingClick() {
        WebViewActivity.Starter.with(this)
                .url(Tools.isLocaleFrance() ? Statics.URL_BUSINESS_MEETING_FR : Statics.URL_BUSINESS_MEETING_EN)
                .title(getString(R.string.business_meeting))
                .allowZoom(true)
                .start();
        // Uses the same locale rule as the badge page, but here the screen name is sent after the
        // page starts.
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.BusinessMeeting);
    }

    public void onNavGalleryClick() {
        startActivity(GalleryActivity.class);
    }

    public void onNavSocialNetworkClick() {
        startActivity(NewsActivity.class);
    }

    public void onNavInfoClick() {
        startActivity(InfosActivity.class);
    }

    public void onNavNotificationClick() {
        startActivity(NotificationActivity.class);
    }

    public void onNavCGUClick() {
        // The terms page opens without allowZoom, unlike the badge and business meeting pages.
        WebViewActivity.Starter.with(this)
                .url(Tools.isLocaleFrance() ? Statics.CGU_URL_FR : Statics.CGU_URL_EN)
                .title(getString(R.string.nav_cgu))
                .start();
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.CGU);
    }
}
