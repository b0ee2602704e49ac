/*
 * Gives typed access to the shipping-add screen's views. inflate builds the tree from
 * R.layout.logistic_activity_shipping_add and passes its root to bind, which finds each required
 * view by id and stores it in a final field through the private constructor. The first id whose
 * lookup returns null stops the search, and bind throws a NullPointerException naming that id's
 * resource. layoutMain is not searched for, because it is the root view itself.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class LogisticActivityShippingAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, not a Button, so the layout may hold a plain TextView under btn_back;
   * click listeners still attach through View.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldAllmoney;

  @NonNull
  public final EditText fieldCarnumber;

  @NonNull
  public final EditText fieldDphone;

  @NonNull
  public final EditText fieldDriver;

  @NonNull
  public final TextView fieldFcity;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final EditText fieldOrderno;

  /**
   * groupActionMoney and its three radio buttons are looked up separately, and the binding does
   * not link them.
   */
  @NonNull
  public final RadioGroup groupActionMoney;

  /**
   * Same object as rootView, since bind takes it from the root rather than by id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final RadioButton rdoAttmoney;

  @NonNull
  public final RadioButton rdoMon;

  @NonNull
  public final RadioButton rdoMoney;

  @NonNull
  public final Spinner spinnerDtype;

  @NonNull
  public final Spinner spinnerFreightcompany;

  @NonNull
  public final Spinner spinnerReceivecompany;

  @NonNull
  public final Spinner spinnerRoute;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind after all lookups succeed, so every field stays non-null for the
   * binding's lifetime.
   */
  private LogisticActivityShippingAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull Button btnSave, @NonNull EditText fieldAllmoney,
      @NonNull EditText fieldCarnumber, @NonNull EditText fieldDphone, @NonNull EditText fieldDriver,
      @NonNull TextView fieldFcity, @NonNull TextView fieldFdest, @NonNull EditText fieldOrderno,
      @NonNull RadioGroup groupActionMoney, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout lineCenter, @NonNull RadioButton rdoAttmoney,
      @NonNull RadioButton rdoMon, @NonNull RadioButton rdoMoney, @NonNull Spinner spinnerDtype,
      @NonNull Spinner spinnerFreightcompany, @NonNull Spinner spinnerReceivecompany,
      @NonNull Spinner spinnerRoute, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.fieldAllmoney = fieldAllmoney;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldDphone = fieldDphone;
    this.fieldDriver = fieldDriver;
    this.fieldFcity = fieldFcity;
    this.fieldFdest = fieldFdest;
    this.fieldOrderno = fieldOrderno;
    this.groupActionMoney = groupActionMoney;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.rdoAttmoney = rdoAttmoney;
    this.rdoMon = rdoMon;
    this.rdoMoney = rdoMoney;
    this.spinnerDtype = spinnerDtype;
    this.spinnerFreightcompany = spinnerFreightcompany;
    this.spinnerReceivecompany = spinnerReceivecompany;
    this.spinnerRoute = spinnerRoute;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticActivityShippingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticActivityShippingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added by the addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.logistic_activity_shipping_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticActivityShippingAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaking out leaves id set to the lookup that failed. Falling through the whole block
    // returns, so the lines after it run only for a missing view.
    missingId: {
      // Views are checked in constructor order: with both field_driver and spinner_route absent,
      // the message names field_driver because it is looked up first.
      id = R.id.btn_back;
      // A view of another type under this id makes the assignment throw ClassCastException instead
      // of reaching the missing-view message.
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_allmoney;
      EditText fieldAllmoney = rootView.findViewById(id);
      if (fieldAllmoney == null) {
        break missingId;
      }

      id = R.id.field_carnumber;
      EditText fieldCarnumber = rootView.findViewById(id);
      if (fieldCarnumber == null) {
        break missingId;
      }

      id = R.id.field_dphone;
      EditText fieldDphone = rootView.findViewById(id);
      if (fieldDphone == null) {
        break missingId;
      }

      id = R.id.field_driver;
      EditText fieldDriver = rootView.findViewById(id);
      if (fieldDriver == null) {
        break missingId;
      }

      id = R.id.field_fcity;
      TextView fieldFcity = rootView.findViewById(id);
      if (fieldFcity == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      EditText fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.group_action_money;
      RadioGroup groupActionMoney = rootView.findViewById(id);
      if (groupActionMoney == null) {
        break missingId;
      }

      // The root is cast to LinearLayout with no lookup, so a root of another type throws
      // ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.rdo_attmoney;
      RadioButton rdoAttmoney = rootView.findViewById(id);
      if (rdoAttmoney == null) {
        break missingId;
      }

      id = R.id.rdo_mon;
      RadioButton rdoMon = rootView.findViewById(id);
      if (rdoMon == null) {
        break missingId;
      }

      id = R.id.rdo_money;
      RadioButton rdoMoney = rootView.findViewById(id);
      if (rdoMoney == null) {
        break missingId;
      }

      // The four spinners are only found by id; their adapters and selections are not set here.
      id = R.id.spinner_dtype;
      Spinner spinnerDtype = rootView.findViewById(id);
      if (spinnerDtype == null) {
        break missingId;
      }

      id = R.id.spinner_freightcompany;
      Spinner spinnerFreightcompany = rootView.findViewById(id);
      if (spinnerFreightcompany == null) {
        break missingId;
      }

      id = R.id.spinner_receivecompany;
      Spinner spinnerReceivecompany = rootView.findViewById(id);
      if (spinnerReceivecompany == null) {
        break missingId;
      }

      id = R.id.spinner_route;
      Spinner spinnerRoute = rootView.findViewById(id);
      if (spinnerRoute == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, as the binding's root and as layoutMain.
      return new LogisticActivityShippingAddBinding((LinearLayout) rootView, btnBack, btnSave,
          fieldAllmoney, fieldCarnumber, fieldDphone, fieldDriver, fieldFcity, fieldFdest,
          fieldOrderno, groupActionMoney, layoutMain, lineCenter, rdoAttmoney, rdoMon, rdoMoney,
          spinnerDtype, spinnerFreightcompany, spinnerReceivecompany, spinnerRoute, title);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
