/*
 * Connects ExhibitorDetailActivity to its layout. The constructor finds the toolbar, details
 * container, favorite checkbox and favorite layout, stores them in the activity's fields, and
 * attaches click listeners that forward to the six handler methods. Each view with a listener is
 * kept in its own field so unbind can detach that listener later. unbind undoes all of this and
 * may run only once.
 */
package com.norvevio.industrie.view.exhibitors;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.android.wazapplib.bindable.BindableLayout;
import com.norvevio.industrie.R;

public class ExhibitorDetailActivity_ViewBinding<T extends ExhibitorDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws.
   */
  protected T target;

  private View view2131624128;

  private View view2131624124;

  private View view2131624125;

  private View view2131624126;

  private View view2131624129;

  private View view2131624131;

  /**
   * The findRequired lookups throw when an id is missing from source, so a layout lacking any of
   * these views fails at bind time rather than on a click.
   */
  public ExhibitorDetailActivity_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainContainer = finder.findRequiredViewAsType(source, R.id.details_container, "field 'mainContainer'", BindableLayout.class);
    view = finder.findRequiredView(source, R.id.exhibitor_favorite_button, "field 'favoriteCheckBox' and method 'onFavoriteClick'");
    target.favoriteCheckBox = finder.castView(view, R.id.exhibitor_favorite_button, "field 'favoriteCheckBox'", CheckBox.class);
    view2131624128 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap runs onFavoriteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam hands the clicked view on as a CheckBox, the parameter type that
        // onFavoriteClick declares.
        target.onFavoriteClick(finder.<CheckBox>castParam(p0, "doClick", 0, "onFavoriteClick", 0));
      }
    });
    target.favoriteLayout = finder.findRequiredView(source, R.id.exhibitor_favorite_layout, "field 'favoriteLayout'");
    view = finder.findRequiredView(source, R.id.exhibitor_mail_button, "method 'onMenuMailClick'");
    view2131624124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuMailClick();
      }
    });
    view = finder.findRequiredView(source, R.id.exhibitor_siteweb_button, "method 'onMenuWebClick'");
    view2131624125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuWebClick();
      }
    });
    view = finder.findRequiredView(source, R.id.exhibitor_phone_button, "method 'onMenuPhoneClick'");
    view2131624126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuPhoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.exhibitor_share_button, "method 'onMenuShareClick'");
    view2131624129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.exhibitor_stand_layout, "method 'onStandClick'");
    view2131624131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStandClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and fails instead of dereferencing the null view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mainContainer = null;
    target.favoriteCheckBox = null;
    target.favoriteLayout = null;

    // Listeners are removed from the kept views so they stop reaching the activity through target.
    view2131624128.setOnClickListener(null);
    view2131624128 = null;
    view2131624124.setOnClickListener(null);
    view2131624124 = null;
    view2131624125.setOnClickListener(null);
    view2131624125 = null;
    view2131624126.setOnClickListener(null);
    view2131624126 = null;
    view2131624129.setOnClickListener(null);
    view2131624129 = null;
    view2131624131.setOnClickListener(null);
    view2131624131 = null;

    this.target = null;
  }
}
