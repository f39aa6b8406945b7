package com.norvevio.industrie.view.networking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the NetworkingListFragment binding. The returned Unbinder releases it.
 */
public final class NetworkingListFragment_ViewBinder implements ViewBinder<NetworkingListFragment> {
  @Override
  public Unbinder bind(Finder finder, NetworkingListFragment target, Object source) {
    return new NetworkingListFragment_ViewBinding<>(target, finder, source);
  }
}
