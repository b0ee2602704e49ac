/*
 * Binds the w_item_receipt_sign_detail layout, a LinearLayout holding eight TextViews, to public
 * fields. Inflation in either overload hands the new root to bind. bind finds the views by id one
 * after another and either returns a complete binding or throws on the first gap. The fields never
 * change afterwards, so one binding serves exactly one inflated row.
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

public final class WItemReceiptSignDetailBinding implements ViewBinding {
  /**
   * Holds the root passed to bind. The cast there means the layout's top element has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBoxInfo;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtydelivery;

  @NonNull
  public final TextView fieldSupplier;

  /**
   * Only bind calls this, and only with views it has already found. No field can be null once an
   * instance exists.
   */
  private WItemReceiptSignDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBoxInfo, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldModel, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty,
      @NonNull TextView fieldQtydelivery, @NonNull TextView fieldSupplier) {
    this.rootView = rootView;
    this.fieldBoxInfo = fieldBoxInfo;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtydelivery = fieldQtydelivery;
    this.fieldSupplier = fieldSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemReceiptSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemReceiptSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false, so the inflater
    // returns the row itself rather than the parent.
    View root = inflater.inflate(R.layout.w_item_receipt_sign_detail, parent, false);
    if (attachToParent) {
      // Adding here, not in inflate, keeps the returned root equal to the row. bind can then cast
      // and search it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemReceiptSignDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run top to bottom. If field_box_info and field_goodscode exist but field_model does
      // not, id ends as R.id.field_model and the error names that view alone.
      id = R.id.field_box_info;
      TextView fieldBoxInfo = rootView.findViewById(id);
      if (fieldBoxInfo == null) {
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

      // field_qty is looked up in the other row layouts too. The search is limited to this root,
      // so matches from other rows cannot leak in.
      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qtydelivery;
      TextView fieldQtydelivery = rootView.findViewById(id);
      if (fieldQtydelivery == null) {
        break missingId;
      }

      id = R.id.field_supplier;
      TextView fieldSupplier = rootView.findViewById(id);
      if (fieldSupplier == null) {
        break missingId;
      }

      // Reached only when every one of the eight lookups succeeded.
      return new WItemReceiptSignDetailBinding((LinearLayout) rootView, fieldBoxInfo, fieldGoodscode,
          fieldModel, fieldProductcode, fieldProductname, fieldQty, fieldQtydelivery, fieldSupplier);
    }
    // Resolves the failing id to its resource name for the message. The exception type is
    // NullPointerException even though nothing is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
