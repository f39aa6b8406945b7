/*
 * Butter Knife binding for FullscreenImageDialog: the constructor finds the required ViewPager in
 * source and stores it on the dialog's viewPager field, and unbind nulls that field and the held
 * target.
 */
package com.norvevio.industrie.view.custom;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class FullscreenImageDialog_ViewBinding<T extends FullscreenImageDialog> implements Unbinder {
  protected T target;

  public FullscreenImageDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.gallery_picture_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind sees the cleared target and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
