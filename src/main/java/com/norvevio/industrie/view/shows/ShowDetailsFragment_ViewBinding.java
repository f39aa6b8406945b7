/*
 * Connects ShowDetailsFragment to its layout. The constructor looks up each view named by the
 * fragment's fields in the given source, assigns it, and puts click listeners on the calendar,
 * favorite and share views that forward to the matching handlers. unbind undoes all of it and can
 * only run once.
 */
package com.norvevio.industrie.view.shows;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class ShowDetailsFragment_ViewBinding<T extends ShowDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View calendarButtonView;

  private View favoriteButtonView;

  private View shareButtonView;

  public ShowDetailsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;

    // The findRequired calls throw when the view is absent, and the quoted description names the
    // field in that error.
    target.title = finder.findRequiredViewAsType(source, R.id.show_detail_title, "field 'title'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.show_detail_webview, "field 'webview'", WebView.class);
    target.date = finder.findRequiredViewAsType(source, R.id.show_detail_date, "field 'date'", TextView.class);
    view = finder.findRequiredView(source, R.id.show_calendar, "field 'calendarButton' and method 'onCalendarClic'");
    target.calendarButton = view;
    calendarButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on a previous one, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarClic();
      }
    });
    view = finder.findRequiredView(source, R.id.show_favorite_button, "field 'favoriteButton' and method 'onFavoriteClic'");
    // The view was found untyped because it also receives the listener; castView checks it is a
    // CheckBox before assigning the field.
    target.favoriteButton = finder.castView(view, R.id.show_favorite_button, "field 'favoriteButton'", CheckBox.class);
    favoriteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClic();
      }
    });
    view = finder.findRequiredView(source, R.id.show_share_button, "field 'shareButton' and method 'onShareClick'");
    target.shareButton = view;
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    target.place = finder.findRequiredViewAsType(source, R.id.show_detail_place, "field 'place'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.webview = null;
    target.date = null;
    target.calendarButton = null;
    target.favoriteButton = null;
    target.shareButton = null;
    target.place = null;

    calendarButtonView.setOnClickListener(null);
    calendarButtonView = null;
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;

    this.target = null;
  }
}
