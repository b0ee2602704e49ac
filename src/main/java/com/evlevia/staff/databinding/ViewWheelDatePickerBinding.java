/*
 * Gives typed access to the views of the view_wheel_date_picker layout: a LinearLayout root, day,
 * month and year wheel pickers, and three TextViews. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up each child by id and calls the private
 * constructor only when all six are found. A binding can therefore come from inflating a new tree
 * or from binding one that already exists, and getRoot hands back the root for placing on screen.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;
import com.evlevia.staff.widget.wheelpicker.widgets.WheelDayPicker;
import com.evlevia.staff.widget.wheelpicker.widgets.WheelMonthPicker;
import com.evlevia.staff.widget.wheelpicker.widgets.WheelYearPicker;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding from this class never holds a null view.
 */
public final class ViewWheelDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelDayPicker wheelDatePickerDay;

  @NonNull
  public final TextView wheelDatePickerDayTv;

  @NonNull
  public final WheelMonthPicker wheelDatePickerMonth;

  @NonNull
  public final TextView wheelDatePickerMonthTv;

  @NonNull
  public final WheelYearPicker wheelDatePickerYear;

  @NonNull
  public final TextView wheelDatePickerYearTv;

  private ViewWheelDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelDayPicker wheelDatePickerDay, @NonNull TextView wheelDatePickerDayTv,
      @NonNull WheelMonthPicker wheelDatePickerMonth, @NonNull TextView wheelDatePickerMonthTv,
      @NonNull WheelYearPicker wheelDatePickerYear, @NonNull TextView wheelDatePickerYearTv) {
    this.rootView = rootView;
    this.wheelDatePickerDay = wheelDatePickerDay;
    this.wheelDatePickerDayTv = wheelDatePickerDayTv;
    this.wheelDatePickerMonth = wheelDatePickerMonth;
    this.wheelDatePickerMonthTv = wheelDatePickerMonthTv;
    this.wheelDatePickerYear = wheelDatePickerYear;
    this.wheelDatePickerYearTv = wheelDatePickerYearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, the type bind casts the root to, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent is passed only so the root gets layout params from
    // it, and the inflated root, not the parent, is returned for binding.
    View root = inflater.inflate(R.layout.view_wheel_date_picker, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id holding the id that failed.
    // Lookups run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.wheel_date_picker_day;
      WheelDayPicker wheelDatePickerDay = rootView.findViewById(id);
      if (wheelDatePickerDay == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_day_tv;
      TextView wheelDatePickerDayTv = rootView.findViewById(id);
      if (wheelDatePickerDayTv == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_month;
      WheelMonthPicker wheelDatePickerMonth = rootView.findViewById(id);
      if (wheelDatePickerMonth == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_month_tv;
      TextView wheelDatePickerMonthTv = rootView.findViewById(id);
      if (wheelDatePickerMonthTv == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_year;
      WheelYearPicker wheelDatePickerYear = rootView.findViewById(id);
      if (wheelDatePickerYear == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_year_tv;
      TextView wheelDatePickerYearTv = rootView.findViewById(id);
      if (wheelDatePickerYearTv == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ViewWheelDatePickerBinding((LinearLayout) rootView, wheelDatePickerDay,
          wheelDatePickerDayTv, wheelDatePickerMonth, wheelDatePickerMonthTv, wheelDatePickerYear,
          wheelDatePickerYearTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
