/*
 * Inflates or wraps the wms_item_checkorder_barcode layout and binds its six TextViews to public
 * final fields. The two inflate overloads create the view tree, and bind walks a fixed list of IDs
 * against it. If every ID resolves, bind returns an instance that keeps the root LinearLayout and
 * those views. Otherwise it throws, naming the first ID that did not resolve.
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
 * Only bind calls the private constructor, so an existing instance always has all six views.
 */
public final class WmsItemCheckorderBarcodeBinding implements ViewBinding {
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

  private WmsItemCheckorderBarcodeBinding(@NonNull LinearLayout rootView,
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
  public static WmsItemCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent, if any, only shapes the root's
    // layout params. attachToParent true requires a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.wms_item_checkorder_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemCheckorderBarcodeBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.field_barcode;
      // The lookup covers rootView and all its descendants. A match that is not a TextView throws
      // ClassCastException here.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WmsItemCheckorderBarcodeBinding((LinearLayout) rootView, fieldBarcode,
          fieldBoxtype, fieldContainercode, fieldModel, fieldProductcode, fieldStatus);
    }
    // Example: if field_model and field_status are both missing, the checks stop at field_model,
    // so the message names field_model only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
