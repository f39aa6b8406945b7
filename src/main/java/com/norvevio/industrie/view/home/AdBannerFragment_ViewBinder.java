/*
 * Creates the binding that attaches AdBannerFragment's banner and its click handler from a source;
 * the returned Unbinder reverses it.
 */
package com.norvevio.industrie.view.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdBannerFragment_ViewBinder implements ViewBinder<AdBannerFragment> {
  @Override public Unbinder bind(Finder finder, AdBannerFragment target, Object source) {
    return new AdBannerFragment_ViewBinding<>(target, finder, source);
  }
}
