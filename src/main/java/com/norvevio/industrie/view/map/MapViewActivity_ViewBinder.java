/*
 * Lets ButterKnife bind MapViewActivity: bind wraps the target in a MapViewActivity_ViewBinding,
 * which sets the views and is returned as the Unbinder.
 */
package com.norvevio.industrie.view.map;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapViewActivity_ViewBinder implements ViewBinder<MapViewActivity> {
  @Override
  public Unbinder bind(Finder finder, final MapViewActivity target, Object source) {
    return new MapViewActivity_ViewBinding<>(target, finder, source);
  }
}
