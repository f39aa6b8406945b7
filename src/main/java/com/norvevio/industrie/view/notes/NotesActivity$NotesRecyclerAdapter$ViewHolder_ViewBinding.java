/*
 * Assigns a notes list row holder's noteTitle and next views from the row layout and nulls them on
 * unbind. Both lookups are required, so a row layout lacking either id fails when the holder is
 * built, and unbind may run only once before it throws IllegalStateException.
 */
package com.norvevio.industrie.view.notes;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class NotesActivity$NotesRecyclerAdapter$ViewHolder_ViewBinding<T extends NotesActivity.NotesRecyclerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NotesActivity$NotesRecyclerAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.noteTitle = finder.findRequiredViewAsType(source, R.id.note_item_title, "field 'noteTitle'", TextView.class);
    target.next = finder.findRequiredViewAsType(source, R.id.note_item_next, "field 'next'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noteTitle = null;
    target.next = null;

    this.target = null;
  }
}
