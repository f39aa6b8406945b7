/*
 * Wires the mail, phone and share buttons of a contact row to ListViewHolder's click handlers, and
 * undoes that wiring on unbind. The constructor finds each required view in source, keeps it in a
 * field and sets a debouncing listener on it. unbind clears those listeners and fields, and it may
 * run only once per binding.
 */
package com.norvevio.industrie.view.networking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class ListConnected$ListViewHolder_ViewBinding<T extends ListConnected.ListViewHolder> implements Unbinder {
  protected T target;

  private View view2131624271;

  private View view2131624272;

  private View view2131624273;

  public ListConnected$ListViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is absent from source, and the quoted text names the
    // handler in that error.
    view = finder.findRequiredView(source, R.id.networking_item_contact_mail, "method 'onNetworkingMailClick'");
    view2131624271 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetworkingMailClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.networking_item_contact_phone, "method 'onNetworkingPhoneClick'");
    view2131624272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetworkingPhoneClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.networking_item_contact_share, "method 'onNetworkingShareClick'");
    view2131624273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetworkingShareClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131624271.setOnClickListener(null);
    view2131624271 = null;
    view2131624272.setOnClickListener(null);
    view2131624272 = null;
    view2131624273.setOnClickListener(null);
    view2131624273 = null;

    this.target = null;
  }
}
