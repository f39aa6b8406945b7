/*
 * Lets ButterKnife bind ListNotConnected.ListViewHolder: bind creates the matching ViewBinding for
 * a target and source, and returns it as the Unbinder.
 */
package com.norvevio.industrie.view.networking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListNotConnected$ListViewHolder_ViewBinder
    implements ViewBinder<ListNotConnected.ListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ListNotConnected.ListViewHolder target, Object source) {
    return new ListNotConnected$ListViewHolder_ViewBinding<>(target, finder, source);
  }
}
