/*
 * Creates the binding that attaches GalleryActivity's views and click handlers from a source; the
 * returned Unbinder reverses it.
 */
package com.norvevio.industrie.view.gallery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GalleryActivity_ViewBinder implements ViewBinder<GalleryActivity> {
  @Override public Unbinder bind(Finder finder, GalleryActivity target, Object source) {
    return new GalleryActivity_ViewBinding<>(target, finder, source);
  }
}
