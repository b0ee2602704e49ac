/*
 * Gives typed access to the eight TextViews in the mall_item_receipt_sign_detail layout, rooted at
 * a LinearLayout. The inflate overloads create the tree from that layout, attach it to a parent
 * only on request, and pass the root to bind. bind resolves every child by id and either builds
 * the instance or throws, naming the first missing id. Lookups are scoped to the given root, so an
 * id such as field_qty that other layouts also use resolves to this tree's own view.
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

public final class MallItemReceiptSignDetailBinding implements ViewBinding {
  /**
   * The view bind received, stored after a cast to LinearLayout; getRoot hands it back unchanged.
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
   * Only bind calls this, after checking all eight views for null, and that check is what backs
   * the NonNull markers on the fields.
   */
  private MallItemReceiptSignDetailBinding(@NonNull LinearLayout rootView,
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
  public static MallItemReceiptSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemReceiptSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout's own root; with true, inflate
    // would return the parent instead and bind would look for the ids under it.
    View root = inflater.inflate(R.layout.mall_item_receipt_sign_detail, parent, false);
    if (attachToParent) {
      // The caller must supply a parent whenever the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemReceiptSignDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: a root lacking only field_model passes the first two checks, sets id to
    // R.id.field_model and breaks out, and the thrown message ends with that id's resource name.
    missingId: {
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

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new MallItemReceiptSignDetailBinding((LinearLayout) rootView, fieldBoxInfo,
          fieldGoodscode, fieldModel, fieldProductcode, fieldProductname, fieldQty, fieldQtydelivery,
          fieldSupplier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
