/*
 * Binds the product inventory row layout wms_item_product_inventory to a LinearLayout root and
 * eleven TextViews. Callers inflate through either inflate overload, both of which end in bind, or
 * pass an existing view to bind directly. bind looks up each of the eleven ids in a fixed order
 * and stops at the first absent one. It then either passes all found views to the private
 * constructor or throws NullPointerException with that id's resource name. Every public field is
 * final and non-null once a holder exists.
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

public final class WmsItemProductInventoryBinding implements ViewBinding {
  /**
   * The view bind received, after the LinearLayout cast succeeded; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuinfo;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSuppliersku;

  /**
   * The argument order must match the call in bind, since all eleven views share one type and a
   * swap would still compile.
   */
  private WmsItemProductInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBatch, @NonNull TextView fieldBrand,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldModel, @NonNull TextView fieldPackinfo, @NonNull TextView fieldQty,
      @NonNull TextView fieldSku, @NonNull TextView fieldSkuinfo, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldSuppliersku) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldQty = fieldQty;
    this.fieldSku = fieldSku;
    this.fieldSkuinfo = fieldSkuinfo;
    this.fieldSpecs = fieldSpecs;
    this.fieldSuppliersku = fieldSuppliersku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, which narrows the View return type the interface declares.
    return rootView;
  }

  @NonNull
  public static WmsItemProductInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null and false, giving a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemProductInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row and use parent only for layout params. The row is
    // attached by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wms_item_product_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemProductInventoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked first; if several ids are absent, field_batch is reported whenever it is among
      // them.
      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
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

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      // After seven lookups, if field_qty alone is absent, id stays at field_qty and the last four
      // ids are never searched.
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

      id = R.id.field_skuinfo;
      TextView fieldSkuinfo = rootView.findViewById(id);
      if (fieldSkuinfo == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      // The final check; passing it means all eleven views exist.
      id = R.id.field_suppliersku;
      TextView fieldSuppliersku = rootView.findViewById(id);
      if (fieldSuppliersku == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, so a wrong root type surfaces as
      // ClassCastException after the lookups, not as the missing-view error.
      return new WmsItemProductInventoryBinding((LinearLayout) rootView, fieldBatch, fieldBrand,
          fieldContainercode, fieldGoodscode, fieldModel, fieldPackinfo, fieldQty, fieldSku,
          fieldSkuinfo, fieldSpecs, fieldSuppliersku);
    }
    // Converts the failed id to its package:type/entry name, for example ending in
    // id/field_suppliersku, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
