/*
 * Gives typed access to the views of the wh_activity_receipt_scan_add layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads inflate the layout and then hand
 * the tree to bind. bind can also be given a tree inflated elsewhere. bind looks up each required
 * view by id and either builds the instance or throws naming the first view it could not find. All
 * fields are final and set once, so a binding keeps the same views for its whole life.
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
 * Instances come only from bind, which is the sole caller of the private constructor.
 */
public final class WhActivityReceiptScanAddBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the view it is given to LinearLayout
   * to fill this.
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

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerSupplier;

  /**
   * Only stores references; every null check has already happened in bind before this runs.
   */
  private WhActivityReceiptScanAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnSave, @NonNull EditText fieldBianci,
      @NonNull EditText fieldCarnumber, @NonNull TextView fieldCurrentpcs,
      @NonNull EditText fieldDrivername, @NonNull EditText fieldDriverphone,
      @NonNull TextView fieldOutpcs, @NonNull TextView fieldReceiptdateactual,
      @NonNull EditText fieldRemark, @NonNull EditText fieldSupplierdeliveryno,
      @NonNull LinearLayout layoutMain, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse, @NonNull Spinner spinnerSupplier) {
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
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
    this.spinnerSupplier = spinnerSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static WhActivityReceiptScanAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityReceiptScanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params suited to it,
    // while attaching is left to the addView below.
    View root = inflater.inflate(R.layout.wh_activity_receipt_scan_add, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivityReceiptScanAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Checks run in the order written, and id is set before each search, so a break leaves id
    // naming the first absent view: if activity_title is found but btn_save is not, id holds
    // R.id.btn_save and no later view is checked.
    missingId: {
      id = R.id.activity_title;
      // findViewById also matches the root itself; a view found with this id but of another type
      // fails here with ClassCastException, not with the missing-view message.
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

      // No lookup: a root that is not a LinearLayout throws ClassCastException here instead of
      // being reported as a missing id.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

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

      // Reached only when all lookups above returned a view.
      return new WhActivityReceiptScanAddBinding((LinearLayout) rootView, activityTitle, btnSave,
          fieldBianci, fieldCarnumber, fieldCurrentpcs, fieldDrivername, fieldDriverphone,
          fieldOutpcs, fieldReceiptdateactual, fieldRemark, fieldSupplierdeliveryno, layoutMain,
          spinnerBussiness, spinnerHouse, spinnerSupplier);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
