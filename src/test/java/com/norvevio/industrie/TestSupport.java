package com.norvevio.industrie;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import com.norvevio.android.wazapplib.network.RealmNetworkExecutor;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.User;
import com.norvevio.industrie.tools.Storage;
import com.norvevio.industrie.tools.Tools;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared helpers of the tests: the backend stand-in, waiting on the main looper, a logged-in
 * visitor, the texts a screen shows.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend stand-in once (it sets backend.url) and puts its seed data back. */
    public static void startBackend() {
        BackendServer.get();
        BackendServer.reset();
    }

    /** Idles the main looper, sleeping a little between tries, until the condition holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits, letting the clock run, until the view shows a loaded image: Picasso hands its results
     * over in batches after a delay.
     */
    public static void waitForImage(String what, ImageView view) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return view.getDrawable() instanceof BitmapDrawable;
        });
    }

    /**
     * Clicks the view of that id and runs what the click posted (ButterKnife lets the next click
     * through only then). Returns the activity the click started, or null.
     */
    public static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Logs the visitor in as LoginActivity does: ServiceAPI.loginUser, the visitor stored by its
     * Creator, its id kept in the session. Returns the stored visitor.
     */
    public static User logIn(String email, String password) {
        final User[] visitor = new User[1];
        RealmNetworkExecutor.execute(Tools.getServiceAPI().loginUser(email, password, ""),
                new RealmNetworkExecutor.RealmNetworkCallback<User>() {
                    @Override
                    public void onSuccess(User instance) {
                        visitor[0] = instance;
                    }
                }, User.getCreatorInstance(), BaseApplication.getDefaultRealm());
        waitFor("login of " + email, () -> visitor[0] != null);
        Storage.Session.with(RuntimeEnvironment.getApplication()).setLoggedUserId(visitor[0].getIdVisiteur());
        return visitor[0];
    }

    /** The texts of the shown, non-empty TextViews of the activity's window, in tree order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
