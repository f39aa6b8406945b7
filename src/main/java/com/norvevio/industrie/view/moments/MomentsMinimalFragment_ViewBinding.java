/*
 * Connects the see-more button of MomentsMinimalFragment to onShowMoreClick and removes that
 * listener on unbind. findRequiredView fails when the button is missing from source.
 */
package com.norvevio.industrie.view.moments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class MomentsMinimalFragment_ViewBinding<T extends MomentsMinimalFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View view2131624173;

  public MomentsMinimalFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.moments_minimal_see_more, "method 'onShowMoreClick'");
    view2131624173 = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has finished
    // dispatching, so a fast double tap calls onShowMoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131624173.setOnClickListener(null);
    view2131624173 = null;

  }
}
