/*
 * Holds typed references to the views of the whgtu_activity_receipt_scan_add layout, so callers
 * reach them without repeated lookups. inflate builds the view tree from that layout and passes it
 * to bind. bind finds each required child by ID, casts it to its widget type and hands all of them
 * to the private constructor. bind can also be used alone on a tree inflated elsewhere. If any ID
 * is missing, binding fails with an exception, so a binding object exists only when every field is
 * non-null.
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
 * A view binding for the layout {@code whgtu_activity_receipt_scan_add}.
 */
public final class WhgtuActivityReceiptScanAddBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout. The same object is exposed as layoutMain and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldBianci;

  @NonNull
  public final EditText fieldCarnumber;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldDrivername;

  @NonNull
  public final EditText fieldDriverphone;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final TextView fieldReceiptdateactual;

  @NonNull
  public final EditText fieldRemark;

  @NonNull
  public final EditText fieldSupplierdeliveryno;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerSupplier;

  /**
   * Private, so instances come only from bind, which null-checks every argument first.
   */
  private WhgtuActivityReceiptScanAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnSave, @NonNull EditText fieldBianci,
      @NonNull EditText fieldCarnumber, @NonNull TextView fieldCurrentpcs,
      @NonNull EditText fieldDrivername, @NonNull EditText fieldDriverphone,
      @NonNull TextView fieldOutpcs, @NonNull TextView fieldReceiptdateactual,
      @NonNull EditText fieldRemark, @NonNull EditText fieldSupplierdeliveryno,
      @NonNull LinearLayout layoutMain, @NonNull Spinner spinnerHouse,
      @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnSave = btnSave;
    this.fieldBianci = fieldBianci;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldDrivername = fieldDrivername;
    this.fieldDriverphone = fieldDriverphone;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldReceiptdateactual = fieldReceiptdateactual;
    this.fieldRemark = fieldRemark;
    this.fieldSupplierdeliveryno = fieldSupplierdeliveryno;
    this.layoutMain = layoutMain;
    this.spinnerHouse = spinnerHouse;
    this.spinnerSupplier = spinnerSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuActivityReceiptScanAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays unattached. The
    // caller must place getRoot() in a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityReceiptScanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false. parent is passed only so the inflater can build layout
    // params for the root; attaching is done below with addView.
    View root = inflater.inflate(R.layout.whgtu_activity_receipt_scan_add, parent, false);
    // A non-null parent is required when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuActivityReceiptScanAddBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      // Views are checked in this fixed order, so when several are absent the error names the
      // first one. For example, if both btn_save and field_remark are gone, id stops at
      // R.id.btn_save.
      id = R.id.activity_title;
      // The cast assumes the layout gives this ID to a TextView or a subclass. Any other widget
      // type raises ClassCastException instead of the missing-view error.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_bianci;
      EditText fieldBianci = (EditText) rootView.findViewById(id);
      if (fieldBianci == null) {
        break missingId;
      }

      id = R.id.field_carnumber;
      EditText fieldCarnumber = (EditText) rootView.findViewById(id);
      if (fieldCarnumber == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_drivername;
      EditText fieldDrivername = (EditText) rootView.findViewById(id);
      if (fieldDrivername == null) {
        break missingId;
      }

      id = R.id.field_driverphone;
      EditText fieldDriverphone = (EditText) rootView.findViewById(id);
      if (fieldDriverphone == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = (TextView) rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_receiptdateactual;
      TextView fieldReceiptdateactual = (TextView) rootView.findViewById(id);
      if (fieldReceiptdateactual == null) {
        break missingId;
      }

      id = R.id.field_remark;
      EditText fieldRemark = (EditText) rootView.findViewById(id);
      if (fieldRemark == null) {
        break missingId;
      }

      id = R.id.field_supplierdeliveryno;
      EditText fieldSupplierdeliveryno = (EditText) rootView.findViewById(id);
      if (fieldSupplierdeliveryno == null) {
        break missingId;
      }

      // This view is not looked up: layoutMain is the root itself. A root that is not a
      // LinearLayout fails this cast.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_house;
      Spinner spinnerHouse = (Spinner) rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = (Spinner) rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      return new WhgtuActivityReceiptScanAddBinding((LinearLayout) rootView, activityTitle, btnSave,
          fieldBianci, fieldCarnumber, fieldCurrentpcs, fieldDrivername, fieldDriverphone,
          fieldOutpcs, fieldReceiptdateactual, fieldRemark, fieldSupplierdeliveryno, layoutMain,
          spinnerHouse, spinnerSupplier);
    }
    // id still holds the ID that was not found. getResourceName turns it into the
    // package:type/entry form, so a missing field_carnumber is reported by a name ending in
    // :id/field_carnumber rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so a binding with a null field can never reach callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
