/*
 * Gives ButterKnife its entry point for ShowDetailsFragment: each bind call returns a new
 * ShowDetailsFragment_ViewBinding as the Unbinder.
 */
package com.norvevio.industrie.view.shows;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowDetailsFragment_ViewBinder implements ViewBinder<ShowDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, ShowDetailsFragment target, Object source) {
    return new ShowDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
