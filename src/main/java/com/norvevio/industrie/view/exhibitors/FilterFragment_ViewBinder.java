/*
 * Creates the binding that attaches FilterFragment's views and delete-button handlers from a given
 * source.
 */
package com.norvevio.industrie.view.exhibitors;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilterFragment_ViewBinder implements ViewBinder<FilterFragment> {
  @Override
  public Unbinder bind(Finder finder, FilterFragment target, Object source) {
    return new FilterFragment_ViewBinding<>(target, finder, source);
  }
}
