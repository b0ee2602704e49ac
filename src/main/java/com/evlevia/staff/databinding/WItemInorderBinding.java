/*
 * Binds the layout w_item_inorder to six final TextView fields plus its LinearLayout root, so
 * views are looked up once rather than on each use. The inflate overloads build the tree and end
 * in bind. bind walks the required IDs in a fixed order and passes the results to the private
 * constructor. A missing view stops bind at that ID, and it throws a NullPointerException naming
 * it, so callers never receive a binding with null fields.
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

public final class WItemInorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView fieldSupplierdeliveryno;

  /**
   * Private; every argument has already been verified non-null by bind.
   */
  private WItemInorderBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCratedate,
      @NonNull TextView fieldHousecode, @NonNull TextView fieldOrderno, @NonNull TextView fieldQty,
      @NonNull TextView fieldReceiptDatePlan, @NonNull TextView fieldSupplierdeliveryno) {
    this.rootView = rootView;
    this.fieldCratedate = fieldCratedate;
    this.fieldHousecode = fieldHousecode;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldReceiptDatePlan = fieldReceiptDatePlan;
    this.fieldSupplierdeliveryno = fieldSupplierdeliveryno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached root with no layout params from any container.
   */
  @NonNull
  public static WItemInorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemInorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets layout params come from parent while the add stays under this
    // method's control. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.w_item_inorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is checked right after its lookup, so later lookups never run once one fails.
   */
  @NonNull
  public static WItemInorderBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    missingId: {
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

      id = R.id.field_supplierdeliveryno;
      TextView fieldSupplierdeliveryno = rootView.findViewById(id);
      if (fieldSupplierdeliveryno == null) {
        break missingId;
      }

      // Needs the root view itself to be a LinearLayout; another type throws ClassCastException
      // here.
      return new WItemInorderBinding((LinearLayout) rootView, fieldCratedate, fieldHousecode,
          fieldOrderno, fieldQty, fieldReceiptDatePlan, fieldSupplierdeliveryno);
    }
    // Example: if field_cratedate through field_qty resolve but field_receipt_date_plan does not,
    // id holds R.id.field_receipt_date_plan, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
