/*
 * Binds a parts_item_inorder layout, whose root must be a LinearLayout, to its six TextViews.
 * Inflation passes through inflate, which may add the root to a parent, and then through bind.
 * bind looks up each id in a fixed order and stops at the first one that is missing, throwing an
 * exception with its resource name. Otherwise it builds an immutable binding in which every field
 * is non-null.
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

public final class PartsItemInorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id field_cratedate. All six view fields are assigned once, in the private
   * constructor, which only bind calls.
   */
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

  private PartsItemInorderBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCratedate,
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

  @NonNull
  public static PartsItemInorderBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent: the root is returned unattached and without LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemInorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; attaching is kept out of the
    // inflater so that it returns the root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.parts_item_inorder, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView. Because the
    // view is added before bind, a later bind failure leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemInorderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The order of the six lookups sets which id is reported. For example, if field_orderno and
      // field_qty are both absent, field_orderno is named, since it is checked first.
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

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // view is not a LinearLayout.
      return new PartsItemInorderBinding((LinearLayout) rootView, fieldCratedate, fieldHousecode,
          fieldOrderno, fieldQty, fieldReceiptDatePlan, fieldSupplierdeliveryno);
    }
    // The message uses the resource name of the id, not its number, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
