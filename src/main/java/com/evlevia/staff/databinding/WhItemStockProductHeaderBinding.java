/*
 * Binds the wh_item_stock_product_header layout to three TextViews under its root LinearLayout,
 * using the same ids as the stock product row binding but its own layout. inflate builds the views
 * and passes them to bind. bind returns an instance only when every id is found and otherwise
 * throws with the missing id's name.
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

public final class WhItemStockProductHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldStockQty;

  private WhItemStockProductHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBatch, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldStockQty) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
    this.fieldContainercode = fieldContainercode;
    this.fieldStockQty = fieldStockQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhItemStockProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemStockProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params; addView
    // then attaches it if requested, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.wh_item_stock_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemStockProductHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // With field_stock_qty absent, for example, the first two lookups succeed, the third breaks
      // with id at R.id.field_stock_qty, and the exception names that view.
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

      id = R.id.field_stock_qty;
      TextView fieldStockQty = rootView.findViewById(id);
      if (fieldStockQty == null) {
        break missingId;
      }

      return new WhItemStockProductHeaderBinding((LinearLayout) rootView, fieldBatch,
          fieldContainercode, fieldStockQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
