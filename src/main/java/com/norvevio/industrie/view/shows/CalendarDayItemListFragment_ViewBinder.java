/*
 * Lets ButterKnife bind a CalendarDayItemListFragment by creating the binding object that wires
 * its two arrow views and their clicks.
 */
package com.norvevio.industrie.view.shows;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CalendarDayItemListFragment_ViewBinder implements ViewBinder<CalendarDayItemListFragment> {
    @Override
    public Unbinder bind(Finder finder, CalendarDayItemListFragment target, Object source) {
        return new CalendarDayItemListFragment_ViewBinding<>(target, finder, source);
    }
}
