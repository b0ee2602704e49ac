/*
 * Binds the wms_item_barcode layout, a LinearLayout root holding seven text views, to typed final
 * fields. inflate builds the tree and passes its root to bind. bind finds each view by id in field
 * order and either hands all of them to the private constructor or throws for the first absent id.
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
 * Every bound view is a TextView found by its own id; the root is kept only in rootView and is not
 * also a public field.
 */
public final class WmsItemBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldSkuname;

  /**
   * Stores the views unchecked; bind has already confirmed that each one exists.
   */
  private WmsItemBarcodeBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldBatch, @NonNull TextView fieldBrand,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldHousecode, @NonNull TextView fieldSkuname) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldHousecode = fieldHousecode;
    this.fieldSkuname = fieldSkuname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the new root rather than parent; parent
    // only shapes its layout parameters. The addView below is then the single attach, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.wms_item_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemBarcodeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The first absent id in this order is the one reported, even if later ones are absent too.
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_brand;
      TextView fieldBrand = rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_skuname;
      TextView fieldSkuname = rootView.findViewById(id);
      if (fieldSkuname == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type shows up only once
      // every id has been found.
      return new WmsItemBarcodeBinding((LinearLayout) rootView, fieldBarcode, fieldBatch,
          fieldBrand, fieldContainercode, fieldGoodscode, fieldHousecode, fieldSkuname);
    }
    // If field_brand were absent, for example, the block breaks after field_batch succeeds, id
    // holds R.id.field_brand, and the message ends in id/field_brand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
