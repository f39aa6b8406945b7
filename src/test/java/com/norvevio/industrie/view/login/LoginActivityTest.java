/*
 * Checks logging in and out against the backend server. A known visitor logs in from Home and gets
 * their favourites and visitor-only buttons; an account known only to the fair is created and then
 * logged in; both login requests carry the password in the body. A wrong password shows an error
 * that a tap dismisses, the reveal button flips the input type, and the badge link opens a web
 * page. Logout clears the session, so the next visitor sees none of the previous favourites. A
 * finished login is detected by the login screen finishing.
 */
package com.norvevio.industrie.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.model.Show;
import com.norvevio.industrie.tools.Storage;
import com.norvevio.industrie.tools.Tools;
import com.norvevio.industrie.view.custom.WebViewActivity;
import com.norvevio.industrie.view.home.HomeActivity;
import com.norvevio.industrie.view.myFavorite.MyFavoriteActivityTest;

import java.time.Duration;
import java.util.List;

import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /**
     * Fills both fields and taps connect without waiting; callers poll isFinishing or the error
     * overlay, since the login answer arrives asynchronously, and a null intent starts the screen
     * as if opened directly.
     */
    private static LoginActivity logIn(Intent intent, String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((TextView) login.findViewById(R.id.login_username)).setText(email);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        TestSupport.click(login, R.id.login_connect);
        return login;
    }

    private static void animate() {
        // Three simulated seconds let the panels' show and hide animations finish before
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void knownVisitorLogsInAndHomeShowsTheVisitorsEntries() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.home_button_login).getVisibility());
        Intent started = TestSupport.click(home.get(), R.id.home_button_login);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        // The intent Home started is reused, so the login screen runs as if opened from Home.
        LoginActivity login = logIn(started, "alice.martin@visitor.example", "salon2018");
        TestSupport.waitFor("the login screen to close", login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The session keeps the visitor's id, 1001, which later tests also check on the backend.
        assertEquals("1001", Storage.Session.with(login).getLoggedUserId());
        assertEquals("Alice", BaseApplication.getConnectedVisitor().getPrenom());
        // The visitor's favourites come back from the backend and are marked in Realm, here
        // exhibitor 101 and show 201.
        assertTrue(BaseApplication.getDefaultRealm().where(Exhibitor.class).equalTo("id_exposant", "101").findFirst().getFavorite());
        assertTrue(BaseApplication.getDefaultRealm().where(Show.class).equalTo("id", "201").findFirst().getFavorite());

        // Taking Home through restart makes it rebuild its buttons from the new session, hiding
        // login and showing the visitor-only entries.
        home.pause().stop().restart().start().resume();
        assertEquals(View.GONE, home.get().findViewById(R.id.home_button_login).getVisibility());
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.home_button_parcours).getVisibility());
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.home_button_suggestions).getVisibility());
    }

    @Test
    public void accountKnownOnlyToTheFairIsCreatedAndLoggedIn() {
        // This account exists only on the fair's side; logging in creates it in the app's backend,
        // whose visitors then include the email.
        LoginActivity login = logIn(null, "eve.durand@visitor.example", "leni2018");
        TestSupport.waitFor("the login screen to close", login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("Durand", BaseApplication.getConnectedVisitor().getNom());
        assertTrue(BackendServer.seed("visitors").toString().contains("eve.durand@visitor.example"));
    }

    @Test
    public void bothLoginsSendThePasswordInAPostBodyNotInTheUrl() {
        // The calls are only built, never executed; request() exposes the okhttp request whose
        // method and query are checked.
        for (Request request : List.of(Tools.getServiceAPI().loginUser("alice.martin@visitor.example", "salon2018", "").request(),
                Tools.getLeniApi().createUser("eve.durand@visitor.example", "leni2018").request())) {
            assertEquals("POST", request.method());
            // The URL is the failure message, so a pwd parameter in the query shows in the report.
            assertNull(request.url().toString(), request.url().queryParameter("pwd"));
        }
    }

    @Test
    public void wrongPasswordShowsTheErrorPopupAndATapDismissesIt() {
        LoginActivity login = logIn(null, "alice.martin@visitor.example", "wrong");
        View overlay = login.findViewById(R.id.overlay);
        View error = login.findViewById(R.id.login_error_password);
        // The overlay appears when the error answer arrives, and the error panel animates in after
        // it.
        TestSupport.waitFor("the error popup", () -> overlay.getVisibility() == View.VISIBLE);
        animate();
        assertEquals(View.VISIBLE, error.getVisibility());
        // A failed login keeps the screen open and sets no connected visitor.
        assertFalse(login.isFinishing());
        assertNull(BaseApplication.getConnectedVisitor());

        // Tapping the overlay hides it fully as GONE but leaves the error panel only INVISIBLE.
        TestSupport.click(login, R.id.overlay);
        animate();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.INVISIBLE, error.getVisibility());
    }

    @Test
    public void passwordRevealTogglesTheInputType() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView password = login.findViewById(R.id.login_password);
        TestSupport.click(login, R.id.login_password_reveal);
        // The password variation bit 0x80 is also set in the visible-password variation 0x90, so
        // the revealed state must use another variation to give 0 here; the second tap brings the
        // bit back.
        assertEquals(0, password.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD);
        TestSupport.click(login, R.id.login_password_reveal);
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Test
    public void badgeLinkOpensTheBadgePage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(login.getString(R.string.login_title), ((Toolbar) login.findViewById(R.id.toolbar)).getTitle().toString());
        Intent started = TestSupport.click(login, R.id.login_create_badge);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The page URL must contain the badge signup path for English.
        assertTrue(started.getStringExtra(WebViewActivity.EXTRA_URL).contains("badge-signup.example/en/"));
    }

    @Test
    public void logoutFromHomeClearsTheVisitorAndTheirFavourites() {
        // Waits for the first visitor's login before checking the favourites list.
        TestSupport.waitFor("Alice's login", logIn(null, "alice.martin@visitor.example", "salon2018")::isFinishing);
        assertTrue(MyFavoriteActivityTest.shownFavorites().containsAll(List.of("Acier Dupont", "Fair opening")));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.home_button_login).getVisibility());
        // Logout first shows a confirmation panel, and tapping that panel confirms it.
        TestSupport.click(home, R.id.menu_logout);
        animate();
        View panel = home.findViewById(R.id.will_logout_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());

        TestSupport.click(home, R.id.will_logout_layout);
        // Animations and the backend call alternate, so each poll advances the clock before
        // checking the visitor.
        TestSupport.waitFor("the visitor to be cleared", () -> {
            animate();
            return BaseApplication.getConnectedVisitor() == null;
        });
        assertEquals("", Storage.Session.with(home).getLoggedUserId());
        // The backend's networking entry for that visitor reads "0" after logout.
        assertEquals("0", BackendServer.networking("1001"));
        // Home finishes and starts a fresh Home, which is built from that intent and shows the
        // login button again.
        assertTrue(home.isFinishing());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.home_button_login).getVisibility());

        // A second visitor logs in, and none of the first visitor's favourites may be shown.
        TestSupport.waitFor("Bruno's login", logIn(null, "bruno.keller@visitor.example", "keller42")::isFinishing);
        List<String> favourites = MyFavoriteActivityTest.shownFavorites();
        assertFalse(favourites.toString(), favourites.contains("Acier Dupont") || favourites.contains("Fair opening"));
    }
}
