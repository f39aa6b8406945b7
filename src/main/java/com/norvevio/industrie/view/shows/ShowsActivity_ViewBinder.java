/*
 * Butter Knife view binder for ShowsActivity: bind takes the resources and theme from the source's
 * context and passes them into a new ShowsActivity_ViewBinding, which it returns as the Unbinder.
 */
package com.norvevio.industrie.view.shows;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowsActivity_ViewBinder implements ViewBinder<ShowsActivity> {
  @Override
  public Unbinder bind(Finder finder, ShowsActivity target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new ShowsActivity_ViewBinding<>(target, finder, source, res, theme);
  }
}
