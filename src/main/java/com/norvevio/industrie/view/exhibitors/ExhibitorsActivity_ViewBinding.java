/*
 * Copies the activity's three views and three colors into its fields through the given finder,
 * source, resources and theme, and clears the view fields on unbind. Each view lookup is required,
 * so the layout must already hold all three ids. A second unbind throws because the first one
 * clears target.
 */
package com.norvevio.industrie.view.exhibitors;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.norvevio.industrie.R;
import com.norvevio.industrie.customView.SlidingTabLayout;

public class ExhibitorsActivity_ViewBinding<T extends ExhibitorsActivity> implements Unbinder {
  protected T target;

  public ExhibitorsActivity_ViewBinding(T target, Finder finder, Object source, Resources res,
      Resources.Theme theme) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.exhibitors_TabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.exhibitors_ViewPager, "field 'viewPager'", ViewPager.class);
    target.filterLayout = finder.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", FrameLayout.class);
    // Colors are plain ints resolved against the theme, so unbind leaves them in place.
    target.purple = Utils.getColor(res, theme, R.color.colorPrimaryDark);
    target.azure = Utils.getColor(res, theme, R.color.colorPrimary);
    target.white = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.tabLayout = null;
    target.viewPager = null;
    target.filterLayout = null;

    this.target = null;
  }
}
