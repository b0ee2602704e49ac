/*
 * Holds typed references to the views of the tp_activity_transfer_add layout, so callers reach its
 * buttons, text fields, spinners and radio controls without doing their own lookups. Both inflate
 * overloads end in bind, which is the one place the views are located. bind checks each required
 * child by ID and throws a NullPointerException naming the first one that is absent. The root must
 * be a LinearLayout and is exposed twice, through getRoot and through layoutMain. References are
 * captured once at bind time, so views added or replaced later are not reflected in the fields.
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

public final class TpActivityTransferAddBinding implements ViewBinding {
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
  public final RadioGroup groupActionMoney;

  /**
   * Not found by ID: bind assigns the root itself here, so this is the same LinearLayout object
   * that getRoot returns.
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
   * Stores the references as given without checking them; the non-null promise on each field rests
   * on bind having tested every lookup first.
   */
  private TpActivityTransferAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull Button btnSave, @NonNull EditText fieldAllmoney, @NonNull TextView fieldAwbnodate,
      @NonNull EditText fieldCarnumber, @NonNull EditText fieldDphone, @NonNull EditText fieldDriver,
      @NonNull TextView fieldFcity, @NonNull TextView fieldFdest, @NonNull EditText fieldOrderno,
      @NonNull RadioGroup groupActionMoney, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout lineCenter, @NonNull RadioButton rdoAttmoney, @NonNull RadioButton rdoMon,
      @NonNull RadioButton rdoMoney, @NonNull Spinner spinnerDtype,
      @NonNull Spinner spinnerFreightcompany, @NonNull Spinner spinnerReceivecompany,
      @NonNull Spinner spinnerRoute, @NonNull TextView title) {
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

  /**
   * Returns the root captured at bind time; it is the view to place in a window or container when
   * the binding was built without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no container to
   * build layout params from, so the root has none until it is added somewhere.
   */
  @NonNull
  public static TpActivityTransferAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpActivityTransferAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies layout params for
    // the root, and the step below adds the view once when asked.
    View root = inflater.inflate(R.layout.tp_activity_transfer_add, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; rootView must be a LinearLayout, because it is cast to one
   * both for layoutMain and for the root field.
   */
  @NonNull
  public static TpActivityTransferAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and its ID is reported.
    int id;
    // Any break leaves this block before the return, so control falls through to the throw with id
    // still holding the ID that failed; for example, if btn_back is found but btn_save is not, id
    // equals R.id.btn_save when the message is built.
    missingId: {
      id = R.id.btn_back;
      // findViewById checks rootView itself and then its descendants; assigning the generic result
      // to a TextView inserts a cast, so a view of an unrelated class under this ID throws
      // ClassCastException rather than being reported as missing.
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

      id = R.id.group_action_money;
      RadioGroup groupActionMoney = rootView.findViewById(id);
      if (groupActionMoney == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is used, so a root that is not a
      // LinearLayout fails with ClassCastException at this point, after the earlier eleven lookups
      // have passed.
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

      // Reached only when all twenty lookups returned views; rootView is cast again for the root
      // field, so the root and layoutMain refer to one object.
      return new TpActivityTransferAddBinding((LinearLayout) rootView, btnBack, btnSave,
          fieldAllmoney, fieldAwbnodate, fieldCarnumber, fieldDphone, fieldDriver, fieldFcity,
          fieldFdest, fieldOrderno, groupActionMoney, layoutMain, lineCenter, rdoAttmoney, rdoMon,
          rdoMoney, spinnerDtype, spinnerFreightcompany, spinnerReceivecompany, spinnerRoute, title);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // if the ID is unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, in line with the non-null contract
    // that every field declares.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
