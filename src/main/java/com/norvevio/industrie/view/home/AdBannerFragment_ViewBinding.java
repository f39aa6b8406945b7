/*
 * Binds AdBannerFragment's banner field and its click handler to the ad_image view, and undoes
 * both in unbind. The view is fetched once, cast to BindableImageView for the field, and given a
 * debouncing listener that calls onBannerClick. It is kept so unbind can detach that listener, and
 * a second unbind throws.
 */
package com.norvevio.industrie.view.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.android.wazapplib.bindable.BindableImageView;
import com.norvevio.industrie.R;

public class AdBannerFragment_ViewBinding<T extends AdBannerFragment> implements Unbinder {
  protected T target;

  private View view2131624094;

  public AdBannerFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ad_image, "field 'banner' and method 'onBannerClick'");
    // castView fails if the view under this id is not a BindableImageView.
    target.banner = finder.castView(view, R.id.ad_image, "field 'banner'", BindableImageView.class);
    view2131624094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;

    view2131624094.setOnClickListener(null);
    view2131624094 = null;

    this.target = null;
  }
}
