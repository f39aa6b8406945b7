/*
 * Connects a CalendarDayItemListFragment to its arrow views for ButterKnife: the constructor looks
 * up the previous and next views, stores them in the fragment's fields and in its own, and makes
 * clicks call onPreviousDayClick and onNextDayClick. unbind undoes all of this once, clearing both
 * fields and both listeners.
 */
package com.norvevio.industrie.view.shows;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class CalendarDayItemListFragment_ViewBinding<T extends CalendarDayItemListFragment> implements Unbinder {
  protected T target;

  private View previousView;
  private View nextView;

  public CalendarDayItemListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source, so the
    // layout must contain both arrows.
    view = finder.findRequiredView(source, R.id.calendar_day_item_list_previous, "field 'previous' and method 'onPreviousDayClick'");
    target.previous = view;
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousDayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.calendar_day_item_list_next, "field 'next' and method 'onNextDayClick'");
    target.next = view;
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextDayClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previous = null;
    target.next = null;

    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
