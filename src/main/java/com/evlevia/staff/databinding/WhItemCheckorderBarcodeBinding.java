/*
 * Binds the wh_item_checkorder_barcode layout, six text views under a LinearLayout root, to typed
 * fields. inflate builds the tree and passes its root to bind, which resolves each text view by
 * id. The binding is constructed only after all six are found. Unlike the screen bindings, it
 * keeps no separate layoutMain field, so the root is reached only through getRoot. A missing child
 * throws a NullPointerException naming it.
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

public final class WhItemCheckorderBarcodeBinding implements ViewBinding {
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

  private WhItemCheckorderBarcodeBinding(@NonNull LinearLayout rootView,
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
  public static WhItemCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent, so the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind searches this layout's root and not the parent. When
    // attachToParent is true the root is added explicitly, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.wh_item_checkorder_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemCheckorderBarcodeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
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

      // The cast here is the only check on the root's class. A root that is not a LinearLayout
      // throws ClassCastException after all children have been found.
      return new WhItemCheckorderBarcodeBinding((LinearLayout) rootView, fieldBarcode, fieldBoxtype,
          fieldContainercode, fieldModel, fieldProductcode, fieldStatus);
    }
    // For example, if field_status alone is missing, the five earlier lookups passed, and the
    // message names field_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
