/*
 * Gives ButterKnife a factory for ExhibitorDetailActivity: bind builds the
 * ExhibitorDetailActivity_ViewBinding that wires views and clicks, and returns it as the Unbinder.
 */
package com.norvevio.industrie.view.exhibitors;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExhibitorDetailActivity_ViewBinder implements ViewBinder<ExhibitorDetailActivity> {
  @Override public Unbinder bind(Finder finder, ExhibitorDetailActivity target, Object source) {
    return new ExhibitorDetailActivity_ViewBinding<>(target, finder, source);
  }
}
