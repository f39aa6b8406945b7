/*
 * Binds the information screen's views to InfosActivity: two views are stored on the activity, and
 * five get debounced click listeners that call its handlers. All seven lookups are required, so a
 * missing id makes the constructor fail, with the quoted field or method name in the error. unbind
 * clears the activity fields, detaches each listener and then nulls target, so a second call
 * throws.
 */
package com.norvevio.industrie.view.infos;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class InfosActivity_ViewBinding<T extends InfosActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null here marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * The clickable views, kept so unbind can detach their listeners; because the lookups are
   * required, none of them is null before unbind.
   */
  private View view2131624203;

  private View view2131624204;

  private View view2131624205;

  private View view2131624201;

  private View view2131624202;

  public InfosActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class, so a view of another type under this id
    // fails here too.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.info_scrollview, "field 'scrollView'", ScrollView.class);
    target.transparentImage = finder.findRequiredViewAsType(source, R.id.info_transparent_image, "field 'transparentImage'", ImageView.class);
    view = finder.findRequiredView(source, R.id.info_facebook, "method 'onFacebookClick'");
    view2131624203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    view = finder.findRequiredView(source, R.id.info_twitter, "method 'onTwitterClick'");
    view2131624204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.info_linkedin, "method 'onLinkedinClick'");
    view2131624205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkedinClick();
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "method 'onPhoneClick'");
    view2131624201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.email, "method 'onEmailClick'");
    view2131624202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.transparentImage = null;

    // No null checks are needed here, since every view was required at bind time.
    view2131624203.setOnClickListener(null);
    view2131624203 = null;
    view2131624204.setOnClickListener(null);
    view2131624204 = null;
    view2131624205.setOnClickListener(null);
    view2131624205 = null;
    view2131624201.setOnClickListener(null);
    view2131624201 = null;
    view2131624202.setOnClickListener(null);
    view2131624202 = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
