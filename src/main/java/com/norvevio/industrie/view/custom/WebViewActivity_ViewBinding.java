/*
 * Butter Knife binding for WebViewActivity: the constructor stores the required WebView found in
 * source on the activity's webView field, and unbind releases it.
 */
package com.norvevio.industrie.view.custom;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.activity_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the view is fine because the local copy still reaches the
    // activity, and a repeated unbind throws above.
    this.target = null;

    target.webView = null;
  }
}
