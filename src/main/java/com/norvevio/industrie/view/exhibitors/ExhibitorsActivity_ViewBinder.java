/*
 * Butter Knife view binder for ExhibitorsActivity: bind reads the resources and theme of the
 * source's context and passes them, with the finder and source, to a new
 * ExhibitorsActivity_ViewBinding that it returns as the Unbinder.
 */
package com.norvevio.industrie.view.exhibitors;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExhibitorsActivity_ViewBinder implements ViewBinder<ExhibitorsActivity> {
  @Override
  public Unbinder bind(Finder finder, ExhibitorsActivity target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new ExhibitorsActivity_ViewBinding<>(target, finder, source, res, theme);
  }
}
