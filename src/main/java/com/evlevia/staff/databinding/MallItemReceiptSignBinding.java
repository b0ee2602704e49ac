/*
 * Holds typed references to the eight TextViews of the mall_item_receipt_sign layout, whose root
 * must be a LinearLayout. Both inflate overloads build that layout's view tree without attaching
 * it, add it to a parent only if asked, and hand the root to bind. bind looks up each child by id
 * in a fixed order and either returns a new instance over the root and those views or throws for
 * the first one that is absent. Every reference is final, so an instance stays tied to the one
 * view tree it was bound to.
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

public final class MallItemReceiptSignBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is the same View object passed to bind, cast to
   * LinearLayout.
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
   * Private, so instances come only from bind, after each of the eight lookups has returned a
   * non-null view.
   */
  private MallItemReceiptSignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCarnumber, @NonNull TextView fieldCratedate,
      @NonNull TextView fieldHousecode, @NonNull TextView fieldOrderno, @NonNull TextView fieldQty,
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
  public static MallItemReceiptSignBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemReceiptSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, because inflate with true would return the
    // parent rather than the layout's root, and bind would then search the wrong view; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.mall_item_receipt_sign, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemReceiptSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If field_cratedate and field_qty were both absent, only field_cratedate would be reported,
    // because it is looked up first.
    missingId: {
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

      // Reached only once all eight views are found.
      return new MallItemReceiptSignBinding((LinearLayout) rootView, fieldCarnumber, fieldCratedate,
          fieldHousecode, fieldOrderno, fieldQty, fieldReceiptDatePlan, fieldReceiptpersone,
          fieldSupplierdeliveryno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
