package com.norvevio.industrie.customView;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.norvevio.android.wazapplib.view.customFont.CustomFontTextView;

/**
 * Shows its title in its own centred CustomFontTextView instead of the Toolbar's built-in title.
 */
public class CustomToolbar extends Toolbar {
  private CustomFontTextView title;

  public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public CustomToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CustomToolbar(Context context) {
    super(context);
    init();
  }

  public void init() {
    title = new CustomFontTextView(getContext());
    Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.CENTER;

    title.setLayoutParams(layoutParams);
    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    title.setGravity(Gravity.CENTER);
    addView(title);
    // Sets centring again on the params the title holds after addView.
    Toolbar.LayoutParams addedParams = (Toolbar.LayoutParams) title.getLayoutParams();
    addedParams.gravity = Gravity.CENTER;

    // Moves a title set before init (from XML, by Toolbar's constructor) to the custom view, then
    // empties the built-in title so it never shows beside the custom one. It calls super because
    // the overrides below only touch the custom view.
    title.setText(getTitle());
    super.setTitle("");

  }

  /**
   * Title text goes only to the custom view, never to the built-in title, except while Toolbar's
   * constructor runs, before init has made the custom view: init then moves it over.
   */
  @Override
  public void setTitle(CharSequence title) {
    if (this.title == null) {
      super.setTitle(title);
      return;
    }
    this.title.setText(title);
  }

  @Override
  public void setTitle(@StringRes int resId) {
    title.setText(resId);
  }
}
