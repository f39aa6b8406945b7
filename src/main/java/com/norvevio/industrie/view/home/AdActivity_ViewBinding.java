/*
 * Assigns AdActivity's adView from the ad_image view in the given source and clears it again in
 * unbind. The lookup fails if that view is missing or is not a BindableImageView. No listeners are
 * attached, and a second unbind throws because target is already null.
 */
package com.norvevio.industrie.view.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevio.android.wazapplib.bindable.BindableImageView;
import com.norvevio.industrie.R;

public class AdActivity_ViewBinding<T extends AdActivity> implements Unbinder {
  protected T target;

  public AdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.adView = finder.findRequiredViewAsType(source, R.id.ad_image, "field 'adView'", BindableImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adView = null;

    this.target = null;
  }
}
