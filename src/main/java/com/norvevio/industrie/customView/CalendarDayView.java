/*
 * Shows a date as a day number and a short month name. setDate takes the date as a string and
 * writes both text views. bindOn gets that string from a bound object through the attribute read
 * in the constructors.
 */
package com.norvevio.industrie.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevio.android.wazapplib.bindable.Bindable;
import com.norvevio.android.wazapplib.bindable.ObjectBinder;
import com.norvevio.industrie.R;
import com.norvevio.industrie.tools.DateTools;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarDayView extends LinearLayout implements Bindable {

  private ObjectBinder binder;
  @BindView(R.id.custom_calendayDayView_day) TextView dayView;
  @BindView(R.id.custom_calendayDayView_month) TextView monthView;

  private String binding;

  public CalendarDayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();

    TypedArray a = context.obtainStyledAttributes(attrs, com.norvevio.android.wazapplib.R.styleable.Bindable);
    // Null when unset, and bindOn then does nothing.
    binding = a.getString(com.norvevio.android.wazapplib.R.styleable.Bindable_bindAttr);

    a.recycle();
  }

  public CalendarDayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();

    TypedArray a = context.obtainStyledAttributes(attrs, com.norvevio.android.wazapplib.R.styleable.Bindable);
    binding = a.getString(com.norvevio.android.wazapplib.R.styleable.Bindable_bindAttr);

    a.recycle();
  }

  /**
   * This constructor reads no attributes, so binding stays null and bindOn never changes the view.
   */
  public CalendarDayView(Context context) {
    super(context);
    init();
  }

  private void init() {
    // The layout is inflated into this view first, so the bind step below can find its two text
    // views.
    LayoutInflater.from(getContext()).inflate(R.layout.custom_calendar_day_view, this, true);
    // In the layout editor the views are not bound, so dayView and monthView stay null there.
    if (!isInEditMode()) {
      ButterKnife.bind(this);
    }
  }

  /**
   * day must be an epoch time in milliseconds as decimal text; anything else makes parseLong
   * throw. A null day leaves both views unchanged.
   */
  public void setDate(String day) {
    if (day != null) {
      Calendar calendar = Calendar.getInstance(Locale.FRANCE);
      calendar.setTime(new Date(Long.parseLong(day)));

      String dayText = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
      // MONTH is zero-based: January gives 0 and is used as the key into monthNames.
      int monthNumber = calendar.get(Calendar.MONTH);
      int monthNameRes = DateTools.monthNames.get(monthNumber);
      // Keeps the first three characters, so a resource that reads janvier shows jan. A name
      // shorter than three characters throws.
      String monthTrim = getContext().getString(monthNameRes).substring(0, 3);
      dayView.setText(dayText);
      monthView.setText(monthTrim);
    }

  }

  @Override
  public void bindOn(Object objectContainer) {
    if (binding != null) {
      // The binder is created on the first bind and reused afterwards.
      if (binder == null) {
        binder = new ObjectBinder();
      }
      // The bound value must be a String or the cast throws; a null result leaves the display as
      // it is.
      String val = (String) binder.autoBind(objectContainer, binding, this);
      setDate(val);
    }
  }
}
