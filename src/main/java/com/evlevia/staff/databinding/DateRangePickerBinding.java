/*
 * Exposes the two DatePicker views of layout date_range_picker, datePickerEnd and datePickerStart,
 * under a LinearLayout root. inflate creates the tree and passes it to bind, which looks up both
 * pickers by id and throws if either is absent. Nothing here reads the two pickers' dates or
 * relates them to each other.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class DateRangePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePickerEnd;

  @NonNull
  public final DatePicker datePickerStart;

  private DateRangePickerBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePickerEnd, @NonNull DatePicker datePickerStart) {
    this.rootView = rootView;
    this.datePickerEnd = datePickerEnd;
    this.datePickerStart = datePickerStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in the inflater call, so the layout root is returned, not the
    // parent; a given parent only lends layout params.
    View root = inflater.inflate(R.layout.date_range_picker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateRangePickerBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // datePickerEnd is checked before datePickerStart, so when both are missing the message names
    // datePickerEnd.
    missingId: {
      id = R.id.datePickerEnd;
      DatePicker datePickerEnd = rootView.findViewById(id);
      if (datePickerEnd == null) {
        break missingId;
      }

      id = R.id.datePickerStart;
      DatePicker datePickerStart = rootView.findViewById(id);
      if (datePickerStart == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DateRangePickerBinding((LinearLayout) rootView, datePickerEnd, datePickerStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
