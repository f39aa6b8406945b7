/*
 * Connects CampusActivity to ButterKnife by returning a CampusActivity_ViewBinding for the target,
 * finder and source as the Unbinder.
 */
package com.norvevio.industrie.view.campus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CampusActivity_ViewBinder implements ViewBinder<CampusActivity> {
  @Override
  public Unbinder bind(Finder finder, CampusActivity target, Object source) {
    return new CampusActivity_ViewBinding<>(target, finder, source);
  }
}
