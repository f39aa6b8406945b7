/*
 * Wires a NetworkingActivity to its layout: the constructor looks up the pager, root and two popup
 * layouts, attaches debounced click handlers to eight views and collects the three top buttons
 * into an array, and unbind undoes all of it. Each clicked view is kept in its own field so unbind
 * can later detach its listener. The three top-button views are fetched twice, once for their
 * click handler and once for the topButtons array, so the activity reaches the same views through
 * both paths. The constructor must run before unbind, and unbind may run only once.
 */
package com.norvevio.industrie.view.networking;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.norvevio.industrie.R;

/**
 * Generic over T so a subclass of NetworkingActivity can be bound while its own type stays visible
 * through target.
 */
public class NetworkingActivity_ViewBinding<T extends NetworkingActivity> implements Unbinder {
  /**
   * Held until unbind, where nulling it marks the binding as cleared and makes any second unbind
   * throw.
   */
  protected T target;

  /**
   * Holds a clicked view only so unbind can remove its listener; each view field below follows the
   * same pattern.
   */
  private View view2131624260;

  private View view2131624261;

  private View view2131624262;

  private View view2131624256;

  private View view2131624257;

  private View view2131624258;

  private View view2131624266;

  private View view2131624265;

  public NetworkingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup fail here, and the quoted text
    // names the field in that error.
    target.pager = finder.findRequiredViewAsType(source, R.id.networking_viewpager, "field 'pager'", ViewPager.class);
    target.root = finder.findRequiredViewAsType(source, R.id.contentRoot, "field 'root'", ViewGroup.class);
    target.popupVisibility = finder.findRequiredView(source, R.id.networking_accept_visibility_layout, "field 'popupVisibility'");
    target.popupDisableVisibility = finder.findRequiredView(source, R.id.networking_disable_visibility_layout, "field 'popupDisableVisibility'");
    view = finder.findRequiredView(source, R.id.networking_not_connected, "method 'onTopButtonClick'");
    view2131624260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onTopButtonClick can tell the not-connected,
        // waiting and accepted buttons apart.
        target.onTopButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.networking_waiting, "method 'onTopButtonClick'");
    view2131624261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.networking_accepted, "method 'onTopButtonClick'");
    view2131624262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopButtonClick(p0);
      }
    });
    // The remaining handlers call no-argument methods, so the clicked view is dropped.
    view = finder.findRequiredView(source, R.id.networking_refuse_visibility, "method 'onRefuseVisibilityClick'");
    view2131624256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefuseVisibilityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.networking_see_cgu, "method 'onSeeCGUClick'");
    view2131624257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeCGUClick();
      }
    });
    view = finder.findRequiredView(source, R.id.networking_accept_visibility, "method 'onAcceptVisibilityClick'");
    view2131624258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptVisibilityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.networking_accept_disable_visibility, "method 'onDisableVisibilityClick'");
    view2131624266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisableVisibilityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.networking_refuse_disable_visibility, "method 'onRefuseDisableVisibilityClick'");
    view2131624265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefuseDisableVisibilityClick();
      }
    });
    // These are the same views as the first three click targets, gathered in the order
    // not-connected, waiting, accepted, so indexes 0 to 2 follow that order.
    target.topButtons = Utils.arrayOf(
        finder.findRequiredView(source, R.id.networking_not_connected, "field 'topButtons'"), 
        finder.findRequiredView(source, R.id.networking_waiting, "field 'topButtons'"), 
        finder.findRequiredView(source, R.id.networking_accepted, "field 'topButtons'")
    );
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pager = null;
    target.root = null;
    target.popupVisibility = null;
    target.popupDisableVisibility = null;
    target.topButtons = null;

    // Removing each listener breaks the reference from the view back to target through the
    // anonymous class, and nulling the field lets the view go.
    view2131624260.setOnClickListener(null);
    view2131624260 = null;
    view2131624261.setOnClickListener(null);
    view2131624261 = null;
    view2131624262.setOnClickListener(null);
    view2131624262 = null;
    view2131624256.setOnClickListener(null);
    view2131624256 = null;
    view2131624257.setOnClickListener(null);
    view2131624257 = null;
    view2131624258.setOnClickListener(null);
    view2131624258 = null;
    view2131624266.setOnClickListener(null);
    view2131624266 = null;
    view2131624265.setOnClickListener(null);
    view2131624265 = null;

    this.target = null;
  }
}
