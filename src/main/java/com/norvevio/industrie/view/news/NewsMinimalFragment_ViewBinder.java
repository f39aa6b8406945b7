/*
 * Creates the binding object for a NewsMinimalFragment and returns it as the Unbinder that later
 * releases its views.
 */
package com.norvevio.industrie.view.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsMinimalFragment_ViewBinder implements ViewBinder<NewsMinimalFragment> {
  @Override
  public Unbinder bind(Finder finder, NewsMinimalFragment target, Object source) {
    return new NewsMinimalFragment_ViewBinding<>(target, finder, source);
  }
}
