/*
 * Inflates or wraps the wms_item_box_detail_scan layout and exposes its four TextViews as typed
 * fields. Every path, through inflate or straight to bind, ends in bind's ordered ID checks. These
 * either return a complete instance or throw, naming the first view not found.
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

/**
 * Built only by bind through the private constructor, so no public field is ever null.
 */
public final class WmsItemBoxDetailScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuname;

  private WmsItemBoxDetailScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldQty, @NonNull TextView fieldSku,
      @NonNull TextView fieldSkuname) {
    this.rootView = rootView;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldQty = fieldQty;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemBoxDetailScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, which leaves the inflated root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemBoxDetailScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater. Passing true with a null
    // parent throws at that call.
    View root = inflater.inflate(R.layout.wms_item_box_detail_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemBoxDetailScanBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.field_goodscode;
      // A view under this ID that is not a TextView throws ClassCastException at this assignment.
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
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

      id = R.id.field_skuname;
      TextView fieldSkuname = rootView.findViewById(id);
      if (fieldSkuname == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new WmsItemBoxDetailScanBinding((LinearLayout) rootView, fieldGoodscode, fieldQty,
          fieldSku, fieldSkuname);
    }
    // getResourceName turns the int ID left by the failed check into its full resource name. For
    // example, if only field_sku is absent, the message names field_sku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
