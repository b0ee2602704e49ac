/*
 * Binds the views of the mall_activity_inorder_add layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated tree straight to bind. bind looks
 * up each required child by resource ID and builds an instance only when every lookup succeeds.
 * Otherwise it throws, naming the first ID it could not find. Instances never change after
 * construction, and getRoot returns the same LinearLayout that layoutMain holds.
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
 * The constructor is private and only bind calls it, so every field is non-null once an instance
 * exists.
 */
public final class MallActivityInorderAddBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layoutMain, because bind passes the root for
   * both arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldCarnumber;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldDeliveryno;

  @NonNull
  public final EditText fieldDrivername;

  @NonNull
  public final EditText fieldDriverphone;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final TextView fieldReceiptdateactual;

  @NonNull
  public final EditText fieldReceiptperson;

  @NonNull
  public final EditText fieldRemark;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerSourcetype;

  @NonNull
  public final Spinner spinnerSupplier;

  /**
   * Only stores its arguments; all null checks have already happened in bind.
   */
  private MallActivityInorderAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnSave, @NonNull EditText fieldCarnumber,
      @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldDeliveryno,
      @NonNull EditText fieldDrivername, @NonNull EditText fieldDriverphone,
      @NonNull TextView fieldOutpcs, @NonNull TextView fieldReceiptdateactual,
      @NonNull EditText fieldReceiptperson, @NonNull EditText fieldRemark,
      @NonNull LinearLayout layoutMain, @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse,
      @NonNull Spinner spinnerSourcetype, @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnSave = btnSave;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldDeliveryno = fieldDeliveryno;
    this.fieldDrivername = fieldDrivername;
    this.fieldDriverphone = fieldDriverphone;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldReceiptdateactual = fieldReceiptdateactual;
    this.fieldReceiptperson = fieldReceiptperson;
    this.fieldRemark = fieldRemark;
    this.layoutMain = layoutMain;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
    this.spinnerSourcetype = spinnerSourcetype;
    this.spinnerSupplier = spinnerSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityInorderAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityInorderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and the root is added manually
    // below. A non-null parent still supplies the root's LayoutParams. Passing true for
    // attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.mall_activity_inorder_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths run the same ID checks, whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static MallActivityInorderAddBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Any break skips the constructor and falls through to the exception below. Reaching the
    // return means every required view was found.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches the root and its descendants. Lookups run in this fixed order, so
      // when several views are absent only the first in this order is reported.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_carnumber;
      EditText fieldCarnumber = rootView.findViewById(id);
      if (fieldCarnumber == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_deliveryno;
      EditText fieldDeliveryno = rootView.findViewById(id);
      if (fieldDeliveryno == null) {
        break missingId;
      }

      id = R.id.field_drivername;
      EditText fieldDrivername = rootView.findViewById(id);
      if (fieldDrivername == null) {
        break missingId;
      }

      id = R.id.field_driverphone;
      EditText fieldDriverphone = rootView.findViewById(id);
      if (fieldDriverphone == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_receiptdateactual;
      TextView fieldReceiptdateactual = rootView.findViewById(id);
      if (fieldReceiptdateactual == null) {
        break missingId;
      }

      id = R.id.field_receiptperson;
      EditText fieldReceiptperson = rootView.findViewById(id);
      if (fieldReceiptperson == null) {
        break missingId;
      }

      id = R.id.field_remark;
      EditText fieldRemark = rootView.findViewById(id);
      if (fieldRemark == null) {
        break missingId;
      }

      // The main layout is the root itself, so it is cast rather than looked up. A root that is
      // not a LinearLayout throws ClassCastException here instead of the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      id = R.id.spinner_sourcetype;
      Spinner spinnerSourcetype = rootView.findViewById(id);
      if (spinnerSourcetype == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      return new MallActivityInorderAddBinding((LinearLayout) rootView, activityTitle, btnSave,
          fieldCarnumber, fieldCurrentpcs, fieldDeliveryno, fieldDrivername, fieldDriverphone,
          fieldOutpcs, fieldReceiptdateactual, fieldReceiptperson, fieldRemark, layoutMain,
          spinnerBussiness, spinnerHouse, spinnerSourcetype, spinnerSupplier);
    }
    // getResourceName turns the failed numeric ID into its full name. For example, a missing save
    // button produces a message ending in the resource name of R.id.btn_save rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
