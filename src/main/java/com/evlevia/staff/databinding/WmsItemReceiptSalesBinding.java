/*
 * Holds ready references to the root LinearLayout and the nine TextViews of the
 * wms_item_receipt_sales layout, so callers can reach those views through fields instead of
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each TextView by id and stops with a NullPointerException at the first id it cannot find.
 * Only when every view is present does it call the private constructor. Instances never change
 * after that, and getRoot returns the same LinearLayout that bind received.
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

public final class WmsItemReceiptSalesBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which narrows the ViewBinding return type from View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldClientorderno;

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
   * Private so that the only way to build an instance is through bind, which has already checked
   * that each argument is a non-null view found under rootView.
   */
  private WmsItemReceiptSalesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldClientorderno, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldModel, @NonNull TextView fieldPackinfo, @NonNull TextView fieldQty,
      @NonNull TextView fieldSku, @NonNull TextView fieldSkuinfo, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldSuppliersku) {
    this.rootView = rootView;
    this.fieldClientorderno = fieldClientorderno;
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
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from any parent and is
   * attached nowhere.
   */
  @NonNull
  public static WmsItemReceiptSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemReceiptSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false so the returned view is the item's own root and not the parent, which matters
    // because bind casts it to LinearLayout.
    View root = inflater.inflate(R.layout.wms_item_receipt_sales, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemReceiptSalesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first miss breaks out of this labelled block. If
    // field_model and field_qty were both absent, only field_model would be reported.
    missingId: {
      id = R.id.field_clientorderno;
      TextView fieldClientorderno = rootView.findViewById(id);
      if (fieldClientorderno == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; a different root type
      // throws ClassCastException here.
      return new WmsItemReceiptSalesBinding((LinearLayout) rootView, fieldClientorderno,
          fieldGoodscode, fieldModel, fieldPackinfo, fieldQty, fieldSku, fieldSkuinfo, fieldSpecs,
          fieldSuppliersku);
    }
    // Only reached through a break. getResourceName turns the int id into Android's
    // package:type/entry form, so a missing field_sku gives a message ending in id/field_sku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
