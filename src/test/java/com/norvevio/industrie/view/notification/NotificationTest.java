/*
 * Robolectric tests of the notification list and of push handling, run against the local backend
 * started before each test. shownList builds NotificationActivity, finds the ListView inside its
 * list fragment, waits until the expected number of rows is laid out and returns every visible
 * text. tapContactPush sends a contact push through MyGcmListenerService, checks the posted
 * notification and broadcast, then replays the notification's content intent through
 * NotificationStarterActivity. The login state set before that call decides which activity is
 * started. The last test follows the registration token from RegistrationIntentService into the
 * session storage and on to the backend through HomeActivity.
 */
package com.norvevio.industrie.view.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import backend.BackendServer;

import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.google.MyGcmListenerService;
import com.norvevio.industrie.google.RegistrationIntentService;
import com.norvevio.industrie.tools.Storage;
import com.norvevio.industrie.view.home.HomeActivity;
import com.norvevio.industrie.view.networking.NetworkingActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Before
    public void setUp() {
        // The backend must run before any activity below starts fetching from it.
        TestSupport.startBackend();
    }

    private static List<String> shownList(int rows) {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The fragment's root is a ViewGroup whose first child is the list, so a layout that moves
        // the list breaks this cast.
        ViewGroup root = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.notifications_list_fragment).getView();
        ListView list = (ListView) root.getChildAt(0);
        // Rows arrive asynchronously, and getChildCount counts only laid-out rows, so every
        // expected row must fit on the screen.
        TestSupport.waitFor(rows + " notifications", () -> list.getChildCount() == rows);
        // The texts come from the whole activity, not only from the list.
        return TestSupport.visibleTexts(activity);
    }

    @Test
    public void listsTheNotificationsOfTheLanguageNewestFirst() {
        // Two rows: only the notifications in the device's language, so the French one must be
        // absent.
        List<String> texts = shownList(2);
        assertTrue(texts.toString(), texts.indexOf("Awards ceremony at 3pm in room A") >= 0);
        // The first assertion rules out an index of -1, which would otherwise make this ordering
        // check pass with the text missing.
        assertTrue(texts.toString(), texts.indexOf("Awards ceremony at 3pm in room A") < texts.indexOf("The fair opens at 9am"));
        assertFalse(texts.contains("Le salon ouvre ses portes a 9h"));
    }

    @Test
    public void aConnectedVisitorAlsoSeesHisContactRequests() {
        TestSupport.logIn("alice.martin@visitor.example", "salon2018");
        // Logging in adds a third row, the contact request, to the two language notifications.
        List<String> texts = shownList(3);
        assertTrue(texts.toString(), texts.contains("Bruno Keller souhaite entrer en contact avec vous"));
    }

    /** Hands a contact push to the listener service, as the push system would, and opens its notification. */
    private static Intent tapContactPush() {
        Intent push = new Intent().putExtra("from", "000000000000").putExtra("message", "Bruno wants to meet you")
                .putExtra("identifier", "contact").putExtra("sound", "push-news");
        // Runs onStartCommand with the push as its intent, the way the push system would deliver
        // it.
        Robolectric.buildService(MyGcmListenerService.class, push).create().startCommand(0, 1);

        Application app = RuntimeEnvironment.getApplication();
        // The listener posts the notification under id 18, and the test reads it back under that
        // id.
        android.app.Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(18);
        assertEquals("Bruno wants to meet you", shadowOf(posted).getContentText().toString());
        // The sound extra "push-news" ends up as the raw resource push_news: the hyphen becomes an
        // underscore.
        assertEquals("android.resource://com.norvevio.industrie/raw/push_news", posted.sound.toString());
        // Index 0 only works while the push's broadcast is the first one sent in the test.
        assertEquals(MyGcmListenerService.BROADCAST_CONTACT_REQUEST, shadowOf(app).getBroadcastIntents().get(0).getAction());

        // The saved intent is what a tap on the notification would send.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        NotificationStarterActivity starter = Robolectric.buildActivity(NotificationStarterActivity.class, tap).setup().get();
        // Callers read the component of the started intent to see where the tap leads.
        return shadowOf(starter).getNextStartedActivity();
    }

    @Test
    public void aContactPushOpensNetworkingForAConnectedVisitor() {
        TestSupport.logIn("alice.martin@visitor.example", "salon2018");
        assertEquals(NetworkingActivity.class.getName(), tapContactPush().getComponent().getClassName());
    }

    @Test
    public void aContactPushOpensHomeWithoutAConnectedVisitor() {
        assertEquals(HomeActivity.class.getName(), tapContactPush().getComponent().getClassName());
    }

    @Test
    public void theRegisteredTokenIsSentByHome() {
        Application app = RuntimeEnvironment.getApplication();
        // The next service started on the application must be the registration service.
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        // handleIntent runs the service synchronously, and the service stores a token in the
        // session.
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        String token = Storage.Session.with(app).getGcmToken();
        assertFalse(token.isEmpty());

        Robolectric.buildActivity(HomeActivity.class).setup();
        // HomeActivity sends the stored token, and the backend keys its device-token map by token.
        TestSupport.waitFor("the token", () -> BackendServer.deviceTokens().containsKey(token));
    }
}
