/*
 * Tests MapViewActivity under Robolectric against the local test backend. Each test opens the map,
 * either from a scheme link or from an explicit intent carrying an exhibitor. It then imitates the
 * page calling into the app through pageSays and reads the JavaScript call the activity loads in
 * reply. The second test must wait until exhibitors are stored in Realm before it opens the map
 * that looks one up.
 */
package com.norvevio.industrie.view.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.SchemeHandlerActivity;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.view.exhibitors.ExhibitorDetailActivity;
import com.norvevio.industrie.view.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapViewActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, so each map starts with the backend it fetches exhibitors from.
        TestSupport.startBackend();
    }

    /** The page talks to the app by navigating to the map address plus a path. */
    private static String pageSays(MapViewActivity map, String path) {
        WebView webView = map.webView;
        // The URL goes straight to the WebView's client, as a navigation from the page would. Its
        // base is the address the tests expect the activity to load first.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://fairmap.example/map" + path);
        // If the client loads nothing in reply, this returns the previous URL again. The
        // one-word-path check in the first test depends on that.
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void schemeLinkOpensTheMapCentredOnItsIdOverItsParent() {
        // A scheme link pointing at point 42, handled the way a tapped link would be.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("industrie://point/42"));
        SchemeHandlerActivity handler = Robolectric.buildActivity(SchemeHandlerActivity.class, link).create().get();
        // the last started comes first: the map, then its parent under it
        Intent map = shadowOf(handler).getNextStartedActivity();
        Intent parent = shadowOf(handler).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), parent.getComponent().getClassName());
        assertEquals(MapViewActivity.class.getName(), map.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so the WebView has already
        // loaded the map address before it is read.
        MapViewActivity activity = Robolectric.buildActivity(MapViewActivity.class, map).setup().get();
        assertEquals("https://fairmap.example/map", shadowOf(activity.webView).getLastLoadedUrl());
        // The page's init call is answered by centring on the id taken from the link.
        assertEquals("javascript:showCurrentPosition('42')", pageSays(activity, "/app/init"));
        // a path of one word carries no command: the page gets no answer
        assertEquals("javascript:showCurrentPosition('42')", pageSays(activity, "/init"));
    }

    @Test
    public void zoomsOnTheExhibitorNamesAStandAndOpensADetail() {
        // the map fetches the exhibitors it looks up
        Robolectric.buildActivity(MapViewActivity.class).setup();
        // Polls until exhibitor 104 is stored. The activity built above only starts the fetch, and
        // the lookups below read from Realm.
        TestSupport.waitFor("exhibitors stored", () -> BaseApplication.getDefaultRealm()
                .where(Exhibitor.class).equalTo("id_exposant", "104").findFirst() != null);

        // The hall extra ends up as the profile query parameter of the loaded map URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapViewActivity.class)
                .putExtra(MapViewActivity.EXTRA_EXHIBITOR_ID, "101")
                .putExtra(MapViewActivity.EXTRA_EXHIBITOR_HALL, "hallA");
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, intent).setup().get();
        assertEquals("https://fairmap.example/map?profile=hallA", shadowOf(map.webView).getLastLoadedUrl());
        // For exhibitor 101 the init answer joins stand, company name and id with colons:
        // "A12:Acier Dupont:101".
        assertEquals("javascript:zoomInID('A12:Acier Dupont:101')", pageSays(map, "/app/init"));
        // Stand B20 yields each exhibitor as "name:id" followed by a comma. Unknown stand Z99
        // yields a null argument instead of an empty list.
        assertEquals("javascript:showExhibitorsList('Bauer Robotik:102,')", pageSays(map, "/app/getNames/B20"));
        assertEquals("javascript:showExhibitorsList(null)", pageSays(map, "/app/getNames/Z99"));

        // A show path opens ExhibitorDetailActivity with the id from the path in its "id" extra.
        pageSays(map, "/app/show/103");
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(ExhibitorDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("id"));
    }
}
