package com.norvevio.industrie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvevio.industrie.view.home.HomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the backend stand-in on a free loopback port (backend.url points the app at it), the
 * launcher activity started as Android would, then Home, whose visible texts are printed.
 * Run: mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        TestSupport.startBackend();
        System.out.println("backend.url = " + System.getProperty("backend.url"));

        // The launcher: the manifest's MAIN/LAUNCHER activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // With flags 0 this returns the manifest's MAIN/LAUNCHER match for this package, or null
        // if there is none, which would fail on the next line.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // Setting the component makes the intent explicit, so the activity receives the same
        // intent a real launch gives it.
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // The class is loaded by name so the test runs whichever activity the manifest marks as
        // launcher; setup() drives it through create, start and resume.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        ImageView ad = splash.findViewById(R.id.ad_image);
        // waitForImage idles the looper in 50 ms steps until the view holds a BitmapDrawable, and
        // fails after 10 s.
        TestSupport.waitForImage("the ad", ad);
        System.out.println(splash.getClass().getSimpleName() + " shows the ad");

        // Its delay runs out: it opens Home and closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds of idling let the splash's delay run out; getNextStartedActivity pops the
        // intent it started, or returns null if it started none.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Home is built from the very intent the splash sent, so any extras it carries reach Home.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();

        // The banner's ImageView uses the same id ad_image as the splash's, so it is looked up
        // inside the home_ad_banner container.
        ImageView banner = home.findViewById(R.id.home_ad_banner).findViewById(R.id.ad_image);
        ListView news = home.findViewById(R.id.news_minimal_listView);
        ListView moments = home.findViewById(R.id.moments_minimal_listView);
        TestSupport.waitForImage("the banner", banner);
        // A child count above zero means each list has laid out at least one row from the
        // backend's answer.
        TestSupport.waitFor("the news and moments", () -> news.getChildCount() > 0 && moments.getChildCount() > 0);

        System.out.println("Home shows the banner (" + banner.getDrawable().getIntrinsicWidth() + "x"
                + banner.getDrawable().getIntrinsicHeight() + ") and these texts:");
        // visibleTexts walks the decor view in tree order, skipping hidden subtrees and empty
        // TextViews.
        for (String text : TestSupport.visibleTexts(home)) {
            System.out.println("  " + text);
        }
    }
}
