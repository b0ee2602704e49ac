/*
 * Holds typed references to the views of the whgtu_activity_receipt_scan_add_detail layout.
 * inflate creates the tree and passes it to bind. bind looks up each required child by ID in a
 * fixed order, casts it and hands the set to the private constructor. The root must be a
 * LinearLayout and also serves as layoutMain. If any ID is absent, bind throws, naming the first
 * missing ID, so every public field of a returned binding is non-null.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * A view binding for the layout {@code whgtu_activity_receipt_scan_add_detail}.
 */
public final class WhgtuActivityReceiptScanAddDetailBinding implements ViewBinding {
  /**
   * This is the same object as layoutMain, and it is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldBoxtype;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldModel;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final EditText fieldQtydelivery;

  @NonNull
  public final EditText fieldQtyinuint;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerProducttype;

  /**
   * Reachable only through bind, after every view has been found.
   */
  private WhgtuActivityReceiptScanAddDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull EditText fieldBoxtype, @NonNull TextView fieldCurrentpcs,
      @NonNull EditText fieldModel, @NonNull TextView fieldOrderno, @NonNull TextView fieldOutpcs,
      @NonNull EditText fieldQtydelivery, @NonNull EditText fieldQtyinuint,
      @NonNull TextView fieldSuppliercode, @NonNull TextView fieldSuppliername,
      @NonNull LinearLayout layoutMain, @NonNull Spinner spinnerProducttype) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldOrderno = fieldOrderno;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldQtydelivery = fieldQtydelivery;
    this.fieldQtyinuint = fieldQtyinuint;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.layoutMain = layoutMain;
    this.spinnerProducttype = spinnerProducttype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuActivityReceiptScanAddDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller must add getRoot() to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityReceiptScanAddDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. A non-null parent only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.whgtu_activity_receipt_scan_add_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks the fresh tree at once, so a layout missing one of these IDs fails at inflation
    // rather than at first use of the field.
    return bind(root);
  }

  @NonNull
  public static WhgtuActivityReceiptScanAddDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // btn_back is bound as a TextView, not a Button. The layout must give this ID to a TextView
      // or a subclass, or this cast throws ClassCastException.
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_boxtype;
      EditText fieldBoxtype = (EditText) rootView.findViewById(id);
      if (fieldBoxtype == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_model;
      EditText fieldModel = (EditText) rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = (TextView) rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = (TextView) rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_qtydelivery;
      EditText fieldQtydelivery = (EditText) rootView.findViewById(id);
      if (fieldQtydelivery == null) {
        break missingId;
      }

      id = R.id.field_qtyinuint;
      EditText fieldQtyinuint = (EditText) rootView.findViewById(id);
      if (fieldQtyinuint == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = (TextView) rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_suppliername;
      TextView fieldSuppliername = (TextView) rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      // The root is taken directly, not found by ID. A root of any other type fails this cast.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_producttype;
      Spinner spinnerProducttype = (Spinner) rootView.findViewById(id);
      if (spinnerProducttype == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. For example, a missing field_boxtype would have
      // broken out above with id set to R.id.field_boxtype, so this line would never run.
      return new WhgtuActivityReceiptScanAddDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnSave, fieldBoxtype, fieldCurrentpcs, fieldModel, fieldOrderno, fieldOutpcs,
          fieldQtydelivery, fieldQtyinuint, fieldSuppliercode, fieldSuppliername, layoutMain,
          spinnerProducttype);
    }
    // id is the ID that ended the block. getResourceName gives its package:type/entry name, so the
    // message ends in something like :id/field_model instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any partial result; no binding with a null view is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
