/*
 * Binds the LinearLayout row from whgtu_item_receipt and holds its eight TextViews as final fields
 * for callers to fill. Each inflate overload inflates the layout and passes the root to bind. bind
 * finds every child by id, in the order the fields are declared, and builds the object only after
 * all eight are found. On the first miss it throws a NullPointerException whose message names that
 * id, and no binding is returned.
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

public final class WhgtuItemReceiptBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to LinearLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView field matches an id of the same name, for example fieldBianci from
   * R.id.field_bianci and fieldReceiptDateActual from R.id.field_receipt_date_actual.
   */
  @NonNull
  public final TextView fieldBianci;

  @NonNull
  public final TextView fieldCarnumber;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldReceiptDateActual;

  @NonNull
  public final TextView fieldReceiptpersone;

  @NonNull
  public final TextView fieldSupplierdeliveryno;

  @NonNull
  public final TextView fieldSuppliername;

  /**
   * Private; only bind calls it, after every lookup has returned a view, so no field is null.
   */
  private WhgtuItemReceiptBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBianci,
      @NonNull TextView fieldCarnumber, @NonNull TextView fieldOrderno, @NonNull TextView fieldQty,
      @NonNull TextView fieldReceiptDateActual, @NonNull TextView fieldReceiptpersone,
      @NonNull TextView fieldSupplierdeliveryno, @NonNull TextView fieldSuppliername) {
    this.rootView = rootView;
    this.fieldBianci = fieldBianci;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldReceiptDateActual = fieldReceiptDateActual;
    this.fieldReceiptpersone = fieldReceiptpersone;
    this.fieldSupplierdeliveryno = fieldSupplierdeliveryno;
    this.fieldSuppliername = fieldSuppliername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, but a given parent still supplies layout params. If
    // attachToParent is true, addView attaches the root afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.whgtu_item_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuItemReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Checks run in field order. With field_orderno and field_suppliername both absent, the error
    // names field_orderno, because it is reached first.
    missingId: {
      id = R.id.field_bianci;
      // findViewById searches the whole subtree under the root, so nested children are found as
      // well.
      TextView fieldBianci = rootView.findViewById(id);
      if (fieldBianci == null) {
        break missingId;
      }

      id = R.id.field_carnumber;
      TextView fieldCarnumber = rootView.findViewById(id);
      if (fieldCarnumber == null) {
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

      id = R.id.field_receipt_date_actual;
      TextView fieldReceiptDateActual = rootView.findViewById(id);
      if (fieldReceiptDateActual == null) {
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

      id = R.id.field_suppliername;
      TextView fieldSuppliername = rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      // Reached only after eight successful lookups. A matching view that is not a TextView would
      // already have thrown a ClassCastException on assignment.
      return new WhgtuItemReceiptBinding((LinearLayout) rootView, fieldBianci, fieldCarnumber,
          fieldOrderno, fieldQty, fieldReceiptDateActual, fieldReceiptpersone,
          fieldSupplierdeliveryno, fieldSuppliername);
    }
    // getResourceName converts the int id of the failed lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
