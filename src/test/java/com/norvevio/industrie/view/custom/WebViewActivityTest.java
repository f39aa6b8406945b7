/*
 * Tests WebViewActivity through its Starter builder. The builder starts an intent from the
 * application context, which the test catches and uses to build the activity. It then checks the
 * URL handed to the WebView, the toolbar title with and without a title() call, that JavaScript is
 * on, and that the WebViewClient handles link loads itself. No backend is used.
 */
package com.norvevio.industrie.view.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.norvevio.industrie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * The Starter starts the activity from the application, so the intent is read from the
     * application's shadow rather than an activity's.
     */
    private static WebViewActivity open(WebViewActivity.Starter starter) {
        starter.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsThePageWithItsTitleAndKeepsLinksInside() {
        WebViewActivity activity = open(WebViewActivity.Starter.with(RuntimeEnvironment.getApplication())
                .url("http://fair.example/meetings").title("Business meetings").allowZoom(true));
        WebView web = activity.webView;
        // getLastLoadedUrl records the last URL passed to the WebView to load.
        assertEquals("http://fair.example/meetings", shadowOf(web).getLastLoadedUrl());
        assertEquals("Business meetings", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Returning true means the client took the load over itself; the next check shows it
        // loaded the link into the same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://fair.example/agenda"));
        assertEquals("http://fair.example/agenda", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void withoutATitleTheToolbarShowsTheAppName() {
        WebViewActivity activity = open(WebViewActivity.Starter.with(RuntimeEnvironment.getApplication())
                .url("http://fair.example/terms"));
        // When no title() is set, the toolbar falls back to the app_name string.
        assertEquals(activity.getString(R.string.app_name), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals("http://fair.example/terms", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
