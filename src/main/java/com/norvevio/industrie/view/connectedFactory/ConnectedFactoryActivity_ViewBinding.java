/*
 * Binds ConnectedFactoryActivity's list field to a RecyclerView and clears it on unbind. The view
 * id is the same campus_exhib_list that the campus screen binds.
 */
package com.norvevio.industrie.view.connectedFactory;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class ConnectedFactoryActivity_ViewBinding<T extends ConnectedFactoryActivity> implements Unbinder {
  protected T target;

  public ConnectedFactoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required view: a missing or mistyped view fails at bind time.
    target.list = finder.findRequiredViewAsType(source, R.id.campus_exhib_list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once the target is cleared, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
