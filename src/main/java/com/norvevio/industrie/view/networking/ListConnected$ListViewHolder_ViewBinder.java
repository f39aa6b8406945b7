/*
 * Lets ButterKnife bind ListConnected.ListViewHolder: bind creates the matching ViewBinding for a
 * target and source, and returns it as the Unbinder that undoes the wiring.
 */
package com.norvevio.industrie.view.networking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListConnected$ListViewHolder_ViewBinder
    implements ViewBinder<ListConnected.ListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ListConnected.ListViewHolder target, Object source) {
    return new ListConnected$ListViewHolder_ViewBinding<>(target, finder, source);
  }
}
