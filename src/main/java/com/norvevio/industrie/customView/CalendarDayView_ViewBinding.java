/*
 * Fills and clears the two required text views of a CalendarDayView. A missing view makes the
 * constructor throw, and a second unbind throws IllegalStateException.
 */
package com.norvevio.industrie.customView;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class CalendarDayView_ViewBinding<T extends CalendarDayView> implements Unbinder {
  protected T target;

  public CalendarDayView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.dayView = finder.findRequiredViewAsType(source, R.id.custom_calendayDayView_day, "field 'dayView'", TextView.class);
    target.monthView = finder.findRequiredViewAsType(source, R.id.custom_calendayDayView_month, "field 'monthView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dayView = null;
    target.monthView = null;

    this.target = null;
  }
}
