/*
 * Wraps the dialog_date_select layout in typed fields. Both inflate paths build the view tree and
 * hand its root to bind. bind finds the cancel and confirm texts, the DatePicker and the title by
 * ID, then stores them with the root. A missing child view stops construction with an exception,
 * so every field of a returned instance is non-null.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * A view binding class for the layout {@code dialog_date_select.xml}.
 * Provides direct access to all widgets and views with IDs.
 */
public final class DialogDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ddsCancelTv;

  @NonNull
  public final TextView ddsConfirmTv;

  @NonNull
  public final DatePicker ddsDatepicker;

  @NonNull
  public final TextView ddsTitle;

  private DialogDateSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView ddsCancelTv,
      @NonNull TextView ddsConfirmTv, @NonNull DatePicker ddsDatepicker,
      @NonNull TextView ddsTitle) {
    this.rootView = rootView;
    this.ddsCancelTv = ddsCancelTv;
    this.ddsConfirmTv = ddsConfirmTv;
    this.ddsDatepicker = ddsDatepicker;
    this.ddsTitle = ddsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root that parent's layout
    // params without attaching it. The addView below then attaches it, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id naming the first
    // missing view. Views are checked in the order cancel, confirm, date picker, title.
    missingId: {
      id = R.id.dds_cancel_tv;
      TextView ddsCancelTv = (TextView) rootView.findViewById(id);
      if (ddsCancelTv == null) {
        break missingId;
      }

      id = R.id.dds_confirm_tv;
      TextView ddsConfirmTv = (TextView) rootView.findViewById(id);
      if (ddsConfirmTv == null) {
        break missingId;
      }

      id = R.id.dds_datepicker;
      DatePicker ddsDatepicker = (DatePicker) rootView.findViewById(id);
      if (ddsDatepicker == null) {
        break missingId;
      }

      id = R.id.dds_title;
      TextView ddsTitle = (TextView) rootView.findViewById(id);
      if (ddsTitle == null) {
        break missingId;
      }

      return new DialogDateSelectBinding((LinearLayout) rootView, ddsCancelTv, ddsConfirmTv,
          ddsDatepicker, ddsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
