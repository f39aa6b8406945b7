/*
 * Creates the binding that fills AdActivity's view field from a source; the returned Unbinder
 * clears it again.
 */
package com.norvevio.industrie.view.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdActivity_ViewBinder implements ViewBinder<AdActivity> {
  @Override public Unbinder bind(Finder finder, AdActivity target, Object source) {
    return new AdActivity_ViewBinding<>(target, finder, source);
  }
}
