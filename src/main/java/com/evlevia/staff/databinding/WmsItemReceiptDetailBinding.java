/*
 * Binds the seven text views of the wms_item_receipt_detail layout to typed fields. Callers
 * inflate the layout through either inflate method or hand an inflated root to bind; both routes
 * end in bind. bind looks up each required view under the root and calls the private constructor
 * only when every lookup succeeds. A missing view aborts with a NullPointerException naming its
 * id, so each binding carries only non-null views.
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

public final class WmsItemReceiptDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot hands back this
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public view fields are final and come from one pass of bind's lookups, so none is null on
   * a constructed instance.
   */
  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuinfo;

  @NonNull
  public final TextView fieldSuppliersku;

  private WmsItemReceiptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldQty, @NonNull TextView fieldSku,
      @NonNull TextView fieldSkuinfo, @NonNull TextView fieldSuppliersku) {
    this.rootView = rootView;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldQty = fieldQty;
    this.fieldSku = fieldSku;
    this.fieldSkuinfo = fieldSkuinfo;
    this.fieldSuppliersku = fieldSuppliersku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; with no container, the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get matching layout params, never attaching during inflation.
   * The root is then added to parent only when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static WmsItemReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_item_receipt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first null lookup. Example: if field_skuinfo is
   * missing, the first five views are found, id becomes R.id.field_skuinfo, and field_suppliersku
   * is never checked, so only field_skuinfo appears in the message.
   */
  @NonNull
  public static WmsItemReceiptDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.field_suppliersku;
      TextView fieldSuppliersku = rootView.findViewById(id);
      if (fieldSuppliersku == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new WmsItemReceiptDetailBinding((LinearLayout) rootView, fieldContainercode,
          fieldGoodscode, fieldPackinfo, fieldQty, fieldSku, fieldSkuinfo, fieldSuppliersku);
    }
    // getResourceName converts the failed id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
