/*
 * ButterKnife entry point for ProductFullListFragment: bind hands the target and source to a new
 * ProductFullListFragment_ViewBinding and returns it as the Unbinder.
 */
package com.norvevio.industrie.view.exhibitors;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductFullListFragment_ViewBinder implements ViewBinder<ProductFullListFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductFullListFragment target, Object source) {
    return new ProductFullListFragment_ViewBinding<>(target, finder, source);
  }
}
