/*
 * Wraps the root LinearLayout and the three TextViews of one row layout in typed final fields.
 * Each inflate method inflates the layout and passes the view to bind, which searches for the
 * three children by id in order and builds the instance only when all are present. An absent child
 * ends the search and is reported by resource name in a NullPointerException.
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

public final class WmsItemStockDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldQrcode;

  @NonNull
  public final TextView fieldSupplierqrcode;

  /**
   * Private, so an instance exists only after bind has found all three children.
   */
  private WmsItemStockDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldQrcode,
      @NonNull TextView fieldSupplierqrcode) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldQrcode = fieldQrcode;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so parent only supplies layout params; addView then
    // attaches, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wms_item_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemStockDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If both field_qrcode and field_supplierqrcode are absent, only field_qrcode is reported,
    // since the block is left at the first failure.
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_qrcode;
      TextView fieldQrcode = (TextView) rootView.findViewById(id);
      if (fieldQrcode == null) {
        break missingId;
      }

      id = R.id.field_supplierqrcode;
      TextView fieldSupplierqrcode = (TextView) rootView.findViewById(id);
      if (fieldSupplierqrcode == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new WmsItemStockDetailBinding((LinearLayout) rootView, fieldBarcode, fieldQrcode,
          fieldSupplierqrcode);
    }
    // id still holds the value set just before the failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
