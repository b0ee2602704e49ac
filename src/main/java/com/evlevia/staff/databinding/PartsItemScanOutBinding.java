/*
 * Connects the parts_item_scan_out layout to six TextView fields, so a caller can fill one row
 * without calling findViewById. inflate builds the tree and may add it to a parent before handing
 * it to bind. bind resolves the views in a fixed order and constructs the object only when every
 * one is present. The first missing id ends binding with a NullPointerException that names it.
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

public final class PartsItemScanOutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The six public fields refer to views found inside
   * this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  /**
   * Only bind reaches this constructor, after it has found all six views.
   */
  private PartsItemScanOutBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldHousecode,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno, @NonNull TextView fieldQty,
      @NonNull TextView fieldSuppliercode, @NonNull TextView fieldSuppliername) {
    this.rootView = rootView;
    this.fieldHousecode = fieldHousecode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemScanOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or parent-derived LayoutParams, so the caller decides where
    // the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemScanOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the row root itself and not the parent.
    View root = inflater.inflate(R.layout.parts_item_scan_out, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemScanOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is saved before its lookup, so a break keeps the id that failed. If field_orderdate
    // is missing, for example, id is R.id.field_orderdate and the last four lookups are skipped.
    missingId: {
      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_orderdate;
      TextView fieldOrderdate = rootView.findViewById(id);
      if (fieldOrderdate == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_suppliername;
      TextView fieldSuppliername = rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PartsItemScanOutBinding((LinearLayout) rootView, fieldHousecode, fieldOrderdate,
          fieldOrderno, fieldQty, fieldSuppliercode, fieldSuppliername);
    }
    // For a missing quantity view, the message ends with a name like "com.evlevia.staff:id/field_qty".
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix and the resource name are joined with concat, and the exception travels up
    // through bind or inflate to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
