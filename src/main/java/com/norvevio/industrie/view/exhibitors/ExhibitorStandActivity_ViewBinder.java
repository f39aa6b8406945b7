package com.norvevio.industrie.view.exhibitors;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ExhibitorStandActivity. The returned Unbinder clears the fields it
 * set.
 */
public final class ExhibitorStandActivity_ViewBinder implements ViewBinder<ExhibitorStandActivity> {
    @Override
    public Unbinder bind(Finder finder, ExhibitorStandActivity target, Object source) {
        return new ExhibitorStandActivity_ViewBinding<>(target, finder, source);
    }
}
