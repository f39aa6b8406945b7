/*
 * Routes ButterKnife.bind calls for a notes list row holder to its ViewBinding class, which
 * assigns the row's title text and arrow image views.
 */
package com.norvevio.industrie.view.notes;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotesActivity$NotesRecyclerAdapter$ViewHolder_ViewBinder implements ViewBinder<NotesActivity.NotesRecyclerAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, NotesActivity.NotesRecyclerAdapter.ViewHolder target, Object source) {
    return new NotesActivity$NotesRecyclerAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
