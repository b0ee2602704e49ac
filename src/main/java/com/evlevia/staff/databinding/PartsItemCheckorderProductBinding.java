/*
 * Gives typed access to the parts_item_checkorder_product layout through six final TextView fields
 * and its LinearLayout root. inflate is the usual entry point: it inflates the XML, adds the root
 * to the parent only when asked, and calls bind. bind is also usable on its own for a view that
 * was inflated elsewhere. It checks the IDs in declaration order and aborts on the first absent
 * one.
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

public final class PartsItemCheckorderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  /**
   * Filled from R.id.field_qty_in_unit, which is a separate view from the one bound to field_qty.
   */
  @NonNull
  public final TextView fieldQtyInUnit;

  private PartsItemCheckorderProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBoxtype, @NonNull TextView fieldModel,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull TextView fieldQty, @NonNull TextView fieldQtyInUnit) {
    this.rootView = rootView;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyInUnit = fieldQtyInUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemCheckorderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false. No container is involved, and the caller must
    // add getRoot to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemCheckorderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. The addView
    // below is the only attach step, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.parts_item_checkorder_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemCheckorderProductBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Trace: with the first four views present and field_qty missing, the break leaves id at
    // R.id.field_qty. field_qty_in_unit is then never looked up, so at most one missing ID is
    // reported per call.
    missingId: {
      id = R.id.field_boxtype;
      TextView fieldBoxtype = rootView.findViewById(id);
      if (fieldBoxtype == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_in_unit;
      TextView fieldQtyInUnit = rootView.findViewById(id);
      if (fieldQtyInUnit == null) {
        break missingId;
      }

      // All six views exist once control reaches here. The root must also be a LinearLayout, or
      // this cast throws ClassCastException.
      return new PartsItemCheckorderProductBinding((LinearLayout) rootView, fieldBoxtype,
          fieldModel, fieldProductcode, fieldProductname, fieldQty, fieldQtyInUnit);
    }
    // The int ID is converted to its package:id/name form so the error names the XML ID that is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
