/*
 * Creates the ButterKnife binding for a ListWaiting row holder; the returned Unbinder undoes it.
 */
package com.norvevio.industrie.view.networking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListWaiting$ListViewHolder_ViewBinder implements ViewBinder<ListWaiting.ListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ListWaiting.ListViewHolder target, Object source) {
    return new ListWaiting$ListViewHolder_ViewBinding<>(target, finder, source);
  }
}
