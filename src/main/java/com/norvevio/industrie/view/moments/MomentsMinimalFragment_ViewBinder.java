/*
 * Lets ButterKnife bind MomentsMinimalFragment: bind creates the
 * MomentsMinimalFragment_ViewBinding that wires the click and is returned as the Unbinder.
 */
package com.norvevio.industrie.view.moments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentsMinimalFragment_ViewBinder implements ViewBinder<MomentsMinimalFragment> {
  @Override
  public Unbinder bind(Finder finder, final MomentsMinimalFragment target, Object source) {
    return new MomentsMinimalFragment_ViewBinding<>(target, finder, source);
  }
}
