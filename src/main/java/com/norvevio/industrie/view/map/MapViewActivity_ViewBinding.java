/*
 * Assigns MapViewActivity's webView and mapUnavailableInfo by id when constructed and sets them
 * back to null on unbind. A missing view or a view of the wrong type makes findRequiredViewAsType
 * fail, and the error names the field.
 */
package com.norvevio.industrie.view.map;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class MapViewActivity_ViewBinding<T extends MapViewActivity> implements Unbinder {
  protected T target;

  public MapViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.activity_webview, "field 'webView'", WebView.class);
    target.mapUnavailableInfo = finder.findRequiredViewAsType(source, R.id.map_unavailable_info, "field 'mapUnavailableInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mapUnavailableInfo = null;
  }
}
