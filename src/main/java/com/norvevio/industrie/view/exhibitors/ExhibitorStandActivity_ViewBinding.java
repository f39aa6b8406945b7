package com.norvevio.industrie.view.exhibitors;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class ExhibitorStandActivity_ViewBinding<T extends ExhibitorStandActivity> implements Unbinder {
  protected T target;

  public ExhibitorStandActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type. The quoted field name
    // appears in that error.
    target.exhStandList = finder.findRequiredViewAsType(source, R.id.exhibitor_stand_list, "field 'exhStandList'", RecyclerView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.errorTextView = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity must not use these views after unbind, since the fields are now null.
    target.exhStandList = null;
    target.progress = null;
    target.errorTextView = null;

    this.target = null;
  }
}
