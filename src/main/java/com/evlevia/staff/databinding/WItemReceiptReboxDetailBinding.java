/*
 * Binds a w_item_receipt_rebox_detail row by finding its eight TextViews, fieldBoxtype through
 * fieldTotalQtyscan, under a LinearLayout root. Rows come either from one of the inflate
 * overloads, both of which end in bind, or from bind applied to an existing view. bind returns a
 * complete binding only after every lookup succeeds; the first absent view stops it and produces a
 * NullPointerException. The root and its children are held in final fields set once by the private
 * constructor.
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

public final class WItemReceiptReboxDetailBinding implements ViewBinding {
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
   * Bound to R.id.field_qty_in_unit; this view and fieldQty have different ids.
   */
  @NonNull
  public final TextView fieldQtyInUnit;

  @NonNull
  public final TextView fieldQtydelivery;

  /**
   * Bound to R.id.field_total_qtyscan.
   */
  @NonNull
  public final TextView fieldTotalQtyscan;

  /**
   * Called only from bind, after each of the eight lookups has returned a view.
   */
  private WItemReceiptReboxDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBoxtype, @NonNull TextView fieldModel,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull TextView fieldQty, @NonNull TextView fieldQtyInUnit,
      @NonNull TextView fieldQtydelivery, @NonNull TextView fieldTotalQtyscan) {
    this.rootView = rootView;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyInUnit = fieldQtyInUnit;
    this.fieldQtydelivery = fieldQtydelivery;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemReceiptReboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and its root layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemReceiptReboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside the inflater; the explicit addView below does it, so bind
    // gets the row's own root.
    View root = inflater.inflate(R.layout.w_item_receipt_rebox_detail, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemReceiptReboxDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the id that failed: if
    // field_qtydelivery is the first absent view, the first six are found, id equals
    // R.id.field_qtydelivery, and field_total_qtyscan is never checked.
    missingId: {
      id = R.id.field_boxtype;
      // This cast throws ClassCastException if the view with this id is not a TextView.
      TextView fieldBoxtype = (TextView) rootView.findViewById(id);
      if (fieldBoxtype == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = (TextView) rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = (TextView) rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = (TextView) rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_in_unit;
      TextView fieldQtyInUnit = (TextView) rootView.findViewById(id);
      if (fieldQtyInUnit == null) {
        break missingId;
      }

      id = R.id.field_qtydelivery;
      TextView fieldQtydelivery = (TextView) rootView.findViewById(id);
      if (fieldQtydelivery == null) {
        break missingId;
      }

      id = R.id.field_total_qtyscan;
      TextView fieldTotalQtyscan = (TextView) rootView.findViewById(id);
      if (fieldTotalQtyscan == null) {
        break missingId;
      }

      // All eight children are present here; only a root that is not a LinearLayout can still
      // fail, at this cast.
      return new WItemReceiptReboxDetailBinding((LinearLayout) rootView, fieldBoxtype, fieldModel,
          fieldProductcode, fieldProductname, fieldQty, fieldQtyInUnit, fieldQtydelivery,
          fieldTotalQtyscan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException text ends with a name such as "com.evlevia.staff:id/field_boxtype",
    // read from the root view's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
