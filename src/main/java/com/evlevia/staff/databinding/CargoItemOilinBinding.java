/*
 * Wraps the cargo_item_oilin layout: inflate creates it and passes the root to bind. bind requires
 * three TextView children and a LinearLayout root, and throws, naming the first absent ID, if a
 * child cannot be found.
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

public final class CargoItemOilinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldNumber;

  private CargoItemOilinBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldId, @NonNull TextView fieldNumber) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldId = fieldId;
    this.fieldNumber = fieldNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoItemOilinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoItemOilinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned view is always the layout root that bind
    // needs, not parent.
    View root = inflater.inflate(R.layout.cargo_item_oilin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoItemOilinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order barcode, id, number; the break leaves id at the first one that
    // returned null, e.g. R.id.field_number if only that view is absent.
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_id;
      TextView fieldId = rootView.findViewById(id);
      if (fieldId == null) {
        break missingId;
      }

      id = R.id.field_number;
      TextView fieldNumber = rootView.findViewById(id);
      if (fieldNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CargoItemOilinBinding((LinearLayout) rootView, fieldBarcode, fieldId, fieldNumber);
    }
    // Only reachable through a break, so id always holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
