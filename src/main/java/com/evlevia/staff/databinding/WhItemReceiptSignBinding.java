/*
 * Holds the eight TextViews of the wh_item_receipt_sign layout, found by id beneath its root
 * LinearLayout, so code filling in a row can reach each field directly. Creation goes inflate,
 * then bind, then the private constructor. inflate builds the view tree and optionally attaches
 * it, and bind checks each id in turn before building the object, so no instance exists with a
 * null field.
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

public final class WhItemReceiptSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Only bind calls this, after each view has been checked non-null, so the constructor itself
   * does no checks.
   */
  private WhItemReceiptSignBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBianci,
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
    // Hands back the root captured by bind, the view to add to a container; all the field views
    // lie inside it.
    return rootView;
  }

  @NonNull
  public static WhItemReceiptSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent layout params; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemReceiptSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by addView below instead,
    // so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.wh_item_receipt_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemReceiptSignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Order matters only for the error: the first id in this sequence not found under rootView
      // is the one named, since id is assigned just before each lookup.
      id = R.id.field_bianci;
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

      // Reached only when all eight lookups succeeded; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new WhItemReceiptSignBinding((LinearLayout) rootView, fieldBianci, fieldCarnumber,
          fieldOrderno, fieldQty, fieldReceiptDateActual, fieldReceiptpersone,
          fieldSupplierdeliveryno, fieldSuppliername);
    }
    // The message gives the resource name, such as the package-qualified form of field_bianci,
    // rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
