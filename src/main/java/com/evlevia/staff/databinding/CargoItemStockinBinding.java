/*
 * Holds typed references to the eight TextViews of the cargo_item_stockin layout, so a caller can
 * fill one row without searching the view tree again. Both inflate overloads expand that layout
 * and hand the new view to bind. bind finds each required id under the root and builds the
 * instance, or throws if any id is absent. getRoot returns the same LinearLayout that bind
 * received, and every field is final once the constructor has run.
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

public final class CargoItemStockinBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to LinearLayout, so the layout's outermost element must
   * be a LinearLayout or binding fails with ClassCastException.
   */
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
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private CargoItemStockinBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBianci,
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
  public static CargoItemStockinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no container layout params for the root, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoItemStockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params for the root;
    // attaching is left false here and done by hand below.
    View root = inflater.inflate(R.layout.cargo_item_stockin, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoItemStockinBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id holding the first view that was
    // not found. For example, if field_orderno is absent, the lookups for field_bianci and
    // field_carnumber succeed and the error names field_orderno.
    missingId: {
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

      return new CargoItemStockinBinding((LinearLayout) rootView, fieldBianci, fieldCarnumber,
          fieldOrderno, fieldQty, fieldReceiptDateActual, fieldReceiptpersone,
          fieldSupplierdeliveryno, fieldSuppliername);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
