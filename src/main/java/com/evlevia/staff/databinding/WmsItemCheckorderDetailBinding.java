/*
 * Inflates or wraps the wms_item_checkorder_detail layout and exposes its ten TextViews as typed
 * public fields. Both inflate overloads create the view tree and pass it to bind. bind resolves
 * ten IDs in order and returns a full instance, or throws a NullPointerException for the first ID
 * it cannot find. No state exists beyond the root LinearLayout and those views, which are set once
 * in the constructor.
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
 * The constructor is private, so bind is the only way in, and all public fields are non-null.
 */
public final class WmsItemCheckorderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBatch;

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
   * Parameters follow the order of bind's lookups. Adding a view means changing this signature,
   * bind's checks and the constructor call together.
   */
  private WmsItemCheckorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBatch, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldModel,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldQty, @NonNull TextView fieldSku,
      @NonNull TextView fieldSkuinfo, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldSuppliersku) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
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
    // Gives back the LinearLayout that bind received, typed narrower than View so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static WmsItemCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens in the inflater, and the parent only supplies layout params for the
    // root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.wms_item_checkorder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemCheckorderDetailBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its ID for the error below.
    int id;
    // The lookups go in field order and stop at the first failure. The ID left in id decides the
    // error message, so their order matters when several views are missing.
    missingId: {
      id = R.id.field_batch;
      // The lookup covers rootView and its descendants. A view with this ID that is not a TextView
      // throws ClassCastException here.
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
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

      id = R.id.field_suppliersku;
      TextView fieldSuppliersku = rootView.findViewById(id);
      if (fieldSuppliersku == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or this cast throws ClassCastException.
      return new WmsItemCheckorderDetailBinding((LinearLayout) rootView, fieldBatch,
          fieldContainercode, fieldGoodscode, fieldModel, fieldPackinfo, fieldQty, fieldSku,
          fieldSkuinfo, fieldSpecs, fieldSuppliersku);
    }
    // Example: with field_goodscode and field_skuinfo both missing, the third lookup fails first,
    // so only field_goodscode appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
