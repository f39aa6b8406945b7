/*
 * Binds a ListWaiting row holder's six fields to views found in source and routes taps on the
 * accept and refuse views to the holder's handlers. The two click views are kept in their own
 * fields so that unbind can detach their listeners after the holder's fields are cleared. unbind
 * may run only once, because it nulls target.
 */
package com.norvevio.industrie.view.networking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class ListWaiting$ListViewHolder_ViewBinding<T extends ListWaiting.ListViewHolder> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the accept and refuse views so that unbind can remove their click
   * listeners.
   */
  private View view2131624274;

  private View view2131624275;

  public ListWaiting$ListViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the string names the field in
    // that failure.
    target.waitingLayout = finder.findRequiredView(source, R.id.networking_item_waiting_layout, "field 'waitingLayout'");
    target.waitingText = finder.findRequiredView(source, R.id.networking_item_waiting_text, "field 'waitingText'");
    view = finder.findRequiredView(source, R.id.networking_item_waiting_layout_accept, "field 'acceptButton' and method 'onAcceptClick'");
    target.acceptButton = view;
    view2131624274 = view;
    // DebouncingOnClickListener forwards the tap to doClick, which calls the holder's handler with
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.networking_item_waiting_layout_refuse, "field 'refuseButton' and method 'onRefuseClick'");
    target.refuseButton = view;
    view2131624275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefuseClick(p0);
      }
    });
    // The typed lookup also checks that the view is a TextView, because fullname and societe call
    // setText.
    target.fullname = finder.findRequiredViewAsType(source, R.id.networking_item_fullname, "field 'fullname'", TextView.class);
    target.societe = finder.findRequiredViewAsType(source, R.id.networking_item_societe, "field 'societe'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.waitingLayout = null;
    target.waitingText = null;
    target.acceptButton = null;
    target.refuseButton = null;
    target.fullname = null;
    target.societe = null;

    view2131624274.setOnClickListener(null);
    view2131624274 = null;
    view2131624275.setOnClickListener(null);
    view2131624275 = null;

    this.target = null;
  }
}
