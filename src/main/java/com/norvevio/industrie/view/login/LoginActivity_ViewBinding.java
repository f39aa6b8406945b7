/*
 * Connects LoginActivity's layout to its fields and click methods, and undoes that on request. The
 * constructor finds each required view in source, assigns username, password, overlay and
 * loginErrorLayout on the target, and attaches debouncing click listeners to five views that call
 * the matching handler. These five views are also kept in private fields. unbind clears the
 * target's fields, detaches every listener and drops the references, and it can succeed only once.
 */
package com.norvevio.industrie.view.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These click views are kept only so unbind can detach their listeners, including for overlay
   * and loginErrorLayout, whose target fields are cleared separately.
   */
  private View overlayClickView;

  private View loginErrorPasswordClickView;

  private View loginConnectClickView;

  private View loginPasswordRevealClickView;

  private View loginCreateBadgeClickView;

  /**
   * Each findRequired call throws if source lacks the id, so a layout missing any of these views
   * fails at bind time rather than on first use.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.username = finder.findRequiredViewAsType(source, R.id.login_username, "field 'username'", TextView.class);
    target.password = finder.findRequiredViewAsType(source, R.id.login_password, "field 'password'", TextView.class);
    // overlay is both a field and a click target, so one lookup serves both, and the same holds
    // for login_error_password.
    view = finder.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onErrorPopupClick'");
    target.overlay = view;
    overlayClickView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorPopupClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_error_password, "field 'loginErrorLayout' and method 'onErrorPopupClick'");
    target.loginErrorLayout = view;
    loginErrorPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorPopupClick();
      }
    });
    // The connect, reveal and create-badge views have no matching field in the activity, so only
    // their listeners are set.
    view = finder.findRequiredView(source, R.id.login_connect, "method 'onLoginClick'");
    loginConnectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_password_reveal, "method 'onPasswordRevealClick'");
    loginPasswordRevealClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordRevealClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_create_badge, "method 'onCreateBadgeClick'");
    loginCreateBadgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateBadgeClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.username = null;
    target.password = null;
    target.overlay = null;
    target.loginErrorLayout = null;

    overlayClickView.setOnClickListener(null);
    overlayClickView = null;
    loginErrorPasswordClickView.setOnClickListener(null);
    loginErrorPasswordClickView = null;
    loginConnectClickView.setOnClickListener(null);
    loginConnectClickView = null;
    loginPasswordRevealClickView.setOnClickListener(null);
    loginPasswordRevealClickView = null;
    loginCreateBadgeClickView.setOnClickListener(null);
    loginCreateBadgeClickView = null;

    this.target = null;
  }
}
