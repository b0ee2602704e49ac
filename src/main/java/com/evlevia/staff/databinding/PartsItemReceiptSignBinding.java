/*
 * Wraps the parts_item_receipt_sign row layout and keeps typed references to its eight TextViews,
 * so a caller can write texts straight into them. Control runs from inflate, which creates the
 * tree and optionally adds it to a parent, into bind, which resolves every view and builds the
 * instance. bind also works on a view tree made elsewhere, provided its root is a LinearLayout.
 * Lookup stops at the first missing id and throws, so a partly bound object is never returned.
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

public final class PartsItemReceiptSignBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned unchanged by getRoot. The other fields all point to
   * descendants of this view, or to the view itself.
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
   * Only bind calls this, after all eight lookups have returned non-null views. The references are
   * stored once and never reassigned.
   */
  private PartsItemReceiptSignBinding(@NonNull LinearLayout rootView,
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
  public static PartsItemReceiptSignBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attaching. The caller must add the
    // returned root to a container, or use it as a standalone view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemReceiptSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed deliberately. With true, inflate would return the parent, and bind would
    // then search the parent and cast it instead of the row root.
    View root = inflater.inflate(R.layout.parts_item_receipt_sign, parent, false);
    if (attachToParent) {
      // addView attaches the root, so the returned binding's root is already in the parent. A null
      // parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemReceiptSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves the id of the first missing view in id.
    // If field_housecode is absent, for example, id is R.id.field_housecode and the five lookups
    // after it are never run.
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

      // The cast throws ClassCastException when the root is some other view type, even with all
      // eight children present.
      return new PartsItemReceiptSignBinding((LinearLayout) rootView, fieldCarnumber, fieldCratedate,
          fieldHousecode, fieldOrderno, fieldQty, fieldReceiptDatePlan, fieldReceiptpersone,
          fieldSupplierdeliveryno);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.evlevia.staff:id/field_qty", so the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that resource name, and the exception goes to
    // whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
