/*
 * Binds a parts_item_handover layout, whose root must be a LinearLayout, to its four TextViews
 * held in final fields. The inflate overloads inflate the layout, optionally add it to a parent,
 * and then call bind. bind looks up each id in a fixed order and throws on the first that is
 * missing, so any returned binding has every field set.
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

public final class PartsItemHandoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view whose id is field_Company, with a capital C; the lookup in bind uses that exact
   * id.
   */
  @NonNull
  public final TextView fieldCompany;

  @NonNull
  public final TextView fieldHandoverDate;

  @NonNull
  public final TextView fieldHandoverno;

  @NonNull
  public final TextView fieldQty;

  private PartsItemHandoverBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCompany,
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
  public static PartsItemHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the root from getRoot wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root LayoutParams that match the parent
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.parts_item_handover, parent, false);
    // Attaching happens before bind runs, so if bind then throws, the root stays in the parent. A
    // null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemHandoverBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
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

      // Only reached when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PartsItemHandoverBinding((LinearLayout) rootView, fieldCompany, fieldHandoverDate,
          fieldHandoverno, fieldQty);
    }
    // For the message, the numeric id is turned into its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
