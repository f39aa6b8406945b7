/*
 * Butter Knife binding for NetworkingListFragment: the constructor stores the required
 * networking_list_title TextView on listTitle, and findRequiredViewAsType fails if that view is
 * absent from source.
 */
package com.norvevio.industrie.view.networking;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

/**
 * Binds the list title of a networking list. unbind releases it.
 */
public class NetworkingListFragment_ViewBinding<T extends NetworkingListFragment> implements Unbinder {
  protected T target;

  public NetworkingListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.listTitle = finder.findRequiredViewAsType(source, R.id.networking_list_title, "field 'listTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listTitle = null;

    this.target = null;
  }
}
