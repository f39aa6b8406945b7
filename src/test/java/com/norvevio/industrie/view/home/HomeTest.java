/*
 * Checks the home screen against the backend server. Every button and drawer entry must open its
 * screen, networking without a visitor shows the not-connected panel, and the banner shows the
 * backend's image and opens its link. The previews must list matching tweets and moments, and a
 * stored push token must be sent with the language. backendPixel also serves the splash ad test,
 * which compares against the same backend images. Each test builds a fresh HomeActivity through
 * its full lifecycle.
 */
package com.norvevio.industrie.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import backend.BackendServer;

import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.tools.Storage;
import com.norvevio.industrie.view.animation.AnimationActivity;
import com.norvevio.industrie.view.campus.CampusActivity;
import com.norvevio.industrie.view.connectedFactory.ConnectedFactoryActivity;
import com.norvevio.industrie.view.custom.WebViewActivity;
import com.norvevio.industrie.view.exhibitors.ExhibitorsActivity;
import com.norvevio.industrie.view.gallery.GalleryActivity;
import com.norvevio.industrie.view.infos.InfosActivity;
import com.norvevio.industrie.view.login.LoginActivity;
import com.norvevio.industrie.view.map.MapViewActivity;
import com.norvevio.industrie.view.moments.MomentsListActivity;
import com.norvevio.industrie.view.news.NewsActivity;
import com.norvevio.industrie.view.notes.NotesActivity;
import com.norvevio.industrie.view.notification.NotificationActivity;
import com.norvevio.industrie.view.partners.PartnerActivity;
import com.norvevio.industrie.view.shows.ShowsActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /** A pixel of the backend's image for the ad of this type ("ad" or "banner"). */
    static int backendPixel(String adType) throws IOException {
        // The seeded ad data holds the image URL with a {base} placeholder, which is replaced with
        // the running server's address; the medium size is the one read.
        String url = BackendServer.seed("ads").getAsJsonObject().getAsJsonObject(adType)
                .getAsJsonObject("img").get("medium").getAsString().replace("{base}", BackendServer.url());
        try (InputStream in = new URL(url).openStream()) {
            // Pixel (1, 1) of the decoded download is the value the screens' bitmaps are compared
            // with.
            return BitmapFactory.decodeStream(in).getPixel(1, 1);
        }
    }

    private static HomeActivity home() {
        // setup runs create, start and resume, so the views are laid out and the first requests
        // are sent.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void buttonsAndDrawerEntriesOpenTheirScreens() {
        HomeActivity home = home();
        // Each row pairs a view id with the activity its click must start; several ids share a
        // target, such as the three entries that open the web view screen.
        Object[][] entries = {
                {R.id.home_button_exhibitor, ExhibitorsActivity.class},
                {R.id.home_button_shows, ShowsActivity.class},
                {R.id.home_button_animations, AnimationActivity.class},
                {R.id.home_button_map, MapViewActivity.class},
                {R.id.home_button_campus, CampusActivity.class},
                {R.id.home_button_factory, ConnectedFactoryActivity.class},
                {R.id.home_button_business_meeting, WebViewActivity.class},
                {R.id.home_button_infos, InfosActivity.class},
                {R.id.home_button_login, LoginActivity.class},
                {R.id.home_gallery_see_more, GalleryActivity.class},
                {R.id.news_minimal_see_more, NewsActivity.class},
                {R.id.moments_minimal_see_more, MomentsListActivity.class},
                {R.id.nav_log_text, LoginActivity.class},
                {R.id.nav_exhibitors, ExhibitorsActivity.class},
                {R.id.nav_shows, ShowsActivity.class},
                {R.id.nav_animations, AnimationActivity.class},
                {R.id.nav_map, MapViewActivity.class},
                {R.id.nav_notes, NotesActivity.class},
                {R.id.nav_industrie_photo, GalleryActivity.class},
                {R.id.nav_on_social_network, NewsActivity.class},
                {R.id.nav_business_meeting, WebViewActivity.class},
                {R.id.nav_info, InfosActivity.class},
                {R.id.nav_notifications, NotificationActivity.class},
                {R.id.nav_partners, PartnerActivity.class},
                {R.id.nav_cgu, WebViewActivity.class},
        };
        for (Object[] entry : entries) {
            // TestSupport.click returns the started intent, whose component names the opened
            // screen.
            Intent started = TestSupport.click(home, (Integer) entry[0]);
            // The resource entry name is the assertion message, so a failure names the view that
            // opened the wrong screen.
            String what = home.getResources().getResourceEntryName((Integer) entry[0]);
            assertEquals(what, ((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
        // The toolbar's notification entry is a menu item rather than a view, so it is clicked
        // through the shadow.
        shadowOf(home).clickMenuItem(R.id.menu_home_notification);
        assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkingShowsTheNotConnectedPanelWhenNobodyIsLoggedIn() {
        HomeActivity home = home();
        View panel = home.findViewById(R.id.not_connected_layout);
        // The panel stays hidden until networking is tapped.
        assertFalse(panel.isShown());

        // Without a visitor the click starts no activity and shows the panel instead.
        assertNull(TestSupport.click(home, R.id.home_button_networking));
        assertTrue(panel.isShown());
        assertTrue(TestSupport.visibleTexts(home).contains(home.getString(R.string.home_not_connected)));
    }

    @Test
    public void bannerShowsTheBackendsBannerAndOpensItsLink() throws Exception {
        HomeActivity home = home();
        ImageView banner = home.findViewById(R.id.home_ad_banner).findViewById(R.id.ad_image);
        // The banner image loads asynchronously, so the test waits for it before reading a pixel.
        TestSupport.waitForImage("the banner image", banner);
        assertEquals(backendPixel("banner"), ((BitmapDrawable) banner.getDrawable()).getBitmap().getPixel(1, 1));

        // A browser is installed.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.trade-fair.example/badge"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, browser);

        // Tapping the banner's image must open its link with ACTION_VIEW.
        Intent opened = TestSupport.click(home, R.id.ad_image);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.trade-fair.example/badge", opened.getDataString());
    }

    @Test
    public void previewsListTheHashtagsTweetsAndTheMoments() {
        HomeActivity home = home();
        ListView news = home.findViewById(R.id.news_minimal_listView);
        ListView moments = home.findViewById(R.id.moments_minimal_listView);
        // Both lists fill from the backend, so the test waits until each has at least one row.
        TestSupport.waitFor("tweets and moments", () -> news.getChildCount() > 0 && moments.getChildCount() > 0);

        List<String> texts = TestSupport.visibleTexts(home);
        // The collected texts are the failure message; tweets with the fair hashtag appear
        // whatever its case, while a tweet with another hashtag is left out.
        assertTrue(texts.toString(), texts.contains("Les trophees sont remis ce soir #GlobalIndustrie"));
        assertTrue(texts.contains("Premier jour : 10 000 visiteurs ! #globalindustrie"));
        assertFalse(texts.contains("Un autre salon cette semaine #autresalon"));
        // Two moment titles must appear and a third string must not.
        assertTrue(texts.contains("Live laser demonstration"));
        assertTrue(texts.contains("Robotics coffee"));
        assertFalse(texts.contains("Cafe robotique"));
    }

    @Test
    public void sendsTheStoredPushTokenWithTheLanguage() {
        // The token is stored before Home starts, so Home finds it in the session while starting.
        Storage.Session.with(RuntimeEnvironment.getApplication()).setGCMToken("token-home");
        home();
        // Sending is asynchronous, so the test polls the server's token map; the stored value is
        // the language sent, English under the test locale.
        TestSupport.waitFor("the token", () -> BackendServer.deviceTokens().containsKey("token-home"));
        assertEquals("en", BackendServer.deviceTokens().get("token-home"));
    }
}
