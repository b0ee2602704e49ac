/*
 * Collects the root LinearLayout and ten TextViews of the wms_item_receipt_sign_detail layout, one
 * of which is lblPackinfo, so the code that fills them needs no further lookups. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves every id in a fixed
 * order before it calls the private constructor. If any view is missing, it throws a
 * NullPointerException carrying that view's resource name. After construction the fields are
 * final, and getRoot returns the bound LinearLayout.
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

public final class WmsItemReceiptSignDetailBinding implements ViewBinding {
  /**
   * Same view that bind received; it is exposed as a LinearLayout through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldQtyInfo;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuinfo;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSuppliersku;

  /**
   * The only field with the lbl_ prefix; bind requires it just like the field_ views.
   */
  @NonNull
  public final TextView lblPackinfo;

  /**
   * Private; bind is the only caller and supplies all ten views already checked for null.
   */
  private WmsItemReceiptSignDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBrand, @NonNull TextView fieldGoodscode, @NonNull TextView fieldModel,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldQtyInfo, @NonNull TextView fieldSku,
      @NonNull TextView fieldSkuinfo, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldSuppliersku, @NonNull TextView lblPackinfo) {
    this.rootView = rootView;
    this.fieldBrand = fieldBrand;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldQtyInfo = fieldQtyInfo;
    this.fieldSku = fieldSku;
    this.fieldSkuinfo = fieldSkuinfo;
    this.fieldSpecs = fieldSpecs;
    this.fieldSuppliersku = fieldSuppliersku;
    this.lblPackinfo = lblPackinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemReceiptSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params come from no container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemReceiptSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // while still returning the new root. With true, the parent would be returned, and bind's
    // LinearLayout cast would apply to the wrong view.
    View root = inflater.inflate(R.layout.wms_item_receipt_sign_detail, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but it must be non-null when attachToParent is true, or this call
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemReceiptSignDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Ten lookups in a fixed order; the first null breaks out, so a layout missing both
    // field_brand and lbl_packinfo reports only field_brand.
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

      id = R.id.field_qty_info;
      TextView fieldQtyInfo = rootView.findViewById(id);
      if (fieldQtyInfo == null) {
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

      // Checked last, so a missing lbl_packinfo is reported only after the nine field_ views above
      // have all been found.
      id = R.id.lbl_packinfo;
      TextView lblPackinfo = rootView.findViewById(id);
      if (lblPackinfo == null) {
        break missingId;
      }

      // All ten views are non-null here. The cast still requires the layout root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new WmsItemReceiptSignDetailBinding((LinearLayout) rootView, fieldBrand, fieldGoodscode,
          fieldModel, fieldPackinfo, fieldQtyInfo, fieldSku, fieldSkuinfo, fieldSpecs,
          fieldSuppliersku, lblPackinfo);
    }
    // Converts the id of the failed lookup into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
