/*
 * Binds the LinearLayout row from whgtu_item_receipt_detail and exposes its eight TextViews as
 * final fields. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * each child by id in a fixed order and builds the object only when all eight exist. If one is
 * missing, bind throws a NullPointerException naming that id. Nothing is reassigned after
 * construction, and getRoot returns the view bind was given.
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

public final class WhgtuItemReceiptDetailBinding implements ViewBinding {
  /**
   * Top view of the row. bind casts it, so the layout's root element must be a LinearLayout or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is the child whose id matches its name, for example fieldTotalQtyscan from
   * R.id.field_total_qtyscan.
   */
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

  @NonNull
  public final TextView fieldQtyInUnit;

  @NonNull
  public final TextView fieldQtydelivery;

  @NonNull
  public final TextView fieldTotalQtyscan;

  /**
   * Only bind reaches this constructor, and only after all eight lookups have returned views, so
   * every field is non-null.
   */
  private WhgtuItemReceiptDetailBinding(@NonNull LinearLayout rootView,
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
  public static WhgtuItemReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuItemReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. The parent only supplies layout params here, and
    // addView attaches the root afterwards when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.whgtu_item_receipt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuItemReceiptDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in field order. If field_qty and field_qtydelivery are both missing, the
    // exception names field_qty, because it is checked earlier.
    missingId: {
      id = R.id.field_boxtype;
      // findViewById searches the root and every descendant, so a TextView nested inside an inner
      // group still matches.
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

      id = R.id.field_qtydelivery;
      TextView fieldQtydelivery = rootView.findViewById(id);
      if (fieldQtydelivery == null) {
        break missingId;
      }

      id = R.id.field_total_qtyscan;
      TextView fieldTotalQtyscan = rootView.findViewById(id);
      if (fieldTotalQtyscan == null) {
        break missingId;
      }

      // Reached only once all eight views are found. A matching view that is not a TextView would
      // already have thrown a ClassCastException on assignment.
      return new WhgtuItemReceiptDetailBinding((LinearLayout) rootView, fieldBoxtype, fieldModel,
          fieldProductcode, fieldProductname, fieldQty, fieldQtyInUnit, fieldQtydelivery,
          fieldTotalQtyscan);
    }
    // getResourceName turns the int id that failed into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
