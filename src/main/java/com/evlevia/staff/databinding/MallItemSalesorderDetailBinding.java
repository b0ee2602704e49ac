/*
 * Wraps the mall_item_salesorder_detail layout, a LinearLayout holding seven TextViews that
 * callers fill through the public fields. inflate creates the tree from that layout and optionally
 * adds it to a parent before calling bind. bind resolves every view by id, throws on the first one
 * it cannot find, and otherwise constructs the instance. Nothing is cached between calls, so each
 * bind call searches the tree again and yields a new object.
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

public final class MallItemSalesorderDetailBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast, so it is always the very view that was bound.
   */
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

  /**
   * Private: only bind creates instances, and only after confirming all seven views exist.
   */
  private MallItemSalesorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBrand,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductname,
      @NonNull TextView fieldProducttype, @NonNull TextView fieldSupplierqrcode,
      @NonNull TextView fieldSuppliersn) {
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
  public static MallItemSalesorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemSalesorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View at the layout's root; with true the parent itself
    // would come back, and the lookups in bind would run against it.
    View root = inflater.inflate(R.layout.mall_item_salesorder_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemSalesorderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow the order below; for a root missing both field_brand and field_suppliersn,
    // the message names field_brand only.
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

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new MallItemSalesorderDetailBinding((LinearLayout) rootView, fieldBarcode, fieldBrand,
          fieldPackinfo, fieldProductname, fieldProducttype, fieldSupplierqrcode, fieldSuppliersn);
    }
    // getResourceName gives the full package:id/entry form, so the message shows which view in the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
