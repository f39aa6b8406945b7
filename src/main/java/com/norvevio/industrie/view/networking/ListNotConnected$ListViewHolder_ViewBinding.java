/*
 * Binds the plus button of a not-connected row. The constructor finds the required view, stores it
 * in the holder's button field and in a private field, and sets a debouncing listener that calls
 * onNetworkingPlusButtonClicked. unbind clears the holder field, the listener and the stored view,
 * and throws if it runs twice.
 */
package com.norvevio.industrie.view.networking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class ListNotConnected$ListViewHolder_ViewBinding<T extends ListNotConnected.ListViewHolder> implements Unbinder {
  protected T target;

  private View view2131624268;

  public ListNotConnected$ListViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.networking_item_plus_button, "field 'button' and method 'onNetworkingPlusButtonClicked'");
    // Filling target.button here is what lets renderView set the tag on the button.
    target.button = view;
    view2131624268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetworkingPlusButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the holder's reference first, so the holder no longer points at the row view after
    // unbinding.
    target.button = null;

    view2131624268.setOnClickListener(null);
    view2131624268 = null;

    this.target = null;
  }
}
