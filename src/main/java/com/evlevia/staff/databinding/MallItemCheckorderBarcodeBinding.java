/*
 * Wraps the mall_item_checkorder_barcode layout as a LinearLayout root plus six TextView
 * references. The inflate overloads create the views and hand the root to bind. bind resolves each
 * id and builds the instance, or throws on the first missing view. The fields are final, so a
 * binding always refers to the same views.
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

public final class MallItemCheckorderBarcodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means this is only ever set to a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldStatus;

  private MallItemCheckorderBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBoxtype,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldModel,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldStatus) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldContainercode = fieldContainercode;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldStatus = fieldStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the return value is the inflated root itself; attaching it
    // to the parent is left to the check below.
    View root = inflater.inflate(R.layout.mall_item_checkorder_barcode, parent, false);
    // Requires a non-null parent when true, because the call below dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemCheckorderBarcodeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_boxtype;
      TextView fieldBoxtype = rootView.findViewById(id);
      if (fieldBoxtype == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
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

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      // A root of any other view class fails here with ClassCastException rather than with the
      // missing-view error.
      return new MallItemCheckorderBarcodeBinding((LinearLayout) rootView, fieldBarcode, fieldBoxtype,
          fieldContainercode, fieldModel, fieldProductcode, fieldStatus);
    }
    // Reached only by a break; converts the id held in id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
