/*
 * Wraps the recall shipping-add form's layout in an object holding typed references to the root
 * and twenty-two of its views. inflate builds the tree from R.layout.recall_activity_shipping_add
 * and passes it to bind, and bind can also take a tree the caller already has. bind resolves
 * twenty-one views by id in a fixed order, treats the root itself as layoutMain, and throws on the
 * first id it cannot find. Callers read the form's edit fields, spinners and radio buttons through
 * the public final fields.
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

/**
 * The constructor is private, so bind and the two inflate overloads are the only ways to get an
 * instance. Its fields never change after that.
 */
public final class RecallActivityShippingAddBinding implements ViewBinding {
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
   * Holds the same object as rootView, since bind fills it by casting the root instead of
   * searching for a child.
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
   * Assigns the arguments as given; bind guarantees none is null before it calls this.
   */
  private RecallActivityShippingAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull Button btnSave, @NonNull EditText fieldAllmoney,
      @NonNull TextView fieldAwbnodate, @NonNull EditText fieldCarnumber,
      @NonNull EditText fieldDphone, @NonNull EditText fieldDriver, @NonNull TextView fieldFcity,
      @NonNull TextView fieldFdest, @NonNull EditText fieldOrderno,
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

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container or
   * hand it to setContentView.
   */
  @NonNull
  public static RecallActivityShippingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityShippingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout parameters suited to
    // that parent without being added to it yet.
    View root = inflater.inflate(R.layout.recall_activity_shipping_add, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout and its tree must hold all twenty-one ids. findViewById
   * searches the whole subtree, so nesting depth does not matter. A view whose class does not
   * match its field fails with ClassCastException.
   */
  @NonNull
  public static RecallActivityShippingAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block so control reaches the throw below with id still
    // set to the missing view.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names whichever
      // comes first, for example btn_save before title.
      id = R.id.btn_back;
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

      // Taken from the root, not searched for, so no null check applies; the cast fails unless the
      // root is a LinearLayout.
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

      // Last lookup; if this one fails, every earlier view was present and the error names only
      // title.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block, and passes the root both as rootView and
      // as layoutMain.
      return new RecallActivityShippingAddBinding((LinearLayout) rootView, btnBack, btnSave,
          fieldAllmoney, fieldAwbnodate, fieldCarnumber, fieldDphone, fieldDriver, fieldFcity,
          fieldFdest, fieldOrderno, fieldReceivecompany, fieldReceivecompanycode, groupActionMoney,
          layoutMain, lineCenter, rdoAttmoney, rdoMon, rdoMoney, spinnerDtype,
          spinnerFreightcompany, spinnerPickline, title);
    }
    // Turns the numeric id into its package:type/entry name, so a missing rdo_mon is reported with
    // a name ending in ":id/rdo_mon".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException carrying that name, rather than returning a binding whose
    // fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
