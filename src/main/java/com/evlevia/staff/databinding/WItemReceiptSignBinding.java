/*
 * Binds the w_item_receipt_sign layout, a LinearLayout root holding eight TextViews, to typed
 * public fields. Both inflate overloads end in bind. bind looks up each view by id in a fixed
 * order and builds the binding only when all eight are found. Otherwise it throws, naming the
 * first id it could not find. Callers then fill the fields with text and place getRoot() in their
 * view hierarchy.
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

public final class WItemReceiptSignBinding implements ViewBinding {
  /**
   * The layout root. bind casts the given view to LinearLayout, so a root of any other type fails
   * there with a ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCarnumber;

  @NonNull
  public final TextView fieldCratedate;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldReceiptDatePlan;

  @NonNull
  public final TextView fieldReceiptpersone;

  @NonNull
  public final TextView fieldSupplierdeliveryno;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. All fields are
   * final, which ties the binding to one view tree for its whole life.
   */
  private WItemReceiptSignBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCarnumber,
      @NonNull TextView fieldCratedate, @NonNull TextView fieldHousecode,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldQty,
      @NonNull TextView fieldReceiptDatePlan, @NonNull TextView fieldReceiptpersone,
      @NonNull TextView fieldSupplierdeliveryno) {
    this.rootView = rootView;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldCratedate = fieldCratedate;
    this.fieldHousecode = fieldHousecode;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldReceiptDatePlan = fieldReceiptDatePlan;
    this.fieldReceiptpersone = fieldReceiptpersone;
    this.fieldSupplierdeliveryno = fieldSupplierdeliveryno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemReceiptSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params. The root's
    // layout attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemReceiptSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params. Whether
    // the row actually joins the parent is decided by the single addView below.
    View root = inflater.inflate(R.layout.w_item_receipt_sign, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    // Both inflate paths go through bind, so they share its lookups and its missing-view error.
    return bind(root);
  }

  @NonNull
  public static WItemReceiptSignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. If field_carnumber is found but
      // field_cratedate is not, id still holds R.id.field_cratedate when the block is left. Only
      // that one is reported, even if later views are missing too.
      id = R.id.field_carnumber;
      TextView fieldCarnumber = rootView.findViewById(id);
      if (fieldCarnumber == null) {
        break missingId;
      }

      id = R.id.field_cratedate;
      TextView fieldCratedate = rootView.findViewById(id);
      if (fieldCratedate == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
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

      id = R.id.field_receipt_date_plan;
      TextView fieldReceiptDatePlan = rootView.findViewById(id);
      if (fieldReceiptDatePlan == null) {
        break missingId;
      }

      id = R.id.field_receiptpersone;
      TextView fieldReceiptpersone = rootView.findViewById(id);
      if (fieldReceiptpersone == null) {
        break missingId;
      }

      id = R.id.field_supplierdeliveryno;
      TextView fieldSupplierdeliveryno = rootView.findViewById(id);
      if (fieldSupplierdeliveryno == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views. The constructor's non-null fields
      // therefore hold.
      return new WItemReceiptSignBinding((LinearLayout) rootView, fieldCarnumber, fieldCratedate,
          fieldHousecode, fieldOrderno, fieldQty, fieldReceiptDatePlan, fieldReceiptpersone,
          fieldSupplierdeliveryno);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the error shows a
    // readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
