/*
 * Shows one URL in a WebView under a toolbar. onStart reads the extras each time: the URL through
 * getUrl, the zoom flag and a title that falls back to app_name when empty. It then enables
 * JavaScript, clears the cache by default and keeps followed links inside this WebView unless a
 * subclass supplies its own client. Subclasses change behaviour through the getUrl,
 * shouldClearCache and getWebViewClient hooks. Starter builds the launching intent, and Up
 * navigation finishes the activity.
 */
package com.norvevio.industrie.view.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseToolbarActivity;

public class WebViewActivity extends BaseToolbarActivity {
    /**
     * Url to present in webview.
     */
    public static final String EXTRA_URL = "url";
    /**
     * Allow zoom in webwiew, if you don't you'll be forced initial scaling.
     */
    public static final String ALLOW_ZOOM = "allowZoom";
    /**
     * Title to show on toolbar
     */
    public static final String TITLE = "title";

    /**
     * Set again on every onStart from the current intent.
     */
    private String url;

    @BindView(R.id.activity_webview)
    public WebView webView;

    public static void beginActivity(Context from, String url) {

    }

    @Override
    public int getViewResource() {
        return R.layout.activity_webview;
    }

    @Override
    protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        // Binding follows super.onCreate; webView is used only from onStart, which runs after
        // this.
        ButterKnife.bind(this);
    }

    /**
     * Hook for subclasses to take the URL from other extras.
     */
    protected String getUrl(Bundle b) {
        return b.getString(EXTRA_URL);
    }

    /**
     * Returning false keeps the WebView cache between loads.
     */
    protected boolean shouldClearCache() {
        return true;
    }

    /**
     * null selects the default client in onStart, which loads followed links in this view.
     */
    protected WebViewClient getWebViewClient() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The activity must be started with extras, since b is used without a null check. Because
        // this runs on each onStart, coming back to the activity reloads the page and clears the
        // cache again.
        Bundle b = getIntent().getExtras();
        url = getUrl(b);
        boolean allowZoom = b.getBoolean(ALLOW_ZOOM, false);
        // Both a missing title and an empty one lead to app_name on the toolbar.
        String title = b.getString(TITLE, "");

        if (title.isEmpty()) {
            getToolbar().setTitle(R.string.app_name);
        } else {
            getToolbar().setTitle(title);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        if (shouldClearCache()) {
            webView.clearCache(true);
        }

        //forcing webview to render fullwidth
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        //forcing webview to load the page w/ the webview
        if (getWebViewClient() == null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link here and returning true keeps navigation inside this
                    // WebView instead of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
        } else {
            webView.setWebViewClient(getWebViewClient());
        }
        webView.setWebChromeClient(new WebChromeClient());
        if(!allowZoom) {
            // 100 fixes the initial scale at 100 percent; with zoom allowed the WebView picks its
            // own initial scale.
            webView.setInitialScale(100);
        }
        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is consumed; other items go to the superclass, whose answer is returned.
        boolean res = true;
        switch (item.getItemId()) {
            case android.R.id.home://up navigation
                this.finish();
                break;
            default:
                res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    /**
     * Fluent builder: with must be called first, since it creates the Intent the other methods
     * fill; calling a setter twice overwrites that extra.
     */
    public static class Starter {
        Context ctx;
        Intent intent;

        public static Starter with(Context ctx) {
            Starter starter = new Starter();
            starter.ctx = ctx;
            starter.intent = new Intent(ctx, WebViewActivity.class);
            return starter;
        }

        public Starter url(String url) {
            intent.putExtra(EXTRA_URL, url);
            return this;
        }

        public Starter allowZoom(boolean allowZoom) {
            intent.putExtra(ALLOW_ZOOM, allowZoom);
            return this;
        }

        public Starter title(String title) {
            intent.putExtra(TITLE, title);
            return this;
        }

        public void start() {
            // Starts from the context given to with, using every extra set so far.
            ctx.startActivity(intent);
        }
    }
}
