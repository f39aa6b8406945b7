/*
 * Fills the titleEdit, contentEdit and progressBar fields of an AddNoteActivity by looking up
 * their view ids in the source, and clears them again on unbind. The lookups are required ones, so
 * a layout lacking any of these ids fails while binding rather than later.
 */
package com.norvevio.industrie.view.notes;

import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class AddNoteActivity_ViewBinding<T extends AddNoteActivity> implements Unbinder {
  protected T target;

  public AddNoteActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleEdit = finder.findRequiredViewAsType(source, R.id.add_note_title_edit, "field 'titleEdit'", EditText.class);
    target.contentEdit = finder.findRequiredViewAsType(source, R.id.add_note_content_edit, "field 'contentEdit'", EditText.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleEdit = null;
    target.contentEdit = null;
    target.progressBar = null;

    this.target = null;
  }
}
