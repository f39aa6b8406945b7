/*
 * Tests MyFavoriteActivity under Robolectric against the local test backend. shownFavorites is
 * public and static so it can be called from outside this class. One test only checks that a
 * visitor's favourites JSON parses. The other marks a talk as favourite through
 * ShowsActivityTest's helpers, then checks that My favourites lists it and that opening it leads
 * back to ShowsActivity with the favourite box checked.
 */
package com.norvevio.industrie.view.myFavorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.google.gson.JsonParser;
import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Favorite;
import com.norvevio.industrie.model.Show;
import com.norvevio.industrie.view.shows.ShowsActivity;
import com.norvevio.industrie.view.shows.ShowsActivityTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /** Opens My favourites as Home does and returns the texts it shows. */
    public static List<String> shownFavorites() {
        MyFavoriteActivity activity = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        // Idling runs work posted to the main thread before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        return TestSupport.visibleTexts(activity);
    }

    /** Parsed as its Creator does: a visitor's favourites with their exhibitors. */
    @Test
    public void aVisitorsFavouritesWithExhibitorsAreRead() {
        // The JSON uses single quotes. Gson's JsonParser.parse reads leniently, so it accepts
        // them.
        assertNotNull(new Favorite.FavoriteCreator().createFromJson(new JsonParser().parse(
                "{'visitorId': '1001', 'exposants': [{'id': '101', 'company_name': 'Acier Dupont'}]}")));
    }

    @Test
    public void listsTheMarkedTalkAndOpensIt() {
        // Logs in as a visitor first, since favourites are read per visitor.
        TestSupport.logIn("alice.martin@visitor.example", "salon2018");
        ShowsActivity shows = ShowsActivityTest.open();
        ShowsActivityTest.openTalk(shows, 1, 1, "Additive manufacturing");
        shows.findViewById(R.id.show_favorite_button).performClick();
        // Storing the favourite does not happen at once after the click, so the test polls Realm
        // until show 204 has its flag set.
        TestSupport.waitFor("favourite stored", () -> BaseApplication.getDefaultRealm().where(Show.class)
                .equalTo("id", "204").findFirst().getFavorite());

        MyFavoriteActivity activity = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = TestSupport.visibleTexts(activity);
        // Both group headings must appear along with the marked talk's title.
        assertTrue(texts.toString(), texts.contains("Exhibitors"));
        assertTrue(texts.toString(), texts.contains("Conferences"));
        assertTrue(texts.toString(), texts.contains("Additive manufacturing"));

        ExpandableListView list = activity.findViewById(R.id.list);
        // Builds and clicks child 0 of group 1 directly from the adapter. Group 1 is the second
        // group, here the conferences holding the talk.
        list.getExpandableListAdapter().getChildView(1, 0, true, null, list).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowsActivity.class.getName(), open.getComponent().getClassName());
        // The click opens ShowsActivity for talk 204.
        assertEquals("204", open.getStringExtra("id"));

        ShowsActivity detail = Robolectric.buildActivity(ShowsActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.visibleTexts(detail).contains("Additive manufacturing"));
        // The checked box shows that the detail screen reads the favourite back from storage.
        assertTrue(((CheckBox) detail.findViewById(R.id.show_favorite_button)).isChecked());
    }
}
