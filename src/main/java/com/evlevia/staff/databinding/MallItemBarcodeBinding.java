/*
 * Wraps the mall_item_barcode view tree, seven TextViews under a LinearLayout root, in one object
 * with a final field per view. inflate builds the tree and passes it to bind, which looks the
 * seven ids up in order and throws on the first one missing.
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
 * The root is exposed only through getRoot; no public field refers to it.
 */
public final class MallItemBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldProducttype;

  @NonNull
  public final TextView fieldSupplierqrcode;

  @NonNull
  public final TextView fieldSuppliersn;

  private MallItemBarcodeBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldBrand, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductname, @NonNull TextView fieldProducttype,
      @NonNull TextView fieldSupplierqrcode, @NonNull TextView fieldSuppliersn) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldBrand = fieldBrand;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductname = fieldProductname;
    this.fieldProducttype = fieldProducttype;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
    this.fieldSuppliersn = fieldSuppliersn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflater hands back the new root, not parent;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.mall_item_barcode, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break lands on the throw after this block with id set to the failed lookup. For example,
    // if field_packinfo is missing, field_barcode and field_brand have already been found and the
    // message names field_packinfo.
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

      // The root is cast only here, after all seven lookups, so a root that is not a LinearLayout
      // but holds every id fails with ClassCastException rather than the missing-view error.
      return new MallItemBarcodeBinding((LinearLayout) rootView, fieldBarcode, fieldBrand,
          fieldPackinfo, fieldProductname, fieldProducttype, fieldSupplierqrcode, fieldSuppliersn);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
