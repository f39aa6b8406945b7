/*
 * Robolectric tests of the conference screens, which swap fragments in fragment_holder: the days,
 * then a day's talks, then a talk's detail. open waits until the talks are stored in Realm. tapRow
 * clicks a row of the list currently shown and idles the main looper so that the fragment change
 * runs. openTalk chains two taps to reach a detail. The favourite tests vary the login state and
 * the backend's reachability, then check both the backend's record and the stored flag read by
 * favorite. Other tests cover the lifecycle: recreation, stop and restart, and the day pager.
 */
package com.norvevio.industrie.view.shows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Show;
import com.norvevio.industrie.model.User;
import com.norvevio.industrie.tools.Storage;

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
public class ShowsActivityTest {

    @Before
    public void setUp() {
        // The backend must run before ShowsActivity fetches the talks.
        TestSupport.startBackend();
    }

    /** Opens the conferences as Home does and waits until the stand-in's talks are stored. */
    public static ShowsActivity open() {
        ShowsActivity activity = Robolectric.buildActivity(ShowsActivity.class).setup().get();
        // The wait ends only when exactly 8 shows are stored. Changing the number of talks the
        // backend serves means changing this count here and in the recreation test.
        TestSupport.waitFor("talks stored", () -> BaseApplication.getDefaultRealm().where(Show.class).findAll().size() == 8);
        return activity;
    }

    /** Taps a row of the list that the holder shows, as a person would. */
    static void tapRow(ShowsActivity activity, int position) {
        // The list can be nested inside the fragment's view, so firstList searches for it.
        ListView list = firstList(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder).getView());
        // The row view is built through the adapter so the click listener receives a real row, and
        // the position also serves as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Idling runs the fragment transaction that the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, pre-order search that returns the first ListView found, or null when there is
     * none. For a view that is not a ViewGroup, the loop condition fails at once.
     */
    private static ListView firstList(View view) {
        if (view instanceof ListView)
            return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = firstList(((ViewGroup) view).getChildAt(i));
            if (list != null)
                return list;
        }
        return null;
    }

    /** From the days: the talks of a day, then the detail of one of them. */
    public static ShowDetailsFragment openTalk(ShowsActivity activity, int day, int talk, String title) {
        tapRow(activity, day);
        // Waiting for the title ensures the second tap hits the day's talk list and not the days
        // list.
        TestSupport.waitFor(title + " listed", () -> TestSupport.visibleTexts(activity).contains(title));
        tapRow(activity, talk);
        // The detail fragment replaces the talk list asynchronously, so the cast below must wait
        // for it.
        TestSupport.waitFor(title + " detail", () -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_holder) instanceof ShowDetailsFragment);
        return (ShowDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    @Test
    public void daysThenTalksOfTheDayThenDetailAndBack() {
        ShowsActivity activity = open();
        List<String> days = TestSupport.visibleTexts(activity);
        // Each day is shown as a full title and also as a day number with a month abbreviation.
        for (String t : new String[]{"Tuesday 27 March", "27", "Mar", "Friday 30 March", "30"})
            assertTrue(t + " in " + days, days.contains(t));

        // The days start at row 0 for 27 March, so row 2 is 29 March.
        tapRow(activity, 2);
        TestSupport.waitFor("talks of 29 March", () -> TestSupport.visibleTexts(activity).contains("Awards ceremony"));
        List<String> talks = TestSupport.visibleTexts(activity);
        assertTrue(talks.toString(), talks.contains("Industrial cybersecurity"));
        // Talks of other days must not be listed.
        assertFalse(talks.toString(), talks.contains("Fair opening"));
        assertFalse(talks.toString(), talks.contains("Fair review"));
        assertEquals("Thursday 29 March", activity.toolbar.getTitle().toString());

        // Row 0 of the 29 March talks is the cybersecurity talk, which opens at 11h00.
        tapRow(activity, 0);
        TestSupport.waitFor("detail", () -> TestSupport.visibleTexts(activity).contains("11h00 - 12h00"));
        List<String> detail = TestSupport.visibleTexts(activity);
        assertTrue(detail.toString(), detail.contains("Industrial cybersecurity"));
        assertTrue(detail.toString(), detail.contains("Room B"));

        Intent calendar = TestSupport.click(activity, R.id.show_calendar);
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Industrial cybersecurity", calendar.getStringExtra(CalendarContract.Events.TITLE));
        long begin = calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0);
        // The event spans 11h00 to 12h00, so end minus begin must be 3,600,000 ms.
        assertEquals(3600_000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - begin);

        // Sharing goes through a chooser, and the real share intent travels as its EXTRA_INTENT.
        Intent share = TestSupport.click(activity, R.id.show_share_button).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, the day and the time range, each on its own line.
        assertEquals("Industrial cybersecurity\nThursday 29 March\n11h00 - 12h00", share.getStringExtra(Intent.EXTRA_TEXT));

        // The first back pops the detail and returns to the talk list; the second returns to the
        // days and restores the toolbar title.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.visibleTexts(activity).contains("Awards ceremony"));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.visibleTexts(activity).contains("Tuesday 27 March"));
        assertEquals("Conferences", activity.toolbar.getTitle().toString());
        // On the days, back navigates up to Home (the manifest's parent).
        assertTrue(activity.onSupportNavigateUp());
    }

    /** Parsed as the talks' fetch does: a null list, a talk without its day. */
    @Test
    public void aNullListOrATalkWithoutItsDayIsSkipped() {
        Show.ShowCreator creator = new Show.ShowCreator();
        // A null data field gives a null array instead of an exception.
        assertNull(creator.getJsonArrayInTree(new JsonParser().parse("{'success': true, 'data': null}")));
        // Without a day, the talk cannot be built and comes back null.
        assertNull(creator.createFromJson(new JsonParser().parse("{'id': '209', 'time_begin': '10:00:00', 'time_end': '11:00:00', 'title_en': 'Late'}")));
    }

    @Test
    public void favouriteOnThenOffChangesTheBackend() {
        TestSupport.logIn("alice.martin@visitor.example", "salon2018");
        ShowsActivity activity = open();
        // Day row 0, talk row 1 opens the talk with id 202.
        openTalk(activity, 0, 1, "The factory of the future");
        CheckBox box = activity.findViewById(R.id.show_favorite_button);
        assertFalse(box.isChecked());

        box.performClick();
        // The backend records the favourite for visitor 1001 under the type conference.
        TestSupport.waitFor("favourite added", () -> BackendServer.favorites("1001", "conference").contains("202"));
        // The local flag is set after the backend answers, so it needs its own wait.
        TestSupport.waitFor("flag stored", () -> BaseApplication.getDefaultRealm().where(Show.class)
                .equalTo("id", "202").findFirst().getFavorite());

        box.performClick();
        TestSupport.waitFor("favourite removed", () -> !BackendServer.favorites("1001", "conference").contains("202"));
        TestSupport.waitFor("flag cleared", () -> !BaseApplication.getDefaultRealm().where(Show.class)
                .equalTo("id", "202").findFirst().getFavorite());
        assertFalse(box.isChecked());
    }

    @Test
    public void favouriteNeedsAConnectedVisitor() {
        ShowsActivity activity = open();
        openTalk(activity, 0, 1, "The factory of the future");
        CheckBox box = activity.findViewById(R.id.show_favorite_button);

        box.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a login, the click is undone, a toast explains why, and no flag is stored.
        assertFalse(box.isChecked());
        assertEquals("Log in to keep favourites.", ShadowToast.getTextOfLatestToast());
        assertFalse(favorite("202"));
    }

    @Test
    public void favouriteWithoutNetworkKeepsTheStoredState() {
        TestSupport.logIn("alice.martin@visitor.example", "salon2018");
        ShowsActivity activity = open();
        openTalk(activity, 0, 1, "The factory of the future");
        CheckBox box = activity.findViewById(R.id.show_favorite_button);

        // From here on the backend drops every request unanswered.
        BackendServer.unreachable(true);
        box.performClick();
        TestSupport.waitFor("error shown", () -> "No internet connection.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(box.isChecked());
        assertFalse(favorite("202"));
    }

    @Test
    public void aFavouriteTheServerRefusesIsNeitherStoredNorTicked() {
        ShowsActivity activity = open();
        openTalk(activity, 0, 1, "The factory of the future");
        // A visitor the server does not know: it refuses their favourites.
        BaseApplication.getDefaultRealm().beginTransaction();
        // A visitor id the backend does not know, so it refuses this visitor's favourites.
        BaseApplication.getDefaultRealm().copyToRealmOrUpdate(new Gson().fromJson("{\"id_visiteur\": \"1999\"}", User.class));
        BaseApplication.getDefaultRealm().commitTransaction();
        Storage.Session.with(activity).setLoggedUserId("1999");
        CheckBox box = activity.findViewById(R.id.show_favorite_button);

        box.performClick();
        // The wait stops on either outcome, a wrongful store or an untick. The assertions below
        // then require that nothing was stored and the box was unticked.
        TestSupport.waitFor("the answer", () -> favorite("202") || !box.isChecked());
        assertFalse(favorite("202"));
        assertFalse(box.isChecked());
    }

    private static boolean favorite(String id) {
        // findFirst must find the talk, so the id must belong to a stored talk.
        return BaseApplication.getDefaultRealm().where(Show.class).equalTo("id", id).findFirst().getFavorite();
    }

    @Test
    public void aFavouriteFailingAfterTheDetailWasLeftDoesNotCrash() {
        TestSupport.logIn("alice.martin@visitor.example", "salon2018");
        ShowsActivity activity = open();
        openTalk(activity, 0, 1, "The factory of the future");
        CheckBox box = activity.findViewById(R.id.show_favorite_button);

        BackendServer.unreachable(true);
        box.performClick();
        // The detail is popped before the failure arrives. The wait only needs the box to be
        // unticked without a crash.
        activity.getSupportFragmentManager().popBackStackImmediate();
        TestSupport.waitFor("the failure", () -> !box.isChecked());
    }

    /** Opens the activity on a talk, as My favourites does. */
    private static ActivityController<ShowsActivity> openOn(String id) {
        // The first activity stores the talks; the second opens directly on the talk given by id.
        open();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowsActivity.class).putExtra("id", id);
        ActivityController<ShowsActivity> controller = Robolectric.buildActivity(ShowsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void aStartAfterLeavingKeepsTheTalkShownOnce() {
        ActivityController<ShowsActivity> controller = openOn("202");
        // A full stop and restart must not add the detail a second time, so exactly one back-stack
        // entry remains.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.visibleTexts(controller.get()).contains("The factory of the future"));
        assertEquals(1, controller.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aTalkRecreatedWithoutItsShowIgnoresShareAndFavourite() {
        TestSupport.logIn("alice.martin@visitor.example", "salon2018");
        // After recreation the detail has no show, so a click on share starts nothing and returns
        // null.
        ActivityController<ShowsActivity> controller = openOn("202").recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TestSupport.click(controller.get(), R.id.show_share_button));
        // The tap sends nothing and does not crash.
        TestSupport.click(controller.get(), R.id.show_favorite_button);
    }

    @Test
    public void theTalksOfADayComeBackWhenTheActivityIsRecreated() {
        ActivityController<ShowsActivity> controller = Robolectric.buildActivity(ShowsActivity.class).setup();
        TestSupport.waitFor("talks stored", () -> BaseApplication.getDefaultRealm().where(Show.class).findAll().size() == 8);
        tapRow(controller.get(), 2);
        // Recreating after tapping row 2 must bring back the talks of 29 March.
        controller.recreate();
        TestSupport.waitFor("talks of 29 March", () -> TestSupport.visibleTexts(controller.get()).contains("Awards ceremony"));
    }

    @Test
    public void aSwipeOfTheDayPagerMovesTheTitleAndTheArrows() {
        ShowsActivity activity = open();
        // The pager fragment is placed directly in fragment_holder instead of being reached
        // through the day rows.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_holder, new CalendarDayItemListFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) activity.findViewById(R.id.calendar_day_item_list_viewpager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(R.id.calendar_day_item_list_title);
        assertEquals("Friday 30 March", title.getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.calendar_day_item_list_next).getVisibility());

        // The previous arrow moves the pager back to item 2, 29 March.
        TestSupport.click(activity, R.id.calendar_day_item_list_previous);
        assertEquals("Thursday 29 March", title.getText().toString());
    }
}
