/*
 * Binds the views of the wms_activity_inorder_add layout to typed final fields. The two inflate
 * overloads inflate the layout, add it to a parent if asked, and pass the root to bind. bind looks
 * up each required id in a fixed order and builds the instance only when all are found. The first
 * absent id raises a NullPointerException that names its resource.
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
 * Only bind calls the private constructor, so every public field of a returned instance refers to
 * a view found in the layout.
 */
public final class WmsActivityInorderAddBinding implements ViewBinding {
  /**
   * The root LinearLayout, returned by getRoot and identical to layoutMain.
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

  /**
   * bind takes this as the root itself cast to LinearLayout, not from an id lookup.
   */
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
   * Private; the arguments follow the order of the field declarations.
   */
  private WmsActivityInorderAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnSave, @NonNull EditText fieldCarnumber,
      @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldDeliveryno,
      @NonNull EditText fieldDrivername, @NonNull EditText fieldDriverphone,
      @NonNull TextView fieldOutpcs, @NonNull TextView fieldReceiptdateactual,
      @NonNull EditText fieldReceiptperson, @NonNull EditText fieldRemark,
      @NonNull LinearLayout layoutMain, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse, @NonNull Spinner spinnerSourcetype,
      @NonNull Spinner spinnerSupplier) {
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

  /**
   * Returns the view bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters stay unapplied until it is added
   * somewhere.
   */
  @NonNull
  public static WmsActivityInorderAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityInorderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root rather than the parent.
    // The parent, when present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.wms_activity_inorder_add, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw after the root was already added to parent if the layout lacks a required id.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast without a check. Each id is searched in
   * rootView and its descendants.
   */
  @NonNull
  public static WmsActivityInorderAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor. The block
    // ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.activity_title;
      // A null result means no view carries this id. A view of a different class throws
      // ClassCastException at the cast.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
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

      id = R.id.field_deliveryno;
      EditText fieldDeliveryno = (EditText) rootView.findViewById(id);
      if (fieldDeliveryno == null) {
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

      id = R.id.field_receiptperson;
      EditText fieldReceiptperson = (EditText) rootView.findViewById(id);
      if (fieldReceiptperson == null) {
        break missingId;
      }

      id = R.id.field_remark;
      EditText fieldRemark = (EditText) rootView.findViewById(id);
      if (fieldRemark == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself. The id variable is left unchanged
      // because this step cannot break.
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

      id = R.id.spinner_sourcetype;
      Spinner spinnerSourcetype = (Spinner) rootView.findViewById(id);
      if (spinnerSourcetype == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      // The last lookup; passing it means every required view exists.
      Spinner spinnerSupplier = (Spinner) rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      return new WmsActivityInorderAddBinding((LinearLayout) rootView, activityTitle, btnSave,
          fieldCarnumber, fieldCurrentpcs, fieldDeliveryno, fieldDrivername, fieldDriverphone,
          fieldOutpcs, fieldReceiptdateactual, fieldReceiptperson, fieldRemark, layoutMain,
          spinnerBussiness, spinnerHouse, spinnerSourcetype, spinnerSupplier);
    }
    // Resolves the id kept from the failed lookup into its full resource name. For example, if
    // spinner_house is absent, the message ends in "com.evlevia.staff:id/spinner_house".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
