/*
 * Exposes typed references to the views of the wh_activity_receipt_scan_add_detail layout.
 * Inflating goes through one of the inflate overloads. A view tree built elsewhere can be passed
 * straight to bind. Either way bind finds each required view by id and then calls the private
 * constructor. It throws with the resource name of the first view that is absent. The binding
 * keeps the same views once built.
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
 * Built only by bind; the constructor is private.
 */
public final class WhActivityReceiptScanAddDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Declared as TextView, so a view of any TextView subclass with id btn_back satisfies the cast
   * in bind.
   */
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

  /**
   * Same object as rootView; bind obtains it by casting the root, not by findViewById.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerProducttype;

  /**
   * Assigns only; bind guarantees every argument is non-null before calling.
   */
  private WhActivityReceiptScanAddDetailBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so the result is detached and takes no layout params from a
   * container.
   */
  @NonNull
  public static WhActivityReceiptScanAddDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityReceiptScanAddDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater create matching layout params without
    // adding the view yet.
    View root = inflater.inflate(R.layout.wh_activity_receipt_scan_add_detail, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree carrying these ids, whether inflated here or elsewhere.
   */
  @NonNull
  public static WhActivityReceiptScanAddDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Each step records its id before searching, so when a lookup returns null and breaks out, id
    // still holds that view's id. For example, a tree lacking only field_model leaves id as
    // R.id.field_model and stops before field_orderno is looked up.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // The cast to TextView fails with ClassCastException, not a missing-view error, if the id
      // belongs to an unrelated view type.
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

      // The root is cast rather than searched for; a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_producttype;
      Spinner spinnerProducttype = (Spinner) rootView.findViewById(id);
      if (spinnerProducttype == null) {
        break missingId;
      }

      // Only reached when every required view was found.
      return new WhActivityReceiptScanAddDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnSave, fieldBoxtype, fieldCurrentpcs, fieldModel, fieldOrderno, fieldOutpcs,
          fieldQtydelivery, fieldQtyinuint, fieldSuppliercode, fieldSuppliername, layoutMain,
          spinnerProducttype);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
