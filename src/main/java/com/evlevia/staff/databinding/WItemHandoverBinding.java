/*
 * Holds the LinearLayout root of w_item_handover and four of its TextViews in final fields. Both
 * inflate overloads produce a tree and pass it to bind. bind resolves the four views by ID in
 * order before it constructs the binding. If a view is missing, bind reports the first absent ID
 * through a NullPointerException.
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

public final class WItemHandoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCompany;

  @NonNull
  public final TextView fieldHandoverDate;

  @NonNull
  public final TextView fieldHandoverno;

  @NonNull
  public final TextView fieldQty;

  /**
   * Private so that construction always follows bind's null checks.
   */
  private WItemHandoverBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCompany,
      @NonNull TextView fieldHandoverDate, @NonNull TextView fieldHandoverno,
      @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldCompany = fieldCompany;
    this.fieldHandoverDate = fieldHandoverDate;
    this.fieldHandoverno = fieldHandoverno;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens afterwards and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.w_item_handover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use the exact IDs, including the capitalised field_Company, so the layout must declare
   * that spelling.
   */
  @NonNull
  public static WItemHandoverBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.field_Company;
      TextView fieldCompany = rootView.findViewById(id);
      if (fieldCompany == null) {
        break missingId;
      }

      id = R.id.field_handover_date;
      TextView fieldHandoverDate = rootView.findViewById(id);
      if (fieldHandoverDate == null) {
        break missingId;
      }

      id = R.id.field_handoverno;
      TextView fieldHandoverno = rootView.findViewById(id);
      if (fieldHandoverno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new WItemHandoverBinding((LinearLayout) rootView, fieldCompany, fieldHandoverDate,
          fieldHandoverno, fieldQty);
    }
    // Example: if field_Company is present but field_handover_date is not, id is
    // R.id.field_handover_date when the block exits, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
