/*
 * Holds the DatePicker dataPicker and the TimePicker timerPicker of layout dialog_date_picker
 * under a LinearLayout root. Use inflate to create the tree, or call bind on a view that is
 * already inflated. bind looks up both pickers by id and throws a NullPointerException naming the
 * first id not found. The binding only stores the two references and reads no date or time from
 * them.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker dataPicker;

  @NonNull
  public final TimePicker timerPicker;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull DatePicker dataPicker,
      @NonNull TimePicker timerPicker) {
    this.rootView = rootView;
    this.dataPicker = dataPicker;
    this.timerPicker = timerPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // data_picker is searched first; if it and timer_picker are both absent, only data_picker is
    // named.
    missingId: {
      id = R.id.data_picker;
      DatePicker dataPicker = rootView.findViewById(id);
      if (dataPicker == null) {
        break missingId;
      }

      id = R.id.timer_picker;
      TimePicker timerPicker = rootView.findViewById(id);
      if (timerPicker == null) {
        break missingId;
      }

      return new DialogDatePickerBinding((LinearLayout) rootView, dataPicker, timerPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
