/*
 * Looks up every view FilterFragment declares, writes each into the fragment's field, and wires
 * the four delete buttons to the fragment's delete handlers. Every lookup is required, so a layout
 * missing one of these ids fails during binding rather than leaving a null field. The delete views
 * are kept so that unbind can detach their listeners. unbind also nulls every field and the
 * target, and a second call throws.
 */
package com.norvevio.industrie.view.exhibitors;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class FilterFragment_ViewBinding<T extends FilterFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listeners, because the fragment's own fields are
   * nulled before that step.
   */
  private View showDeleteView;
  private View countryDeleteView;
  private View nomenclatureDeleteView;
  private View sectorDeleteView;

  /**
   * source is what the finder searches; in FilterFragment it is the view passed to
   * ButterKnife.bind in onViewCreated.
   */
  public FilterFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The typed lookup also requires the view to be a RelativeLayout; the quoted text names the
    // field in the error raised when a lookup fails.
    target.forloader = finder.findRequiredViewAsType(source, R.id.forloader, "field 'forloader'", RelativeLayout.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.showLayout = finder.findRequiredView(source, R.id.exhibitor_search_show, "field 'showLayout'");
    target.countryLayout = finder.findRequiredView(source, R.id.exhibitor_search_country, "field 'countryLayout'");
    target.nomenclatureLayout = finder.findRequiredView(source, R.id.exhibitor_search_nomenclature, "field 'nomenclatureLayout'");
    target.sectorLayout = finder.findRequiredView(source, R.id.exhibitor_search_sector, "field 'sectorLayout'");
    target.showSelectedLayout = finder.findRequiredView(source, R.id.exhibitor_selected_show_layout, "field 'showSelectedLayout'");
    target.countrySelectedLayout = finder.findRequiredView(source, R.id.exhibitor_selected_country_layout, "field 'countrySelectedLayout'");
    target.nomenclatureSelectedLayout = finder.findRequiredView(source, R.id.exhibitor_selected_nomenclature_layout, "field 'nomenclatureSelectedLayout'");
    target.sectorSelectedLayout = finder.findRequiredView(source, R.id.exhibitor_selected_sector_layout, "field 'sectorSelectedLayout'");
    // One local is reused for each delete button: it fills the fragment field, the kept reference
    // and the listener target.
    View view;
    view = finder.findRequiredView(source, R.id.show_delete, "field 'showDelete' and method 'onExhibitionDeleteClick'");
    target.showDelete = view;
    showDeleteView = view;
    // The debouncing listener ignores taps that follow each other too closely and forwards the
    // rest to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExhibitionDeleteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.country_delete, "field 'countryDelete' and method 'onCountryDeleteClick'");
    target.countryDelete = view;
    countryDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryDeleteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.nomenclature_delete, "field 'nomenclatureDelete' and method 'onNomenclatureDeleteClick'");
    target.nomenclatureDelete = view;
    nomenclatureDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNomenclatureDeleteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sector_delete, "field 'sectorDelete' and method 'onSectorDeleteClick'");
    target.sectorDelete = view;
    sectorDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSectorDeleteClick();
      }
    });
    // The remaining views need no listener, so each is only looked up and stored.
    target.fragmentLayout = finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
    target.showText = finder.findRequiredViewAsType(source, R.id.show_text, "field 'showText'", TextView.class);
    target.countryText = finder.findRequiredViewAsType(source, R.id.country_text, "field 'countryText'", TextView.class);
    target.nomenclatureText = finder.findRequiredViewAsType(source, R.id.nomenclature_text, "field 'nomenclatureText'", TextView.class);
    target.sectorText = finder.findRequiredViewAsType(source, R.id.sector_text, "field 'sectorText'", TextView.class);
    target.fragmentHolder = finder.findRequiredView(source, R.id.fragment_holder, "field 'fragmentHolder'");
    target.searchSectorLayout = finder.findRequiredView(source, R.id.exhibitor_search_sector_layaout, "field 'searchSectorLayout'");
    target.searchNomenclatureLayout = finder.findRequiredView(source, R.id.exhibitor_search_nomenclature_layaout, "field 'searchNomenclatureLayout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding that was already cleared has no target, so a second unbind is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forloader = null;
    target.progressBar = null;
    target.showLayout = null;
    target.countryLayout = null;
    target.nomenclatureLayout = null;
    target.sectorLayout = null;
    target.showSelectedLayout = null;
    target.countrySelectedLayout = null;
    target.nomenclatureSelectedLayout = null;
    target.sectorSelectedLayout = null;
    target.showDelete = null;
    target.countryDelete = null;
    target.nomenclatureDelete = null;
    target.sectorDelete = null;
    target.fragmentLayout = null;
    target.showText = null;
    target.countryText = null;
    target.nomenclatureText = null;
    target.sectorText = null;
    target.fragmentHolder = null;
    target.searchSectorLayout = null;
    target.searchNomenclatureLayout = null;

    // Removing the listeners drops their hold on the fragment, which each anonymous listener keeps
    // in order to call its handler.
    showDeleteView.setOnClickListener(null);
    showDeleteView = null;
    countryDeleteView.setOnClickListener(null);
    countryDeleteView = null;
    nomenclatureDeleteView.setOnClickListener(null);
    nomenclatureDeleteView = null;
    sectorDeleteView.setOnClickListener(null);
    sectorDeleteView = null;

    // Clearing the target last marks this binding as used up for the guard above.
    this.target = null;
  }
}
