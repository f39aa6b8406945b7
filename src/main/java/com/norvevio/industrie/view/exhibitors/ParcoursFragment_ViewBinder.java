/*
 * ButterKnife entry point for ParcoursFragment: bind returns a new ParcoursFragment_ViewBinding,
 * which fills the fragment's view fields and serves as the Unbinder.
 */
package com.norvevio.industrie.view.exhibitors;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParcoursFragment_ViewBinder implements ViewBinder<ParcoursFragment> {
  @Override
  public Unbinder bind(Finder finder, ParcoursFragment target, Object source) {
    return new ParcoursFragment_ViewBinding<>(target, finder, source);
  }
}
