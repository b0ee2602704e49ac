/*
 * Binds a parts_item_receipt_sign_detail view tree to eight TextView references, so a caller can
 * set their text directly. inflate creates the tree from the layout resource and may attach it to
 * a parent, then passes it to bind. bind looks up each view by id in a fixed order and builds the
 * object only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first id that is missing.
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

public final class PartsItemReceiptSignDetailBinding implements ViewBinding {
  /**
   * Stored as a LinearLayout because bind casts the given root to that type. It is returned as-is
   * by getRoot.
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
   * Private, so instances come only from bind, and bind passes only views it has checked for null.
   */
  private PartsItemReceiptSignDetailBinding(@NonNull LinearLayout rootView,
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
  public static PartsItemReceiptSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no LayoutParams from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemReceiptSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the inflated root rather than the
    // parent, and bind receives the correct tree.
    View root = inflater.inflate(R.layout.parts_item_receipt_sign_detail, parent, false);
    if (attachToParent) {
      // Attaching happens only here, when attachToParent is true. That case needs a non-null
      // parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemReceiptSignDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup just tried, so after a break it names the view that
    // failed. For example, if field_box_info is present and field_goodscode is not, id ends as
    // R.id.field_goodscode and field_model onward are not checked.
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

      // A root that is not a LinearLayout throws ClassCastException here, after all the lookups
      // have succeeded.
      return new PartsItemReceiptSignDetailBinding((LinearLayout) rootView, fieldBoxInfo,
          fieldGoodscode, fieldModel, fieldProductcode, fieldProductname, fieldQty, fieldQtydelivery,
          fieldSupplier);
    }
    // This is reached only through a break. An id that is not a known resource makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
