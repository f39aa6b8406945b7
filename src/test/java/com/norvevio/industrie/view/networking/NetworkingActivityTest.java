/*
 * Tests NetworkingActivity's three pager pages, visitors, requests and contacts, against the local
 * test backend. A test logs in and opens the screen, then waits with await, which also moves the
 * main looper clock forward. It finds each page's list by its pager fragment tag, clicks buttons
 * in list rows, and checks both the names listed and the state BackendServer holds: the visibility
 * flag and each contact's status and sender. The page constants must follow the pager's order.
 */
package com.norvevio.industrie.view.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import backend.BackendServer;

import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.google.MyGcmListenerService;
import com.norvevio.industrie.model.Visitor;
import com.norvevio.industrie.tools.Tools;
import com.norvevio.industrie.view.custom.WebViewActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkingActivityTest {
    /**
     * Page positions in the ViewPager, used both in the fragment tag and as list selectors.
     */
    private static final int VISITORS = 0, REQUESTS = 1, CONTACTS = 2;

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /** Waits while the clock runs (popups come after a delay and slide in). */
    private static void await(String what, BooleanSupplier condition) {
        // Each poll first advances the main looper by 200 ms, so delayed popups and animations
        // progress between checks. A plain waitFor would not move the clock.
        TestSupport.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    private static NetworkingActivity open(String email, String password) {
        TestSupport.logIn(email, password);
        return Robolectric.buildActivity(NetworkingActivity.class).setup().get();
    }

    private static ListView list(NetworkingActivity activity, int page) {
        // This is the tag FragmentPagerAdapter gives a page's fragment. The page's fragment must
        // already exist for getView to be reached.
        String tag = "android:switcher:" + R.id.networking_viewpager + ":" + page;
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.listview);
    }

    /** The full names the list of that page shows. */
    private static List<String> names(NetworkingActivity activity, int page) {
        ListView list = list(activity, page);
        List<String> names = new ArrayList<>();
        // Reads every adapter item, not only the rows drawn, and casts each to Visitor.
        for (int i = 0; i < list.getCount(); i++)
            names.add(((Visitor) list.getItemAtPosition(i)).getFullName());
        return names;
    }

    private static void awaitNames(NetworkingActivity activity, int page, String... expected) {
        await("page " + page + " listing " + Arrays.toString(expected),
                () -> names(activity, page).equals(Arrays.asList(expected)));
    }

    /** Clicks the button of that id in the shown list row of the visitor. */
    private static void clickInRow(NetworkingActivity activity, int page, String name, int button) {
        ListView list = list(activity, page);
        // The adapter position is used as a child index, so this assumes the list is scrolled to
        // its top. The wait ensures enough rows are drawn for that index.
        int position = names(activity, page).indexOf(name);
        await("row of " + name, () -> list.getChildCount() > position);
        list.getChildAt(position).findViewById(button).performClick();
    }

    @Test
    public void acceptingVisibilityListsTheVisitorsAndInvitingOneMakesItPending() {
        // David, 1004 on the backend, has not yet accepted visibility, so the popup appears after
        // its delay.
        NetworkingActivity activity = open("david.smith@visitor.example", "smith44");
        View popup = activity.findViewById(R.id.networking_accept_visibility_layout);
        await("visibility popup", popup::isShown);

        activity.findViewById(R.id.networking_accept_visibility).performClick();
        await("popup gone", () -> !popup.isShown());
        // Accepting sets his networking flag to "1" on the backend and loads the visitors he may
        // contact.
        assertEquals("1", BackendServer.networking("1004"));
        awaitNames(activity, VISITORS, "Martin Alice", "Keller Bruno", "Rossi Chloe");
        assertTrue(TestSupport.visibleTexts(activity).contains("Rossi Chloe"));

        // Inviting Alice moves her to the requests page. The backend stores a pending contact sent
        // by 1004, and she leaves the visitors list.
        clickInRow(activity, VISITORS, "Martin Alice", R.id.networking_item_plus_button);
        awaitNames(activity, REQUESTS, "Martin Alice");
        assertEquals("pending", BackendServer.contactStatus("1004", "1001"));
        assertEquals("1004", BackendServer.contacts("1004").get(0).get("senderid").getAsString());
        assertEquals(Arrays.asList("Keller Bruno", "Rossi Chloe"), names(activity, VISITORS));
    }

    @Test
    public void visibilityPopupOpensTheTermsAndRefusingClosesTheScreen() {
        NetworkingActivity activity = open("david.smith@visitor.example", "smith44");
        await("visibility popup", activity.findViewById(R.id.networking_accept_visibility_layout)::isShown);

        // TestSupport.click returns the started intent, here the terms page in WebViewActivity.
        Intent terms = TestSupport.click(activity, R.id.networking_see_cgu);
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra(WebViewActivity.EXTRA_URL).contains("/CGU/cgu_"));

        // Refusing sets the flag to "0" and closes the screen.
        TestSupport.click(activity, R.id.networking_refuse_visibility);
        await("screen closed", activity::isFinishing);
        assertEquals("0", BackendServer.networking("1004"));
    }

    @Test
    public void acceptedRequestIsInBothVisitorsContacts() {
        NetworkingActivity activity = open("alice.martin@visitor.example", "salon2018");
        awaitNames(activity, REQUESTS, "Keller Bruno");
        // Alice, 1001, has accepted visibility before, so the popup stays invisible while her
        // pending request from Bruno, 1002, loads.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.networking_accept_visibility_layout).getVisibility());

        // Accepting moves Bruno into contacts next to Chloe, empties requests, and marks the
        // contact "on" on the backend.
        clickInRow(activity, REQUESTS, "Keller Bruno", R.id.networking_item_waiting_layout_accept);
        awaitNames(activity, CONTACTS, "Keller Bruno", "Rossi Chloe");
        assertEquals("on", BackendServer.contactStatus("1002", "1001"));
        assertEquals("on", BackendServer.contacts("1002").get(0).get("status").getAsString());
        assertTrue(names(activity, REQUESTS).isEmpty());
    }

    @Test
    public void refusedRequestLeavesTheRequests() {
        NetworkingActivity activity = open("alice.martin@visitor.example", "salon2018");
        awaitNames(activity, REQUESTS, "Keller Bruno");

        // Refusing empties requests, sets the status to "off", returns Bruno to the visitors page
        // and leaves contacts unchanged.
        clickInRow(activity, REQUESTS, "Keller Bruno", R.id.networking_item_waiting_layout_refuse);
        awaitNames(activity, REQUESTS);
        assertEquals("off", BackendServer.contactStatus("1001", "1002"));
        assertEquals(Arrays.asList("Keller Bruno"), names(activity, VISITORS));
        assertEquals(Arrays.asList("Rossi Chloe"), names(activity, CONTACTS));
    }

    @Test
    public void aContactIsMailedCalledAndShared() {
        NetworkingActivity activity = open("alice.martin@visitor.example", "salon2018");
        awaitNames(activity, CONTACTS, "Rossi Chloe");

        clickInRow(activity, CONTACTS, "Rossi Chloe", R.id.networking_item_contact_mail);
        // Mail and share start a chooser, so the real intent sits in its EXTRA_INTENT. The phone
        // intent carries the number directly in its data.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("chloe.rossi@visitor.example", mail.getData().getSchemeSpecificPart());
        clickInRow(activity, CONTACTS, "Rossi Chloe", R.id.networking_item_contact_phone);
        assertEquals("+33 6 00 00 10 03", shadowOf(activity).getNextStartedActivity().getData().getSchemeSpecificPart());
        clickInRow(activity, CONTACTS, "Rossi Chloe", R.id.networking_item_contact_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is name, "Management", email and phone, one per line.
        assertEquals("Rossi Chloe\nManagement\nchloe.rossi@visitor.example\n+33 6 00 00 10 03", share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again only then
    }

    @Test
    public void searchNarrowsTheLists() {
        NetworkingActivity activity = open("alice.martin@visitor.example", "salon2018");
        awaitNames(activity, CONTACTS, "Rossi Chloe");
        awaitNames(activity, REQUESTS, "Keller Bruno");

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menu_networking_search).getActionView();
        // Each page filters on its own: "antrieb" empties contacts while Bruno stays in requests.
        // Clearing the query brings Chloe back.
        search.setQuery("antrieb", false);
        awaitNames(activity, CONTACTS);
        assertEquals(Arrays.asList("Keller Bruno"), names(activity, REQUESTS));

        search.setQuery("", false);
        awaitNames(activity, CONTACTS, "Rossi Chloe");
    }

    @Test
    public void withNoVisitorSignedInTheListsLoadEmpty() {
        // No one is logged in: visitors are still fetched into Realm, yet both pages stay empty
        // even after another second.
        NetworkingActivity activity = Robolectric.buildActivity(NetworkingActivity.class).setup().get();
        await("visitors stored", () -> BaseApplication.getDefaultRealm().where(Visitor.class).findFirst() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(names(activity, VISITORS).isEmpty());
        assertTrue(names(activity, CONTACTS).isEmpty());
    }

    @Test
    public void contactRequestPushRefreshesTheRequests() throws Exception {
        NetworkingActivity activity = open("alice.martin@visitor.example", "salon2018");
        awaitNames(activity, REQUESTS, "Keller Bruno");

        // Creates a pending request from David to Alice through the app's own web service. The
        // broadcast then plays the push that makes the screen reload its requests.
        assertTrue(Tools.getServiceWS().updateContact("1004", "1001", "pending").execute().isSuccessful());
        activity.sendBroadcast(new Intent(MyGcmListenerService.BROADCAST_CONTACT_REQUEST));
        await("request of David in the list", () -> names(activity, REQUESTS).contains("Smith David"));
    }

    @Test
    public void disablingVisibilityFromTheMenuClosesTheScreen() {
        NetworkingActivity activity = open("alice.martin@visitor.example", "salon2018");
        awaitNames(activity, CONTACTS, "Rossi Chloe");

        // The visibility menu item shows the disable popup. Confirming sets Alice's flag to "0"
        // and closes the screen.
        shadowOf(activity).clickMenuItem(R.id.menu_networking_visibility);
        await("disable popup", activity.findViewById(R.id.networking_disable_visibility_layout)::isShown);
        activity.findViewById(R.id.networking_accept_disable_visibility).performClick();
        await("screen closed", activity::isFinishing);
        assertEquals("0", BackendServer.networking("1001"));
    }
}
