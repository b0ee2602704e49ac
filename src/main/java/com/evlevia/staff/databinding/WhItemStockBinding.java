/*
 * Connects the wh_item_stock layout to six TextViews under a LinearLayout root so a caller can
 * write stock values into them. inflate makes the views and passes them to bind. bind looks up
 * each id and either constructs the binding or throws, naming the first id it could not find.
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

public final class WhItemStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldStockQty;

  @NonNull
  public final TextView fieldSuppliercode;

  /**
   * Private, so bind is the one path to an instance, which is what keeps the non-null fields
   * non-null.
   */
  private WhItemStockBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
      @NonNull TextView fieldModel, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldStockQty,
      @NonNull TextView fieldSuppliercode) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldStockQty = fieldStockQty;
    this.fieldSuppliercode = fieldSuppliercode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhItemStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the caller positions getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call; addView below attaches the view when asked, and
    // that call requires a non-null parent.
    View root = inflater.inflate(R.layout.wh_item_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemStockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id tracks the current lookup, so when field_stock_qty, for example, is absent, the break
      // happens with id set to it and the four views already found are discarded.
      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_stock_qty;
      TextView fieldStockQty = rootView.findViewById(id);
      if (fieldStockQty == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new WhItemStockBinding((LinearLayout) rootView, fieldBatch, fieldModel,
          fieldProductcode, fieldProductname, fieldStockQty, fieldSuppliercode);
    }
    // getResourceName gives the readable resource name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
