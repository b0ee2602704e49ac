/*
 * Binds the views of the shipping-entry form layout to typed fields so callers can reach every
 * widget without looking up ids themselves. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing view tree to bind, and both paths end in bind. bind
 * looks up each required view by id in a fixed order and hands all of them to the private
 * constructor. If any lookup comes back null, it stops at that id and throws an exception naming
 * it, so a binding either holds every view or is never created.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * Each instance is immutable: all fields are final and set once by the constructor, so the
 * references stay tied to the one view tree they were found in.
 */
public final class SpActivityShippingAddBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; it must be a LinearLayout or the casts in
   * bind fail.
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
  public final CheckBox chkValidatecarnumber;

  @NonNull
  public final EditText fieldAllmoney;

  @NonNull
  public final EditText fieldCarnumber;

  @NonNull
  public final EditText fieldDphone;

  @NonNull
  public final EditText fieldDriver;

  @NonNull
  public final EditText fieldFcity;

  @NonNull
  public final EditText fieldFdest;

  @NonNull
  public final EditText fieldOrderno;

  /**
   * Typed as a plain TextView, unlike the other field_ views, which are EditText.
   */
  @NonNull
  public final TextView fieldSendtime;

  @NonNull
  public final RadioGroup groupActionMoney;

  @NonNull
  public final RadioGroup groupInternalCar;

  /**
   * The same object as rootView, not a separate child: bind assigns it by casting the root rather
   * than by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final RadioButton rdo0;

  @NonNull
  public final RadioButton rdo1;

  @NonNull
  public final RadioButton rdoAttmoney;

  @NonNull
  public final RadioButton rdoMon;

  @NonNull
  public final RadioButton rdoMoney;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerCarnumber;

  @NonNull
  public final Spinner spinnerDtype;

  @NonNull
  public final Spinner spinnerFreightcompany;

  @NonNull
  public final Spinner spinnerRoute;

  @NonNull
  public final Spinner spinnerVehicletype;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private SpActivityShippingAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull CheckBox chkValidatecarnumber, @NonNull EditText fieldAllmoney,
      @NonNull EditText fieldCarnumber, @NonNull EditText fieldDphone, @NonNull EditText fieldDriver,
      @NonNull EditText fieldFcity, @NonNull EditText fieldFdest, @NonNull EditText fieldOrderno,
      @NonNull TextView fieldSendtime, @NonNull RadioGroup groupActionMoney,
      @NonNull RadioGroup groupInternalCar, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout lineCenter, @NonNull RadioButton rdo0, @NonNull RadioButton rdo1,
      @NonNull RadioButton rdoAttmoney, @NonNull RadioButton rdoMon, @NonNull RadioButton rdoMoney,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerCarnumber,
      @NonNull Spinner spinnerDtype, @NonNull Spinner spinnerFreightcompany,
      @NonNull Spinner spinnerRoute, @NonNull Spinner spinnerVehicletype) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.chkValidatecarnumber = chkValidatecarnumber;
    this.fieldAllmoney = fieldAllmoney;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldDphone = fieldDphone;
    this.fieldDriver = fieldDriver;
    this.fieldFcity = fieldFcity;
    this.fieldFdest = fieldFdest;
    this.fieldOrderno = fieldOrderno;
    this.fieldSendtime = fieldSendtime;
    this.groupActionMoney = groupActionMoney;
    this.groupInternalCar = groupInternalCar;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.rdo0 = rdo0;
    this.rdo1 = rdo1;
    this.rdoAttmoney = rdoAttmoney;
    this.rdoMon = rdoMon;
    this.rdoMoney = rdoMoney;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerCarnumber = spinnerCarnumber;
    this.spinnerDtype = spinnerDtype;
    this.spinnerFreightcompany = spinnerFreightcompany;
    this.spinnerRoute = spinnerRoute;
    this.spinnerVehicletype = spinnerVehicletype;
  }

  /**
   * Returns the outer LinearLayout that inflate produced or that was passed to bind, for use as
   * the screen's content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the layout's root gets no
   * parent-derived layout params.
   */
  @NonNull
  public static SpActivityShippingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater.inflate means a non-null parent only supplies layout params;
   * the view is added by hand below, and only when asked.
   */
  @NonNull
  public static SpActivityShippingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sp_activity_shipping_add, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required view under rootView and wraps them in a new binding, or throws if one is
   * absent.
   */
  @NonNull
  public static SpActivityShippingAddBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break leaves this block and skips the return, landing on the throw below; only the first
    // missing id is reported, even if several are absent.
    missingId: {
      id = R.id.activity_title;
      // The cast trusts the layout's widget types: a view with this id but another class gives a
      // ClassCastException, not the missing-view error.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_validatecarnumber;
      CheckBox chkValidatecarnumber = (CheckBox) rootView.findViewById(id);
      if (chkValidatecarnumber == null) {
        break missingId;
      }

      id = R.id.field_allmoney;
      EditText fieldAllmoney = (EditText) rootView.findViewById(id);
      if (fieldAllmoney == null) {
        break missingId;
      }

      id = R.id.field_carnumber;
      EditText fieldCarnumber = (EditText) rootView.findViewById(id);
      if (fieldCarnumber == null) {
        break missingId;
      }

      id = R.id.field_dphone;
      EditText fieldDphone = (EditText) rootView.findViewById(id);
      if (fieldDphone == null) {
        break missingId;
      }

      id = R.id.field_driver;
      EditText fieldDriver = (EditText) rootView.findViewById(id);
      if (fieldDriver == null) {
        break missingId;
      }

      id = R.id.field_fcity;
      EditText fieldFcity = (EditText) rootView.findViewById(id);
      if (fieldFcity == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      EditText fieldFdest = (EditText) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      EditText fieldOrderno = (EditText) rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_sendtime;
      TextView fieldSendtime = (TextView) rootView.findViewById(id);
      if (fieldSendtime == null) {
        break missingId;
      }

      id = R.id.group_action_money;
      RadioGroup groupActionMoney = (RadioGroup) rootView.findViewById(id);
      if (groupActionMoney == null) {
        break missingId;
      }

      id = R.id.group_internal_car;
      RadioGroup groupInternalCar = (RadioGroup) rootView.findViewById(id);
      if (groupInternalCar == null) {
        break missingId;
      }

      // No lookup or null check here, since the root itself is used; a root that is not a
      // LinearLayout fails this cast.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = (LinearLayout) rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.rdo_0;
      RadioButton rdo0 = (RadioButton) rootView.findViewById(id);
      if (rdo0 == null) {
        break missingId;
      }

      id = R.id.rdo_1;
      RadioButton rdo1 = (RadioButton) rootView.findViewById(id);
      if (rdo1 == null) {
        break missingId;
      }

      id = R.id.rdo_attmoney;
      RadioButton rdoAttmoney = (RadioButton) rootView.findViewById(id);
      if (rdoAttmoney == null) {
        break missingId;
      }

      id = R.id.rdo_mon;
      RadioButton rdoMon = (RadioButton) rootView.findViewById(id);
      if (rdoMon == null) {
        break missingId;
      }

      id = R.id.rdo_money;
      RadioButton rdoMoney = (RadioButton) rootView.findViewById(id);
      if (rdoMoney == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_carnumber;
      Spinner spinnerCarnumber = (Spinner) rootView.findViewById(id);
      if (spinnerCarnumber == null) {
        break missingId;
      }

      id = R.id.spinner_dtype;
      Spinner spinnerDtype = (Spinner) rootView.findViewById(id);
      if (spinnerDtype == null) {
        break missingId;
      }

      id = R.id.spinner_freightcompany;
      Spinner spinnerFreightcompany = (Spinner) rootView.findViewById(id);
      if (spinnerFreightcompany == null) {
        break missingId;
      }

      id = R.id.spinner_route;
      Spinner spinnerRoute = (Spinner) rootView.findViewById(id);
      if (spinnerRoute == null) {
        break missingId;
      }

      id = R.id.spinner_vehicletype;
      Spinner spinnerVehicletype = (Spinner) rootView.findViewById(id);
      if (spinnerVehicletype == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null, as the @NonNull
      // fields promise.
      return new SpActivityShippingAddBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSave, chkValidatecarnumber, fieldAllmoney, fieldCarnumber, fieldDphone, fieldDriver,
          fieldFcity, fieldFdest, fieldOrderno, fieldSendtime, groupActionMoney, groupInternalCar,
          layoutMain, lineCenter, rdo0, rdo1, rdoAttmoney, rdoMon, rdoMoney, spinnerBussiness,
          spinnerCarnumber, spinnerDtype, spinnerFreightcompany, spinnerRoute, spinnerVehicletype);
    }
    // Turns the numeric id left by the failed step into its full resource name; for instance, if
    // btn_save was missing, id still equals R.id.btn_save, and the message ends with that id's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a layout
    // missing a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
