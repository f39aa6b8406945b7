/*
 * Routes ButterKnife.bind calls for an AddNoteActivity to AddNoteActivity_ViewBinding, which
 * assigns the screen's views from the given source.
 */
package com.norvevio.industrie.view.notes;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddNoteActivity_ViewBinder implements ViewBinder<AddNoteActivity> {
  @Override public Unbinder bind(Finder finder, AddNoteActivity target, Object source) {
    return new AddNoteActivity_ViewBinding<>(target, finder, source);
  }
}
