/*
 * Binds the eight TextViews of the R.layout.wh_item_receipt layout, rooted at a LinearLayout, to
 * one object so a caller can fill them directly. inflate creates the tree, may add it to a parent,
 * and then passes the root to bind. bind looks up every id before the private constructor runs. If
 * any lookup fails, bind throws an exception whose message carries the resource name of the first
 * id not found.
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

/**
 * Fields are final and set once, so a binding keeps referring to the same views for its whole
 * life.
 */
public final class WhItemReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after bind; resolved from id field_bianci.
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

  private WhItemReceiptBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBianci,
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
    // The root handed to bind, after its LinearLayout cast.
    return rootView;
  }

  @NonNull
  public static WhItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. It is added separately below, so
    // root stays the layout's own root.
    View root = inflater.inflate(R.layout.wh_item_receipt, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemReceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups are made under rootView in a fixed order, and the first null sends control past the
    // return. For example, with field_qty absent, the checks for bianci, carnumber and orderno
    // pass, the fourth breaks with id set to field_qty, and the remaining four ids are never
    // searched.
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

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new WhItemReceiptBinding((LinearLayout) rootView, fieldBianci, fieldCarnumber,
          fieldOrderno, fieldQty, fieldReceiptDateActual, fieldReceiptpersone,
          fieldSupplierdeliveryno, fieldSuppliername);
    }
    // Turns the stored id into its full resource name so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
