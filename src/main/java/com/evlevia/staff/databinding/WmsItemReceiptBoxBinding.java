/*
 * Binds the seven text views of the wms_item_receipt_box layout to typed fields. Each inflate
 * method builds the view tree and passes its root to bind, and callers with their own root can
 * call bind directly. bind finds every required view and constructs the binding only if none is
 * missing. Otherwise it throws a NullPointerException naming the first id it could not find, so a
 * returned binding never holds a null view.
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

public final class WmsItemReceiptBoxBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout before constructing, so getRoot returns it
   * with that concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set only from bind's successful lookups.
   */
  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldProducttype;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuname;

  @NonNull
  public final TextView fieldSuppliersku;

  private WmsItemReceiptBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBrand,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldProducttype,
      @NonNull TextView fieldQty, @NonNull TextView fieldSku, @NonNull TextView fieldSkuname,
      @NonNull TextView fieldSuppliersku) {
    this.rootView = rootView;
    this.fieldBrand = fieldBrand;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldProducttype = fieldProducttype;
    this.fieldQty = fieldQty;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
    this.fieldSuppliersku = fieldSuppliersku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemReceiptBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the inflater can create layout params for the root, while inflation
   * stays unattached. The root is added to parent only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static WmsItemReceiptBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_item_receipt_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, so only the first missing view is reported. With
   * field_producttype absent, brand and goodscode are found, id becomes R.id.field_producttype,
   * and the break leaves field_qty and the views after it unchecked.
   */
  @NonNull
  public static WmsItemReceiptBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.field_brand;
      TextView fieldBrand = rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_producttype;
      TextView fieldProducttype = rootView.findViewById(id);
      if (fieldProducttype == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_sku;
      TextView fieldSku = rootView.findViewById(id);
      if (fieldSku == null) {
        break missingId;
      }

      id = R.id.field_skuname;
      TextView fieldSkuname = rootView.findViewById(id);
      if (fieldSkuname == null) {
        break missingId;
      }

      id = R.id.field_suppliersku;
      TextView fieldSuppliersku = rootView.findViewById(id);
      if (fieldSuppliersku == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new WmsItemReceiptBoxBinding((LinearLayout) rootView, fieldBrand, fieldGoodscode,
          fieldProducttype, fieldQty, fieldSku, fieldSkuname, fieldSuppliersku);
    }
    // id still holds the failed id here; getResourceName converts it to a name like
    // package:id/field_producttype.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
