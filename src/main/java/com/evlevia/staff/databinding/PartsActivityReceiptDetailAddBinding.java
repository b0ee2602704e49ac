/*
 * Gives typed access to the views of the parts_activity_receipt_detail_add layout. inflate builds
 * the layout, attaches it to a parent if asked, and hands it to bind. bind checks each required id
 * in a fixed order and builds the holder only when all are found; otherwise it throws with the
 * name of the first missing id. layoutMain is the root view itself, not a child.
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
 * Instances are immutable: all fields are final and come from one successful bind call.
 */
public final class PartsActivityReceiptDetailAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Declared as a TextView, so any view with this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldOutpcs;

  /**
   * The two quantity fields are typed EditText, so the layout must use an EditText or a subclass
   * for them or bind throws ClassCastException.
   */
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
   * Reached only from bind; rootView and layoutMain receive the same LinearLayout.
   */
  private PartsActivityReceiptDetailAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull TextView fieldBoxtype, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldModel, @NonNull TextView fieldOrderno, @NonNull TextView fieldOutpcs,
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
  public static PartsActivityReceiptDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, since addView is called on it
   * directly otherwise.
   */
  @NonNull
  public static PartsActivityReceiptDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here would make inflate return the
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.parts_activity_receipt_detail_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from activity_title down to spinner_producttype, and the first one that returns
   * null ends the block.
   */
  @NonNull
  public static PartsActivityReceiptDetailAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception with
    // id still set.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_boxtype;
      TextView fieldBoxtype = rootView.findViewById(id);
      if (fieldBoxtype == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_qtydelivery;
      EditText fieldQtydelivery = rootView.findViewById(id);
      if (fieldQtydelivery == null) {
        break missingId;
      }

      id = R.id.field_qtyinuint;
      EditText fieldQtyinuint = rootView.findViewById(id);
      if (fieldQtyinuint == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_suppliername;
      TextView fieldSuppliername = rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so bind needs a LinearLayout root or it throws
      // ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_producttype;
      Spinner spinnerProducttype = rootView.findViewById(id);
      if (spinnerProducttype == null) {
        break missingId;
      }

      return new PartsActivityReceiptDetailAddBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnSave, fieldBoxtype, fieldCurrentpcs, fieldModel, fieldOrderno, fieldOutpcs,
          fieldQtydelivery, fieldQtyinuint, fieldSuppliercode, fieldSuppliername, layoutMain,
          spinnerProducttype);
    }
    // Example: if field_model is absent, id holds R.id.field_model and the message ends in
    // id/field_model.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
