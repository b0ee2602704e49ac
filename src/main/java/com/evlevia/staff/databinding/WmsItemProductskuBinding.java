/*
 * Binds the views of the wms_item_productsku layout to typed fields. Both inflate methods end in
 * bind, and callers that already hold an inflated root can call bind directly. bind finds nine
 * text views and two linear layouts under the root and hands them to the private constructor. Only
 * bind builds instances, so every instance holds non-null views. A layout lacking any required id
 * fails with a NullPointerException instead of giving a partial binding.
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

public final class WmsItemProductskuBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives to that type; getRoot returns
   * this same object.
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
  public final TextView fieldQrcode;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuinfo;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSupplierqrcode;

  @NonNull
  public final LinearLayout layoutUnique;

  @NonNull
  public final LinearLayout layoutUniqueNo;

  private WmsItemProductskuBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBrand,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldModel,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldQrcode, @NonNull TextView fieldSku,
      @NonNull TextView fieldSkuinfo, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldSupplierqrcode, @NonNull LinearLayout layoutUnique,
      @NonNull LinearLayout layoutUniqueNo) {
    this.rootView = rootView;
    this.fieldBrand = fieldBrand;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldQrcode = fieldQrcode;
    this.fieldSku = fieldSku;
    this.fieldSkuinfo = fieldSkuinfo;
    this.fieldSpecs = fieldSpecs;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
    this.layoutUnique = layoutUnique;
    this.layoutUniqueNo = layoutUniqueNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemProductskuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater build matching layout params, because inflation itself never
   * attaches. The root is added afterwards only when attachToParent is true, and that case needs a
   * non-null parent.
   */
  @NonNull
  public static WmsItemProductskuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_item_productsku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and breaks out at the first one findViewById cannot find,
   * so only that first gap is reported. Example: with field_packinfo missing, brand, goodscode and
   * model are found, id becomes R.id.field_packinfo, and the break skips the return. The message
   * then ends in a name like package:id/field_packinfo.
   */
  @NonNull
  public static WmsItemProductskuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.field_qrcode;
      TextView fieldQrcode = rootView.findViewById(id);
      if (fieldQrcode == null) {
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

      id = R.id.field_supplierqrcode;
      TextView fieldSupplierqrcode = rootView.findViewById(id);
      if (fieldSupplierqrcode == null) {
        break missingId;
      }

      id = R.id.layout_unique;
      LinearLayout layoutUnique = rootView.findViewById(id);
      if (layoutUnique == null) {
        break missingId;
      }

      id = R.id.layout_unique_no;
      LinearLayout layoutUniqueNo = rootView.findViewById(id);
      if (layoutUniqueNo == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new WmsItemProductskuBinding((LinearLayout) rootView, fieldBrand, fieldGoodscode,
          fieldModel, fieldPackinfo, fieldQrcode, fieldSku, fieldSkuinfo, fieldSpecs,
          fieldSupplierqrcode, layoutUnique, layoutUniqueNo);
    }
    // id still holds the missing view's id, which getResourceName turns into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
