/*
 * Creates the ButterKnife binding for NetworkingActivity; the returned Unbinder releases the bound
 * views.
 */
package com.norvevio.industrie.view.networking;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NetworkingActivity_ViewBinder implements ViewBinder<NetworkingActivity> {
  @Override
  public Unbinder bind(Finder finder, NetworkingActivity target, Object source) {
    return new NetworkingActivity_ViewBinding<>(target, finder, source);
  }
}
