/*
 * Binds the views of the whgtu_activity_receipt_add layout to typed, final fields for one inflated
 * tree. inflate builds the tree and hands its root to bind, or bind can be called on a tree that
 * is already inflated. bind checks each required ID in a fixed order and builds the binding
 * through the private constructor only once every view is found. Otherwise it reports the first
 * absent ID by its resource name.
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

public final class WhgtuActivityReceiptAddBinding implements ViewBinding {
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

  /**
   * Declared TextView, not EditText, like fieldOutpcs and fieldReceiptdateactual; since EditText
   * extends TextView, the layout may use either class here.
   */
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
   * Reachable only from bind, after each view has been checked for null. Most parameters are
   * EditText in a row, so the call in bind must keep this exact order; a swap would compile and
   * bind the wrong field.
   */
  private WhgtuActivityReceiptAddBinding(@NonNull LinearLayout rootView,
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
  public static WhgtuActivityReceiptAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityReceiptAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflate returns this layout's root rather than the
    // parent; parent only supplies layout params. Attaching is done by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.whgtu_activity_receipt_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree containing these IDs; the root itself must be a LinearLayout.
   */
  @NonNull
  public static WhgtuActivityReceiptAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // The first failed lookup leaves id set to that view's ID. For example, a missing field_remark
    // stops the search before field_supplierdeliveryno and both spinners are looked up.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_bianci;
      EditText fieldBianci = rootView.findViewById(id);
      if (fieldBianci == null) {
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

      id = R.id.field_remark;
      EditText fieldRemark = rootView.findViewById(id);
      if (fieldRemark == null) {
        break missingId;
      }

      id = R.id.field_supplierdeliveryno;
      EditText fieldSupplierdeliveryno = rootView.findViewById(id);
      if (fieldSupplierdeliveryno == null) {
        break missingId;
      }

      // The root stands in for layout_main instead of a lookup, so a root that is not a
      // LinearLayout throws a ClassCastException, but only after the eleven lookups above have
      // passed.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      // Only reached when no lookup failed; the root is passed twice, once as rootView and once as
      // layoutMain.
      return new WhgtuActivityReceiptAddBinding((LinearLayout) rootView, activityTitle, btnSave,
          fieldBianci, fieldCarnumber, fieldCurrentpcs, fieldDrivername, fieldDriverphone,
          fieldOutpcs, fieldReceiptdateactual, fieldRemark, fieldSupplierdeliveryno, layoutMain,
          spinnerHouse, spinnerSupplier);
    }
    // Turns the saved integer ID into its package:type/entry name, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks one of these IDs fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
