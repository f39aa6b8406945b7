/*
 * Connects SuggestionActivity's annotated fields to the layout and resources. The constructor
 * looks up the required list view by id and resolves the primary-dark color against the theme.
 * unbind clears the view reference and the stored target, and calling it a second time throws
 * IllegalStateException.
 */
package com.norvevio.industrie.view.suggestion;

import android.content.res.Resources;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.norvevio.industrie.R;

public class SuggestionActivity_ViewBinding<T extends SuggestionActivity>
    implements Unbinder {
  protected T target;

  public SuggestionActivity_ViewBinding(T target, Finder finder, Object source,
      Resources res, Resources.Theme theme) {
    this.target = target;

    target.expandableListView = finder.findRequiredViewAsType(source, R.id.list_view,
        "field 'expandableListView'", ExpandableListView.class);
    target.purple = Utils.getColor(res, theme, R.color.colorPrimaryDark);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandableListView = null;

    this.target = null;
  }
}
