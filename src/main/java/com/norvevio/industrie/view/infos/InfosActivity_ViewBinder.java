/*
 * Creates the view binding for an InfosActivity, searching its views in source and returning the
 * binding as the Unbinder that later releases them.
 */
package com.norvevio.industrie.view.infos;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfosActivity_ViewBinder implements ViewBinder<InfosActivity> {
  @Override
  public Unbinder bind(Finder finder, InfosActivity target, Object source) {
    return new InfosActivity_ViewBinding<>(target, finder, source);
  }
}
