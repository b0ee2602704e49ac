/*
 * Binds the six TextViews of the parts_item_checkorder_barcode layout to public final fields. The
 * call order is fixed: either inflate overload inflates the XML and then calls bind on the root.
 * bind checks field_barcode, field_boxtype, field_containercode, field_model, field_productcode
 * and field_status in that order. If one is absent it stops at once and reports it. If all are
 * present, the private constructor stores them with the LinearLayout root.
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

public final class PartsItemCheckorderBarcodeBinding implements ViewBinding {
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

  private PartsItemCheckorderBarcodeBinding(@NonNull LinearLayout rootView,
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
  public static PartsItemCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container. Use the three-argument
    // form when the view will sit inside a list or other parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parts_item_checkorder_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemCheckorderBarcodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Trace: if field_barcode and field_boxtype are found but field_containercode is not, id still
    // holds R.id.field_containercode when the break skips the return. The message names that ID,
    // and the last three lookups never run.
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

      // The cast runs only after all six lookups succeed. A root that is not a LinearLayout
      // therefore fails here with a ClassCastException, not with the missing-view message.
      return new PartsItemCheckorderBarcodeBinding((LinearLayout) rootView, fieldBarcode,
          fieldBoxtype, fieldContainercode, fieldModel, fieldProductcode, fieldStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
