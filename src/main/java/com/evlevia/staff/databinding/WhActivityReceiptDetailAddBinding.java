/*
 * Holds typed references to the views of the receipt detail add layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates
 * R.layout.wh_activity_receipt_detail_add and passes the new tree to bind. bind finds thirteen
 * child views by ID in a fixed order, casts the root to LinearLayout and hands all of them to the
 * private constructor. The first ID not found stops the lookups and raises a NullPointerException
 * naming that ID, so a returned binding never holds a null view.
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

public final class WhActivityReceiptDetailAddBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is the same object as layoutMain, because bind passes the cast
   * root for both.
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
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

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
   * Not looked up by ID: bind stores the root view here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerProducttype;

  /**
   * Private, so instances come only from bind or the inflate methods, which check every view
   * before this runs.
   */
  private WhActivityReceiptDetailAddBinding(@NonNull LinearLayout rootView,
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
  public static WhActivityReceiptDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached to nothing and the caller places
    // it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityReceiptDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. Passing parent
    // still lets the root get layout parameters of that parent's type, and the actual attach is
    // done below with addView.
    View root = inflater.inflate(R.layout.wh_activity_receipt_detail_add, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added before bind runs, so
    // if an ID is absent the exception comes after the root is already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivityReceiptDetailAddBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labelled block: a failed lookup breaks out to the throw below, and the return at its end is
    // the only normal exit.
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

      // This is a cast of the root, not a lookup. A root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view message.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_producttype;
      Spinner spinnerProducttype = rootView.findViewById(id);
      if (spinnerProducttype == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast again and used for both
      // rootView and layoutMain.
      return new WhActivityReceiptDetailAddBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSave, fieldBoxtype, fieldCurrentpcs, fieldModel, fieldOrderno, fieldOutpcs,
          fieldQtydelivery, fieldQtyinuint, fieldSuppliercode, fieldSuppliername, layoutMain,
          spinnerProducttype);
    }
    // getResourceName turns the int into a full name, for example package:id/field_model when the
    // field_model lookup failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
