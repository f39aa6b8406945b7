/*
 * Connects ConnectedFactoryActivity to ButterKnife by returning a
 * ConnectedFactoryActivity_ViewBinding built from the target, finder and source.
 */
package com.norvevio.industrie.view.connectedFactory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConnectedFactoryActivity_ViewBinder implements ViewBinder<ConnectedFactoryActivity> {
  @Override
  public Unbinder bind(Finder finder, ConnectedFactoryActivity target, Object source) {
    return new ConnectedFactoryActivity_ViewBinding<>(target, finder, source);
  }
}
