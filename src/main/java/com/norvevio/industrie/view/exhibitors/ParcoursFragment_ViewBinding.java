/*
 * Fills the six LinearLayout fields of a ParcoursFragment from the given source and clears them on
 * unbind. The constructor does all the lookups at once through the Finder. unbind nulls each field
 * and then drops the target.
 */
package com.norvevio.industrie.view.exhibitors;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class ParcoursFragment_ViewBinding<T extends ParcoursFragment> implements Unbinder {
  protected T target;

  public ParcoursFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not a LinearLayout fails with an
    // error naming the quoted field.
    target.trophee = finder.findRequiredViewAsType(source, R.id.exhibitor_infos_parcours_trophee, "field 'trophee'", LinearLayout.class);
    target.machine = finder.findRequiredViewAsType(source, R.id.exhibitor_infos_parcours_machine, "field 'machine'", LinearLayout.class);
    target.fly = finder.findRequiredViewAsType(source, R.id.exhibitor_infos_parcours_fly, "field 'fly'", LinearLayout.class);
    target.car = finder.findRequiredViewAsType(source, R.id.exhibitor_infos_parcours_car, "field 'car'", LinearLayout.class);
    target.energy = finder.findRequiredViewAsType(source, R.id.exhibitor_infos_parcours_energy, "field 'energy'", LinearLayout.class);
    target.medical = finder.findRequiredViewAsType(source, R.id.exhibitor_infos_parcours_medical_kit, "field 'medical'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trophee = null;
    target.machine = null;
    target.fly = null;
    target.car = null;
    target.energy = null;
    target.medical = null;

    this.target = null;
  }
}
