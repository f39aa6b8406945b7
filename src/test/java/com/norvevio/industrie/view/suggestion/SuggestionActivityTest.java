/*
 * A Robolectric test opens SuggestionActivity for a logged-in visitor and waits for the
 * suggestions, grouped as exhibitors, animations and conferences. It checks the group and child
 * names. Tapping an animation must open its page in WebViewActivity, and tapping a conference must
 * open ShowsActivity on that talk's id.
 */
package com.norvevio.industrie.view.suggestion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import backend.BackendServer;

import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.view.custom.WebViewActivity;
import com.norvevio.industrie.view.shows.ShowsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {

    private static String child(ExpandableListAdapter adapter, int group, int child) {
        // Children are ExpandableListItem entries, and the test compares their name.
        return ((SuggestionActivity.ExpandableListItem) adapter.getChild(group, child)).name;
    }

    @Test
    public void groupsTheVisitorsSuggestionsAndATapOpensTheItem() {
        TestSupport.startBackend();
        TestSupport.logIn("alice.martin@visitor.example", "salon2018");
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        ExpandableListView list = activity.expandableListView;
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The wait also needs the two children of group 2, since that group is checked last.
        TestSupport.waitFor("suggestions", () -> adapter.getGroupCount() == 3 && adapter.getChildrenCount(2) == 2);
        assertEquals("Exhibitors", adapter.getGroup(0));
        assertEquals("Bauer Robotik", child(adapter, 0, 0));
        assertEquals("Welding demonstration", child(adapter, 1, 0));
        assertEquals("Awards ceremony", child(adapter, 2, 1));

        // flat positions once the animations are open: exhibitors 0, animations 1, its child 2, conferences 3
        list.expandGroup(1);
        list.performItemClick(null, 2, 0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL is the backend's URL followed by the animation's page path, which the
        // backend serves as HTML.
        assertEquals(BackendServer.url() + "page/animation-301-en.html", page.getStringExtra("url"));

        list.expandGroup(2);
        // With both groups open, the flat positions are: exhibitors 0, animations 1, its child 2,
        // conferences 3, then the conference children at 4 and 5. Position 5 is child 1, the
        // awards ceremony, with id 206.
        list.performItemClick(null, 5, 0);
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowsActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("206", show.getStringExtra("id"));
    }
}
