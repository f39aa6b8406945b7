/*
 * Checks AnimationActivity against the seeded backend. The list fragment fills with three
 * animations, and a tap on a row starts WebViewActivity with that animation's page URL, title and
 * zoom flag. An "id" extra makes the screen open a stored animation's page during create, while an
 * unknown id leaves it on the list. The three starts share one test, so the later ones rely on the
 * animations the first load stored.
 */
package com.norvevio.industrie.view.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import backend.BackendServer;

import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.view.custom.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationActivityTest {

    @Test
    public void listsTheAnimationsAndOpensOneInTheWebView() {
        TestSupport.startBackend();
        AnimationActivity activity = Robolectric.buildActivity(AnimationActivity.class).setup().get();
        // The fragment's root is a ViewGroup whose first child is the list; the cast depends on
        // that layout order.
        ListView list = (ListView) ((ViewGroup) activity.getSupportFragmentManager()
                .findFragmentById(R.id.animation_list).getView()).getChildAt(0);
        // getCount counts adapter items rather than laid-out rows, so this waits until exactly
        // three animations are loaded.
        TestSupport.waitFor("animations", () -> list.getCount() == 3);
        assertTrue(TestSupport.visibleTexts(activity).contains("Robotics trail"));

        // A null view with position 1 and id 1 goes straight to the item click listener for the
        // second animation.
        list.performItemClick(null, 1, 1);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BackendServer.url() + "page/animation-302-en.html", page.getStringExtra("url"));
        assertEquals("Robotics trail", page.getStringExtra("title"));
        assertTrue(page.getBooleanExtra("allowZoom", false));

        // started with a stored animation's id, the screen opens its page at once
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), AnimationActivity.class).putExtra("id", "303");
        // Only create() runs, so the page must be started from onCreate, before the screen is
        // shown.
        AnimationActivity direct = Robolectric.buildActivity(AnimationActivity.class, byId).create().get();
        assertEquals("Start-up village", shadowOf(direct).getNextStartedActivity().getStringExtra("title"));

        // an id not stored yet leaves the screen on the list
        byId.putExtra("id", "399");
        // The same intent object is reused with the id changed; the full setup must end without
        // starting any activity.
        AnimationActivity unknown = Robolectric.buildActivity(AnimationActivity.class, byId).setup().get();
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }
}
