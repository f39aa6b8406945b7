/*
 * Hands out the binding for a CalendarDayView; creating it fills the view fields at once.
 */
package com.norvevio.industrie.customView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CalendarDayView_ViewBinder implements ViewBinder<CalendarDayView> {
  @Override
  public Unbinder bind(Finder finder, CalendarDayView target, Object source) {
    return new CalendarDayView_ViewBinding<>(target, finder, source);
  }
}
