/*
 * Inflates or wraps the wms_item_checkorder_container layout and binds its ten TextViews to public
 * final fields. The inflate overloads build the tree, and bind checks ten IDs in a fixed order.
 * bind returns an instance only when all ten resolve, and otherwise throws a NullPointerException
 * naming the first that did not. An instance holds the root LinearLayout and those ten views, all
 * set once in the constructor.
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
 * Instances are created only in bind, since the constructor is private, so every public field is
 * non-null.
 */
public final class WmsItemCheckorderContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView fieldSkuname;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSuppliersku;

  /**
   * Takes the views in the order bind finds them. Any new field must be added to the constructor,
   * to bind's lookups and to the constructor call in bind together.
   */
  private WmsItemCheckorderContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBrand, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldModel,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldQty, @NonNull TextView fieldSku,
      @NonNull TextView fieldSkuname, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldSuppliersku) {
    this.rootView = rootView;
    this.fieldBrand = fieldBrand;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldQty = fieldQty;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
    this.fieldSpecs = fieldSpecs;
    this.fieldSuppliersku = fieldSuppliersku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind. The narrower return type spares callers a cast.
    return rootView;
  }

  @NonNull
  public static WmsItemCheckorderContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemCheckorderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and a supplied parent only shapes the root's layout
    // params. Passing true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.wms_item_checkorder_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemCheckorderContainerBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its ID for the error below.
    int id;
    // The ten lookups run in field order, and a failure skips the rest. Reordering them changes
    // which ID the error names when more than one is missing.
    missingId: {
      id = R.id.field_brand;
      // findViewById searches rootView and all its descendants. A match that is not a TextView
      // throws ClassCastException at this assignment.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WmsItemCheckorderContainerBinding((LinearLayout) rootView, fieldBrand,
          fieldContainercode, fieldGoodscode, fieldModel, fieldPackinfo, fieldQty, fieldSku,
          fieldSkuname, fieldSpecs, fieldSuppliersku);
    }
    // Example: if field_packinfo and field_specs are both absent, the checks stop at
    // field_packinfo, the fifth lookup, so the message names only field_packinfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
