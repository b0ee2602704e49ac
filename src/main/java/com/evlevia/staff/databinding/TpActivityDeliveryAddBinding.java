/*
 * Ties the views of layout tp_activity_delivery_add to typed public fields so a screen can use
 * them without its own lookups. Both inflate overloads inflate that layout and pass the new tree
 * to bind. bind finds each required view by id, stops at the first one that is null, and calls the
 * private constructor only when all are present. A caller that already holds an inflated tree can
 * call bind directly. Because the constructor runs only after every check, each field of a
 * returned binding refers to a view, and the binding keeps no other state.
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

public final class TpActivityDeliveryAddBinding implements ViewBinding {
  /**
   * The top LinearLayout of the bound tree; getRoot returns it so the caller can display or attach
   * the whole layout at once.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldAllmoney;

  @NonNull
  public final TextView fieldAwbnodate;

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

  @NonNull
  public final TextView fieldReceivecompany;

  @NonNull
  public final TextView fieldReceivecompanycode;

  @NonNull
  public final RadioGroup groupActionMoney;

  /**
   * Not found by id: bind stores the cast root view here, so this field and getRoot always hold
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  /**
   * Bound by its own id like the other radio buttons; bind does not check that they sit inside
   * groupActionMoney.
   */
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
  public final Spinner spinnerRoute;

  @NonNull
  public final TextView title;

  /**
   * Only stores the references and checks nothing; the non-null promise on each parameter is kept
   * by bind, the only code that calls this private constructor.
   */
  private TpActivityDeliveryAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull Button btnSave, @NonNull EditText fieldAllmoney, @NonNull TextView fieldAwbnodate,
      @NonNull EditText fieldCarnumber, @NonNull EditText fieldDphone, @NonNull EditText fieldDriver,
      @NonNull TextView fieldFcity, @NonNull TextView fieldFdest, @NonNull EditText fieldOrderno,
      @NonNull TextView fieldReceivecompany, @NonNull TextView fieldReceivecompanycode,
      @NonNull RadioGroup groupActionMoney, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout lineCenter, @NonNull RadioButton rdoAttmoney,
      @NonNull RadioButton rdoMon, @NonNull RadioButton rdoMoney, @NonNull Spinner spinnerDtype,
      @NonNull Spinner spinnerFreightcompany, @NonNull Spinner spinnerRoute,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.fieldAllmoney = fieldAllmoney;
    this.fieldAwbnodate = fieldAwbnodate;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldDphone = fieldDphone;
    this.fieldDriver = fieldDriver;
    this.fieldFcity = fieldFcity;
    this.fieldFdest = fieldFdest;
    this.fieldOrderno = fieldOrderno;
    this.fieldReceivecompany = fieldReceivecompany;
    this.fieldReceivecompanycode = fieldReceivecompanycode;
    this.groupActionMoney = groupActionMoney;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.rdoAttmoney = rdoAttmoney;
    this.rdoMon = rdoMon;
    this.rdoMoney = rdoMoney;
    this.spinnerDtype = spinnerDtype;
    this.spinnerFreightcompany = spinnerFreightcompany;
    this.spinnerRoute = spinnerRoute;
    this.title = title;
  }

  /**
   * Meets ViewBinding with the narrower LinearLayout return type, so callers need no cast to use
   * LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are created for the root from its layout_
   * attributes, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static TpActivityDeliveryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpActivityDeliveryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for that
    // container but still return the inflated root rather than the parent, which is the view bind
    // needs. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.tp_activity_delivery_add, parent, false);
    // attachToParent true requires a non-null parent: parent.addView is called directly, so a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout; findViewById searches the root and all its
   * descendants, so each view may sit at any depth.
   */
  @NonNull
  public static TpActivityDeliveryAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so when several views are absent
    // only the first is reported. If btn_save and title are both missing, id still holds
    // R.id.btn_save at the break.
    missingId: {
      id = R.id.btn_back;
      // findViewById is generic and casts to the declared type, so a view with this id but of an
      // unrelated class throws ClassCastException here instead of reaching the null check.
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

      id = R.id.field_awbnodate;
      TextView fieldAwbnodate = rootView.findViewById(id);
      if (fieldAwbnodate == null) {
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

      id = R.id.field_receivecompany;
      TextView fieldReceivecompany = rootView.findViewById(id);
      if (fieldReceivecompany == null) {
        break missingId;
      }

      id = R.id.field_receivecompanycode;
      TextView fieldReceivecompanycode = rootView.findViewById(id);
      if (fieldReceivecompanycode == null) {
        break missingId;
      }

      id = R.id.group_action_money;
      RadioGroup groupActionMoney = rootView.findViewById(id);
      if (groupActionMoney == null) {
        break missingId;
      }

      // No lookup or null check for this one; the cast throws ClassCastException if the root is
      // not a LinearLayout, before any binding is built.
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

      return new TpActivityDeliveryAddBinding((LinearLayout) rootView, btnBack, btnSave,
          fieldAllmoney, fieldAwbnodate, fieldCarnumber, fieldDphone, fieldDriver, fieldFcity,
          fieldFdest, fieldOrderno, fieldReceivecompany, fieldReceivecompanycode, groupActionMoney,
          layoutMain, lineCenter, rdoAttmoney, rdoMon, rdoMoney, spinnerDtype,
          spinnerFreightcompany, spinnerRoute, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, such as one ending in id/btn_save, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand out a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
