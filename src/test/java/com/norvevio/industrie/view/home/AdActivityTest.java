/*
 * Checks the splash screen that shows the backend's ad. Home opens two seconds after the ad
 * arrives and the splash finishes; when the ad is late a fallback opens Home, and the late ad then
 * opens no second one; leaving with back opens nothing. Native graphics mode gives decoded bitmaps
 * real pixels, so the shown image can be compared with the backend's.
 */
package com.norvevio.industrie.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import backend.BackendServer;

import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Ad;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @Test
    public void showsTheBackendsAdThenOpensHomeTwoSecondsLaterAndCloses() throws Exception {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        ImageView ad = activity.findViewById(R.id.ad_image);
        // The ad arrives (its image starts loading) while the clock stands still.
        TestSupport.waitFor("the ad", () -> ad.getDrawable() != null);

        // The ad stays 2 s on screen, then Home opens and the splash closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // 1900 ms is just under the two-second delay, so nothing may have started yet; the next
        // 200 ms cross it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        TestSupport.waitForImage("the ad image", ad);
        // Pixel (1, 1) of the shown bitmap must match the same pixel of the ad image fetched from
        // the backend.
        assertEquals(HomeTest.backendPixel("ad"), ((BitmapDrawable) ad.getDrawable()).getBitmap().getPixel(1, 1));
    }

    @Test
    public void anAdLaterThanTheFallbackOpensNoSecondHome() throws Exception {
        // The stand-in answers only once it gets its data, which the test holds for 3 s.
        Field fair = BackendServer.class.getDeclaredField("fair");
        // Holding the monitor of the server's private field blocks its reply for as long as the
        // synchronized block runs.
        fair.setAccessible(true);
        AdActivity activity;
        synchronized (fair.get(BackendServer.get())) {
            activity = Robolectric.buildActivity(AdActivity.class).setup().get();
            // 3100 simulated milliseconds pass the fallback, which opens Home without an ad.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
            assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Once the lock is released the ad is answered and saved to Realm, which the test polls
        // for.
        TestSupport.waitFor("the ad", () -> BaseApplication.getDefaultRealm().where(Ad.class).findFirst() != null);
        // 2100 ms passes the ad's own two-second delay, which must then start nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backDuringTheAdOpensNoHome() {
        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class).setup();
        // Back is pressed, then the activity is taken down fully before the clock moves.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Five seconds pass both the two-second ad delay and the fallback, and neither may start
        // Home once the activity is destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
