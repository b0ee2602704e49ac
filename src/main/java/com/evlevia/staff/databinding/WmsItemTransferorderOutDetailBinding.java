/*
 * Binds a layout with nine TextView children under a LinearLayout root and holds each child as a
 * final field for setting text without repeated lookups. An instance comes from inflate, which
 * hands off to bind, or from bind called directly on an existing view. bind checks the nine IDs in
 * the order the fields are declared and stops at the first absent one. The object keeps its
 * references to the single view tree it was built from.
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

public final class WmsItemTransferorderOutDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtyIn;

  @NonNull
  public final TextView fieldQtyOut;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuname;

  @NonNull
  public final TextView fieldSpecs;

  /**
   * Private, so only bind creates instances, and bind reaches this call only after every lookup
   * has returned non-null.
   */
  private WmsItemTransferorderOutDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldModel,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldQty, @NonNull TextView fieldQtyIn,
      @NonNull TextView fieldQtyOut, @NonNull TextView fieldSku, @NonNull TextView fieldSkuname,
      @NonNull TextView fieldSpecs) {
    this.rootView = rootView;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldQty = fieldQty;
    this.fieldQtyIn = fieldQtyIn;
    this.fieldQtyOut = fieldQtyOut;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
    this.fieldSpecs = fieldSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemTransferorderOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemTransferorderOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the manual addView keeps bind working on the item
    // root instead of the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.wms_item_transferorder_out_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemTransferorderOutDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break reports the view that was actually missing.
    // For example, a layout lacking only field_qty_in passes the first four checks and exits with
    // id equal to R.id.field_qty_in. Views after the first missing one are not checked.
    missingId: {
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

      id = R.id.field_qty_in;
      TextView fieldQtyIn = rootView.findViewById(id);
      if (fieldQtyIn == null) {
        break missingId;
      }

      id = R.id.field_qty_out;
      TextView fieldQtyOut = rootView.findViewById(id);
      if (fieldQtyOut == null) {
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

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      return new WmsItemTransferorderOutDetailBinding((LinearLayout) rootView, fieldGoodscode,
          fieldModel, fieldPackinfo, fieldQty, fieldQtyIn, fieldQtyOut, fieldSku, fieldSkuname,
          fieldSpecs);
    }
    // Looks up the resource name of the failing ID so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
