/*
 * Binds the mall_item_barcode_inventory layout to one object holding its LinearLayout root and
 * nine TextView references, so callers update the views without looking them up again. The inflate
 * overloads build the view tree and pass it to bind. bind looks up each view by id and then calls
 * the private constructor. A lookup that fails makes bind throw, so a returned binding never holds
 * a null view.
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

public final class MallItemBarcodeInventoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed as LinearLayout because bind casts the inflated root to
   * that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldProducttype;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSupplierqrcode;

  @NonNull
  public final TextView fieldSuppliersn;

  /**
   * Stores the references as given and checks nothing itself; bind has already rejected every null
   * lookup before calling it.
   */
  private MallItemBarcodeInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBrand,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductname, @NonNull TextView fieldProducttype,
      @NonNull TextView fieldQty, @NonNull TextView fieldSupplierqrcode,
      @NonNull TextView fieldSuppliersn) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldBrand = fieldBrand;
    this.fieldContainercode = fieldContainercode;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductname = fieldProductname;
    this.fieldProducttype = fieldProducttype;
    this.fieldQty = fieldQty;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
    this.fieldSuppliersn = fieldSuppliersn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemBarcodeInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params for the root and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemBarcodeInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, which is the view bind must receive; the parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.mall_item_barcode_inventory, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemBarcodeInventoryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_brand;
      TextView fieldBrand = rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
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

      id = R.id.field_supplierqrcode;
      TextView fieldSupplierqrcode = rootView.findViewById(id);
      if (fieldSupplierqrcode == null) {
        break missingId;
      }

      id = R.id.field_suppliersn;
      TextView fieldSuppliersn = rootView.findViewById(id);
      if (fieldSuppliersn == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all nine lookups
      // succeeded.
      return new MallItemBarcodeInventoryBinding((LinearLayout) rootView, fieldBarcode, fieldBrand,
          fieldContainercode, fieldPackinfo, fieldProductname, fieldProducttype, fieldQty,
          fieldSupplierqrcode, fieldSuppliersn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // "package:type/entry" form so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
