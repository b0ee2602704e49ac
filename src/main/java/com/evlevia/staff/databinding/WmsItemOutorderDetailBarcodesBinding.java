/*
 * Provides typed references to the views of the wms_item_outorder_detail_barcodes layout: a
 * LinearLayout root with ten TextViews. The two inflate overloads create the tree from the layout,
 * optionally attach it to a parent, and pass the root to bind. bind looks up the ten ids one after
 * another and stops at the first that has no view, throwing NullPointerException with that id's
 * resource name. An instance exists only when every lookup succeeded, since the constructor is
 * private and bind alone calls it.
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

public final class WmsItemOutorderDetailBarcodesBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; getRoot hands back this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcodes;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtystock;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuname;

  @NonNull
  public final TextView fieldSpecs;

  /**
   * Called only from bind, which has already rejected any null view.
   */
  private WmsItemOutorderDetailBarcodesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcodes, @NonNull TextView fieldBatch,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldModel, @NonNull TextView fieldQty, @NonNull TextView fieldQtystock,
      @NonNull TextView fieldSku, @NonNull TextView fieldSkuname, @NonNull TextView fieldSpecs) {
    this.rootView = rootView;
    this.fieldBarcodes = fieldBarcodes;
    this.fieldBatch = fieldBatch;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldQty = fieldQty;
    this.fieldQtystock = fieldQtystock;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
    this.fieldSpecs = fieldSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with a null parent and no attaching, so the root has no
   * parent-derived layout parameters.
   */
  @NonNull
  public static WmsItemOutorderDetailBarcodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with false, using parent only for the root's layout parameters.
   * Attaching is done by addView when attachToParent is true, which requires a non-null parent; a
   * null one throws NullPointerException.
   */
  @NonNull
  public static WmsItemOutorderDetailBarcodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_item_outorder_detail_barcodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById covers rootView and every nested child, so the TextViews need not be direct
   * children of the root. The first view returned for an id is the one kept.
   */
  @NonNull
  public static WmsItemOutorderDetailBarcodesBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.field_barcodes;
      TextView fieldBarcodes = rootView.findViewById(id);
      if (fieldBarcodes == null) {
        break missingId;
      }

      id = R.id.field_batch;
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

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qtystock;
      TextView fieldQtystock = rootView.findViewById(id);
      if (fieldQtystock == null) {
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

      // Every one of the ten views is present here. The cast throws ClassCastException when
      // rootView is some other kind of view than a LinearLayout.
      return new WmsItemOutorderDetailBarcodesBinding((LinearLayout) rootView, fieldBarcodes,
          fieldBatch, fieldContainercode, fieldGoodscode, fieldModel, fieldQty, fieldQtystock,
          fieldSku, fieldSkuname, fieldSpecs);
    }
    // Example: a tree that has field_barcodes but lacks field_batch leaves id at R.id.field_batch.
    // The message names field_batch even if later views such as field_qty are also missing,
    // because lookup stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
