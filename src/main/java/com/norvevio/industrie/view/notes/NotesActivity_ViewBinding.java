/*
 * Butter Knife binding for NotesActivity: the constructor stores the required notes_list
 * RecyclerView on the activity's list field, and unbind nulls it and the target, throwing if it is
 * called again.
 */
package com.norvevio.industrie.view.notes;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class NotesActivity_ViewBinding<T extends NotesActivity> implements Unbinder {
  protected T target;

  public NotesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.list = finder.findRequiredViewAsType(source, R.id.notes_list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;

    this.target = null;
  }
}
