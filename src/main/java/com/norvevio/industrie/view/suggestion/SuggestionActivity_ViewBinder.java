/*
 * Butter Knife entry point for SuggestionActivity: it builds the activity's binding with the
 * resources and theme of the source's context, so resource values can be read while binding.
 */
package com.norvevio.industrie.view.suggestion;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuggestionActivity_ViewBinder implements ViewBinder<SuggestionActivity> {
  @Override
  public Unbinder bind(Finder finder, SuggestionActivity target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The returned Unbinder is what releases this binding.
    return new SuggestionActivity_ViewBinding<>(target, finder, source, res, theme);
  }
}
