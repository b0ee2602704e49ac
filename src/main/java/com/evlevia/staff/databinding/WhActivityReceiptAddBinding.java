/*
 * Wraps the views of the wh_activity_receipt_add layout, which has text inputs, two spinners and a
 * save button, in one object with typed fields. inflate builds the tree and hands it to bind; bind
 * can also be called on an existing tree. bind finds each required child in turn, throws on the
 * first one absent, and otherwise builds the object through the private constructor. After that no
 * further lookups happen, and the root LinearLayout is reachable both through getRoot and as
 * layoutMain.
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

public final class WhActivityReceiptAddBinding implements ViewBinding {
  /**
   * Same object as layoutMain, because bind passes the root for both constructor arguments.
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
   * Reachable only from bind, so every argument has already been found and is non-null.
   */
  private WhActivityReceiptAddBinding(@NonNull LinearLayout rootView,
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
  public static WhActivityReceiptAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot to a container or
    // set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityReceiptAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflated root detached even when a parent is given; the parent
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.wh_activity_receipt_add, parent, false);
    // A true flag with a null parent makes this call fail, since addView is invoked on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a failed bind can leave the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static WhActivityReceiptAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every missing view breaks out of this block, which skips the return and reaches the throw at
    // the end of the method.
    missingId: {
      // Each id is stored before its lookup so that after a break it names the first missing view;
      // lookups run in this order and stop at the first failure.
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

      // layoutMain is the root itself rather than a child, so it needs no lookup, but a root of
      // any other type than LinearLayout throws ClassCastException here.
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

      // The root is cast again for the rootView argument; it is the same object already passed as
      // layoutMain.
      return new WhActivityReceiptAddBinding((LinearLayout) rootView, activityTitle, btnSave,
          fieldBianci, fieldCarnumber, fieldCurrentpcs, fieldDrivername, fieldDriverphone,
          fieldOutpcs, fieldReceiptdateactual, fieldRemark, fieldSupplierdeliveryno, layoutMain,
          spinnerHouse, spinnerSupplier);
    }
    // getResourceName gives the readable package:id/entry form of the stored id, for example
    // com.evlevia.staff:id/spinner_house, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
