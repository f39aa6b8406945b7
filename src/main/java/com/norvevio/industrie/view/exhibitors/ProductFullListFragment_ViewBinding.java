/*
 * Butter Knife binding for ProductFullListFragment: the constructor stores the required
 * LinearLayout found in source on the fragment's viewg field, and unbind nulls it and the held
 * target.
 */
package com.norvevio.industrie.view.exhibitors;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class ProductFullListFragment_ViewBinding<T extends ProductFullListFragment> implements Unbinder {
  protected T target;

  public ProductFullListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewg = finder.findRequiredViewAsType(source, R.id.product_full_list_item, "field 'viewg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once the target is cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewg = null;

    this.target = null;
  }
}
