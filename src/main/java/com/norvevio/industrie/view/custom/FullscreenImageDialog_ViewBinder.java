/*
 * Connects FullscreenImageDialog to ButterKnife by returning a FullscreenImageDialog_ViewBinding
 * for the target, finder and source as the Unbinder.
 */
package com.norvevio.industrie.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullscreenImageDialog_ViewBinder implements ViewBinder<FullscreenImageDialog> {
  @Override
  public Unbinder bind(Finder finder, FullscreenImageDialog target, Object source) {
    return new FullscreenImageDialog_ViewBinding<>(target, finder, source);
  }
}
