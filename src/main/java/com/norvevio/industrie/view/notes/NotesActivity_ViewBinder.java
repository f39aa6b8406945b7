/*
 * Routes ButterKnife.bind calls for a NotesActivity to NotesActivity_ViewBinding and returns the
 * Unbinder that binding creates for the given source.
 */
package com.norvevio.industrie.view.notes;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotesActivity_ViewBinder implements ViewBinder<NotesActivity> {
  @Override public Unbinder bind(Finder finder, NotesActivity target, Object source) {
    return new NotesActivity_ViewBinding<>(target, finder, source);
  }
}
