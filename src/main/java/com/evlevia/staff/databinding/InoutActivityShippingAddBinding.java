/*
 * Gives typed, final access to every input and display view of the inout_activity_shipping_add
 * layout: buttons, a check box, text inputs and read-only text views, radio groups and buttons,
 * spinners and a nested LinearLayout. The static inflate overloads create the tree and pass its
 * root to bind. bind resolves each view by id in declaration order and aborts with a
 * NullPointerException naming the first id absent from the tree. On success the private
 * constructor stores all references, and the holder never changes afterward; getRoot and
 * layoutMain both return the root view passed to bind.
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

public final class InoutActivityShippingAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddFreightcompany;

  /**
   * Typed as TextView, while the save and add controls are Buttons. Any change to this type must
   * match the view class in the layout, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkDelete;

  /**
   * EditText fields like this one expose editing methods, while barcodes, fcity, fdest, pcs and
   * scantxt are held only as TextView, so code using those references gets no EditText API.
   */
  @NonNull
  public final EditText fieldAllmoney;

  @NonNull
  public final TextView fieldBarcodes;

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
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldScantxt;

  @NonNull
  public final EditText fieldSearch;

  @NonNull
  public final EditText fieldVolume;

  @NonNull
  public final EditText fieldWeight;

  @NonNull
  public final RadioGroup groupActionMoney;

  @NonNull
  public final RadioGroup groupTypeShipping;

  /**
   * Holds the root view itself, not a child found by id; it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Unlike layoutMain, this LinearLayout is found by the line_center id rather than being the root
   * cast.
   */
  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final RadioButton rdoAttmoney;

  @NonNull
  public final RadioButton rdoMon;

  @NonNull
  public final RadioButton rdoMoney;

  @NonNull
  public final RadioButton rdoTypeAwbno;

  @NonNull
  public final RadioButton rdoTypeUid;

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
   * Takes the root first, then the views in the same alphabetical order in which bind looks them
   * up. The call in bind passes arguments by position, so reordering these parameters without
   * reordering that call would quietly swap same-typed views such as the four spinners.
   */
  private InoutActivityShippingAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddFreightcompany, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull CheckBox chkDelete, @NonNull EditText fieldAllmoney,
      @NonNull TextView fieldBarcodes, @NonNull EditText fieldCarnumber,
      @NonNull EditText fieldDphone, @NonNull EditText fieldDriver, @NonNull TextView fieldFcity,
      @NonNull TextView fieldFdest, @NonNull EditText fieldOrderno, @NonNull TextView fieldPcs,
      @NonNull TextView fieldScantxt, @NonNull EditText fieldSearch,
      @NonNull EditText fieldVolume, @NonNull EditText fieldWeight,
      @NonNull RadioGroup groupActionMoney, @NonNull RadioGroup groupTypeShipping,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout lineCenter,
      @NonNull RadioButton rdoAttmoney, @NonNull RadioButton rdoMon, @NonNull RadioButton rdoMoney,
      @NonNull RadioButton rdoTypeAwbno, @NonNull RadioButton rdoTypeUid,
      @NonNull Spinner spinnerDtype, @NonNull Spinner spinnerFreightcompany,
      @NonNull Spinner spinnerReceivecompany, @NonNull Spinner spinnerRoute,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAddFreightcompany = btnAddFreightcompany;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.chkDelete = chkDelete;
    this.fieldAllmoney = fieldAllmoney;
    this.fieldBarcodes = fieldBarcodes;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldDphone = fieldDphone;
    this.fieldDriver = fieldDriver;
    this.fieldFcity = fieldFcity;
    this.fieldFdest = fieldFdest;
    this.fieldOrderno = fieldOrderno;
    this.fieldPcs = fieldPcs;
    this.fieldScantxt = fieldScantxt;
    this.fieldSearch = fieldSearch;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.groupActionMoney = groupActionMoney;
    this.groupTypeShipping = groupTypeShipping;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.rdoAttmoney = rdoAttmoney;
    this.rdoMon = rdoMon;
    this.rdoMoney = rdoMoney;
    this.rdoTypeAwbno = rdoTypeAwbno;
    this.rdoTypeUid = rdoTypeUid;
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
  public static InoutActivityShippingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityShippingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root, which bind
    // requires; a non-null parent is still used for the layout params.
    View root = inflater.inflate(R.layout.inout_activity_shipping_add, parent, false);
    // When true, parent must be non-null, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityShippingAddBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, then breaks out on null, so the code after this block
    // always knows which view was missing. For example, with chk_delete absent, three lookups
    // succeed and the fourth jumps out with id equal to R.id.chk_delete.
    missingId: {
      id = R.id.btn_add_freightcompany;
      // findViewById is generic, so the result is cast to the declared type on assignment. A view
      // of another class under this id throws ClassCastException here instead of being reported as
      // missing.
      Button btnAddFreightcompany = rootView.findViewById(id);
      if (btnAddFreightcompany == null) {
        break missingId;
      }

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

      id = R.id.chk_delete;
      CheckBox chkDelete = rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.field_allmoney;
      EditText fieldAllmoney = rootView.findViewById(id);
      if (fieldAllmoney == null) {
        break missingId;
      }

      id = R.id.field_barcodes;
      TextView fieldBarcodes = rootView.findViewById(id);
      if (fieldBarcodes == null) {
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

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_scantxt;
      TextView fieldScantxt = rootView.findViewById(id);
      if (fieldScantxt == null) {
        break missingId;
      }

      id = R.id.field_search;
      EditText fieldSearch = rootView.findViewById(id);
      if (fieldSearch == null) {
        break missingId;
      }

      id = R.id.field_volume;
      EditText fieldVolume = rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      id = R.id.field_weight;
      EditText fieldWeight = rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      id = R.id.group_action_money;
      RadioGroup groupActionMoney = rootView.findViewById(id);
      if (groupActionMoney == null) {
        break missingId;
      }

      id = R.id.group_type_shipping;
      RadioGroup groupTypeShipping = rootView.findViewById(id);
      if (groupTypeShipping == null) {
        break missingId;
      }

      // Cast of the root, not a search: a root that is not a LinearLayout throws
      // ClassCastException here, after the RadioGroups pass and before line_center is checked.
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

      id = R.id.rdo_type_awbno;
      RadioButton rdoTypeAwbno = rootView.findViewById(id);
      if (rdoTypeAwbno == null) {
        break missingId;
      }

      id = R.id.rdo_type_uid;
      RadioButton rdoTypeUid = rootView.findViewById(id);
      if (rdoTypeUid == null) {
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
      // The last check; a layout missing only title still passes all twenty-nine earlier lookups
      // before failing here.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The root is passed twice, once as rootView
      // and once as layoutMain.
      return new InoutActivityShippingAddBinding((LinearLayout) rootView, btnAddFreightcompany,
          btnBack, btnSave, chkDelete, fieldAllmoney, fieldBarcodes, fieldCarnumber, fieldDphone,
          fieldDriver, fieldFcity, fieldFdest, fieldOrderno, fieldPcs, fieldScantxt, fieldSearch,
          fieldVolume, fieldWeight, groupActionMoney, groupTypeShipping, layoutMain, lineCenter,
          rdoAttmoney, rdoMon, rdoMoney, rdoTypeAwbno, rdoTypeUid, spinnerDtype,
          spinnerFreightcompany, spinnerReceivecompany, spinnerRoute, title);
    }
    // Converts the failing id to its package:type/entry resource name so the message identifies
    // the view, for example the spinner_route entry if that was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
