/*
 * Wraps the wms_item_outorder_detail layout in typed fields: the LinearLayout root and ten
 * TextViews. inflate builds the views from the layout and hands the root to bind. bind resolves
 * each id in a fixed sequence and constructs the binding only when none is absent. A missing id
 * ends the sequence with a NullPointerException naming that id, so a binding that exists always
 * has all its fields set.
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

public final class WmsItemOutorderDetailBinding implements ViewBinding {
  /**
   * Set from the view passed to bind; getRoot returns it without change.
   */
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
   * bind is the only caller and null-checks each view before passing it in.
   */
  private WmsItemOutorderDetailBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and attachToParent false.
   */
  @NonNull
  public static WmsItemOutorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent with false, so the root takes that parent's layout parameters but
   * is not attached by inflation. addView attaches it only when attachToParent is true, and a null
   * parent then throws NullPointerException.
   */
  @NonNull
  public static WmsItemOutorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_item_outorder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView together with its descendants. The sequence of ids
   * here fixes which one is named when more than one view is absent.
   */
  @NonNull
  public static WmsItemOutorderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in id.
    int id;
    missingId: {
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

      // All ten TextViews were found. The cast requires rootView to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new WmsItemOutorderDetailBinding((LinearLayout) rootView, fieldBrand,
          fieldContainercode, fieldGoodscode, fieldModel, fieldPackinfo, fieldQty, fieldSku,
          fieldSkuname, fieldSpecs, fieldSuppliersku);
    }
    // Example: if only field_suppliersku is missing, the nine earlier lookups succeed, id ends at
    // R.id.field_suppliersku, and the exception message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
