/*
 * Binds the views of the tp_activity_shipping_add layout to typed final fields, so callers reach
 * them without doing their own lookups. The inflate methods build the view tree from that layout
 * and pass its root to bind. bind finds each required child by id, stops at the first one that is
 * absent, and otherwise hands them all to the private constructor. The root must be a LinearLayout
 * and is stored twice: as rootView, returned by getRoot, and as layoutMain. Once an instance
 * exists, every field refers to a view inside the tree it was bound from.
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

public final class TpActivityShippingAddBinding implements ViewBinding {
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
   * Not looked up by id; bind casts the root view itself into this field.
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
  public final Spinner spinnerPickline;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned a
   * view.
   */
  private TpActivityShippingAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull Button btnSave, @NonNull EditText fieldAllmoney, @NonNull TextView fieldAwbnodate,
      @NonNull EditText fieldCarnumber, @NonNull EditText fieldDphone, @NonNull EditText fieldDriver,
      @NonNull TextView fieldFcity, @NonNull TextView fieldFdest, @NonNull EditText fieldOrderno,
      @NonNull TextView fieldReceivecompany, @NonNull TextView fieldReceivecompanycode,
      @NonNull RadioGroup groupActionMoney, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout lineCenter, @NonNull RadioButton rdoAttmoney,
      @NonNull RadioButton rdoMon, @NonNull RadioButton rdoMoney, @NonNull Spinner spinnerDtype,
      @NonNull Spinner spinnerFreightcompany, @NonNull Spinner spinnerPickline,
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
    this.spinnerPickline = spinnerPickline;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpActivityShippingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpActivityShippingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done by the explicit addView below instead, so bind
    // receives the same root in both cases.
    View root = inflater.inflate(R.layout.tp_activity_shipping_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added to parent stays in parent.
    return bind(root);
  }

  @NonNull
  public static TpActivityShippingAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report which view was
      // missing; a lookup added without this step would report the previous id.
      id = R.id.btn_back;
      // findViewById is generic, so if a view has this id but cannot be assigned to TextView, this
      // line throws a ClassCastException instead of reporting the view as missing.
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

      // Reached only after the first thirteen lookups succeed. If the inflated root is not a
      // LinearLayout, this cast throws a ClassCastException rather than the NullPointerException
      // below.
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

      id = R.id.spinner_pickline;
      Spinner spinnerPickline = rootView.findViewById(id);
      if (spinnerPickline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views and the root cast succeeded; the
      // root is passed again as rootView.
      return new TpActivityShippingAddBinding((LinearLayout) rootView, btnBack, btnSave,
          fieldAllmoney, fieldAwbnodate, fieldCarnumber, fieldDphone, fieldDriver, fieldFcity,
          fieldFdest, fieldOrderno, fieldReceivecompany, fieldReceivecompanycode,
          groupActionMoney, layoutMain, lineCenter, rdoAttmoney, rdoMon, rdoMoney, spinnerDtype,
          spinnerFreightcompany, spinnerPickline, title);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into a package:type/entry name, such as one ending in id/btn_save, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
