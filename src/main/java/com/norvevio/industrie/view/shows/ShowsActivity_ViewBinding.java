/*
 * Butter Knife binding for ShowsActivity: the constructor stores the required toolbar, view pager
 * and fragment holder on the activity and resolves colorPrimaryDark into purple using the given
 * resources and theme. unbind releases the views.
 */
package com.norvevio.industrie.view.shows;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.norvevio.industrie.R;

public class ShowsActivity_ViewBinding<T extends ShowsActivity> implements Unbinder {
  protected T target;

  public ShowsActivity_ViewBinding(T target, Finder finder, Object source, Resources res,
      Resources.Theme theme) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.exhibitors_ViewPager, "field 'viewPager'", ViewPager.class);
    target.fragmentHolder = finder.findRequiredViewAsType(source, R.id.fragment_holder, "field 'fragmentHolder'", ViewGroup.class);
    // This is a resolved color value rather than a view, so unbind leaves it set.
    target.purple = Utils.getColor(res, theme, R.color.colorPrimaryDark);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the three view fields are nulled, and a second call throws above.
    target.toolbar = null;
    target.viewPager = null;
    target.fragmentHolder = null;

    this.target = null;
  }
}
