/*
 * Tests MomentsListActivity under Robolectric against the local test backend and the default
 * Realm. The list helper reaches the ListView through the moments fragment, and the tests wait on
 * its rows before checking them. They cover order and language filtering, scrolling after many
 * moments are added, the offline path that keeps stored moments and shows an error toast, and a
 * destroyed activity whose adapter no longer follows Realm changes.
 */
package com.norvevio.industrie.view.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import backend.BackendServer;

import com.google.gson.JsonParser;
import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Moment;

import io.realm.Realm;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MomentsListActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /**
     * Relies on the fragment's root view being a ViewGroup whose first child is the ListView. Any
     * other layout breaks the cast.
     */
    private static ListView list(MomentsListActivity activity) {
        ViewGroup root = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.moments_list_fragment).getView();
        return (ListView) root.getChildAt(0);
    }

    @Test
    public void listsTheLanguagesMomentsNewestFirst() {
        MomentsListActivity activity = Robolectric.buildActivity(MomentsListActivity.class).setup().get();
        ListView list = list(activity);
        // getChildCount counts row views laid out, so this waits until both moments are drawn, not
        // merely loaded.
        TestSupport.waitFor("moments", () -> list.getChildCount() == 2);

        List<String> texts = TestSupport.visibleTexts(activity);
        assertTrue(texts.toString(), texts.indexOf("Robotics coffee") >= 0);
        // Newest first: "Robotics coffee" must come before "Live laser demonstration". By the
        // test's name, "Cafe robotique" is a moment in another language and must not appear.
        assertTrue(texts.toString(), texts.indexOf("Robotics coffee") < texts.indexOf("Live laser demonstration"));
        assertFalse(texts.contains("Cafe robotique"));
    }

    @Test
    public void scrollingBackUpShowsTheRowAbove() {
        MomentsListActivity activity = Robolectric.buildActivity(MomentsListActivity.class).setup().get();
        ListView list = list(activity);
        TestSupport.waitFor("moments", () -> list.getChildCount() == 2);
        // rows animate again 2 s after the load
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Realm realm = BaseApplication.getDefaultRealm();
        realm.beginTransaction();
        // Adds thirty English moments, ids 10 to 39, each with its id as the minute of its time,
        // all in one transaction.
        for (int i = 10; i < 40; i++) {
            realm.copyToRealmOrUpdate(new Moment.MomentCreator().createFromJson(new JsonParser().parse(
                    "{\"id\":\"" + i + "\",\"lang\":\"en\",\"msg\":\"Moment " + i + "\",\"sdate\":\"2018-03-27 10:" + i + ":00\"}")));
        }
        realm.commitTransaction();
        // getCount counts adapter items rather than drawn rows: the two loaded moments plus the
        // thirty added give 32.
        TestSupport.waitFor("more moments", () -> list.getCount() == 32);

        // Puts position 10 at the top. The looper is idled so the layout takes effect before and
        // after the scroll.
        list.setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling up by one row's height must show position 9 at the top.
        list.scrollListBy(-list.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, list.getFirstVisiblePosition());
    }

    @Test
    public void withoutNetworkTheStoredMomentsStayAndTheErrorShows() {
        Realm realm = BaseApplication.getDefaultRealm();
        realm.beginTransaction();
        // A moment stored before the screen opens, which is the only data available once the
        // network is cut.
        realm.copyToRealmOrUpdate(new Moment.MomentCreator().createFromJson(new JsonParser().parse(
                "{\"id\":\"1\",\"lang\":\"en\",\"msg\":\"Stored moment\",\"stand\":\"Stand C1\",\"sdate\":\"2018-03-26 10:00:00\"}")));
        realm.commitTransaction();
        // The backend is made unreachable and no active network is reported, so the load can only
        // fail.
        BackendServer.unreachable(true);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        MomentsListActivity activity = Robolectric.buildActivity(MomentsListActivity.class).setup().get();
        String error = app.getString(R.string.network_error);
        // The failure must show the network_error string as a toast, and the stored moment must
        // still fill one row.
        TestSupport.waitFor("the network error", () -> error.equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitFor("the stored moment", () -> list(activity).getChildCount() == 1);
        assertTrue(TestSupport.visibleTexts(activity).contains("Stored moment"));
    }

    @Test
    public void aClosedListStopsFollowingTheStore() {
        ActivityController<MomentsListActivity> controller = Robolectric.buildActivity(MomentsListActivity.class).setup();
        ListView list = list(controller.get());
        TestSupport.waitFor("moments", () -> list.getChildCount() == 2);
        // The adapter is kept before the activity is destroyed, so its count can be read
        // afterwards.
        ListAdapter adapter = list.getAdapter();
        controller.pause().stop().destroy();

        Realm realm = BaseApplication.getDefaultRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new Moment.MomentCreator().createFromJson(new JsonParser().parse(
                "{\"id\":\"9\",\"lang\":\"en\",\"msg\":\"Closing talk\",\"stand\":\"Stand C1\",\"sdate\":\"2018-03-29 10:00:00\"}")));
        realm.commitTransaction();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets any pending change notification run. The count stays at 2 although a third
        // moment was committed.
        assertEquals(2, adapter.getCount());
    }
}
