/*
 * Gives screen code direct, typed handles on the widgets of the inout_activity_peizai_add layout.
 * These are buttons, an audit check box, two editable fields, a radio group with two radio
 * buttons, a pull-to-refresh list and many text views. inflate creates the view tree from that
 * layout and passes it to bind; bind can also be called on an existing tree. bind looks up each
 * view by id in a fixed order and returns a complete instance, or throws naming the first id it
 * could not find. The root view must be a LinearLayout, and it is reachable both through getRoot
 * and through layoutMain.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class InoutActivityPeizaiAddBinding implements ViewBinding {
  /**
   * Same object as layoutMain. Kept private and exposed through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSum;

  @NonNull
  public final CheckBox chkAudit;

  @NonNull
  public final TextView fieldArea;

  @NonNull
  public final TextView fieldAwbnocount;

  @NonNull
  public final TextView fieldBagcount;

  /**
   * Typed as EditText, unlike most field* members, so callers can read and change the entered text
   * through that API. fieldBarcode below is typed the same way.
   */
  @NonNull
  public final EditText fieldBagno;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCostType;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldFreightcompany;

  @NonNull
  public final TextView fieldFreightcompanyname;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldToarea;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final TextView fieldUid;

  @NonNull
  public final RadioGroup groupTypes;

  /**
   * Not found by id: bind assigns the root view itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Held apart from groupTypes so callers can check or set one option directly. bind does not
   * check whether this button sits inside that group.
   */
  @NonNull
  public final RadioButton rdoType0;

  @NonNull
  public final RadioButton rdoType1;

  /**
   * Private, so bind is the only caller. Many parameters share the type TextView, so swapping two
   * of them still compiles but wires each field to the wrong widget. The argument order in bind
   * must match this list.
   */
  private InoutActivityPeizaiAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull Button btnSum,
      @NonNull CheckBox chkAudit, @NonNull TextView fieldArea, @NonNull TextView fieldAwbnocount,
      @NonNull TextView fieldBagcount, @NonNull EditText fieldBagno, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCostType, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldFdest, @NonNull TextView fieldFreightcompany,
      @NonNull TextView fieldFreightcompanyname, @NonNull TextView fieldIndate,
      @NonNull TextView fieldPass, @NonNull TextView fieldPcs, @NonNull TextView fieldToarea,
      @NonNull TextView fieldTotalpcs, @NonNull TextView fieldUid, @NonNull RadioGroup groupTypes,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoType0, @NonNull RadioButton rdoType1) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.btnSum = btnSum;
    this.chkAudit = chkAudit;
    this.fieldArea = fieldArea;
    this.fieldAwbnocount = fieldAwbnocount;
    this.fieldBagcount = fieldBagcount;
    this.fieldBagno = fieldBagno;
    this.fieldBarcode = fieldBarcode;
    this.fieldCostType = fieldCostType;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdest = fieldFdest;
    this.fieldFreightcompany = fieldFreightcompany;
    this.fieldFreightcompanyname = fieldFreightcompanyname;
    this.fieldIndate = fieldIndate;
    this.fieldPass = fieldPass;
    this.fieldPcs = fieldPcs;
    this.fieldToarea = fieldToarea;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldUid = fieldUid;
    this.groupTypes = groupTypes;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoType0 = rdoType0;
    this.rdoType1 = rdoType1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutActivityPeizaiAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityPeizaiAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root and not parent. The root still gets layout params built for parent. attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.inout_activity_peizai_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityPeizaiAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out leaves it naming the absent view. Example: if
    // field_barcode is missing, the eight lookups before it succeed, id is R.id.field_barcode, and
    // the lookups after it never run.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sum;
      Button btnSum = rootView.findViewById(id);
      if (btnSum == null) {
        break missingId;
      }

      id = R.id.chk_audit;
      CheckBox chkAudit = rootView.findViewById(id);
      if (chkAudit == null) {
        break missingId;
      }

      id = R.id.field_area;
      TextView fieldArea = rootView.findViewById(id);
      if (fieldArea == null) {
        break missingId;
      }

      id = R.id.field_awbnocount;
      TextView fieldAwbnocount = rootView.findViewById(id);
      if (fieldAwbnocount == null) {
        break missingId;
      }

      id = R.id.field_bagcount;
      TextView fieldBagcount = rootView.findViewById(id);
      if (fieldBagcount == null) {
        break missingId;
      }

      id = R.id.field_bagno;
      EditText fieldBagno = rootView.findViewById(id);
      if (fieldBagno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_cost_type;
      TextView fieldCostType = rootView.findViewById(id);
      if (fieldCostType == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_freightcompany;
      TextView fieldFreightcompany = rootView.findViewById(id);
      if (fieldFreightcompany == null) {
        break missingId;
      }

      id = R.id.field_freightcompanyname;
      TextView fieldFreightcompanyname = rootView.findViewById(id);
      if (fieldFreightcompanyname == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_pass;
      TextView fieldPass = rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_toarea;
      TextView fieldToarea = rootView.findViewById(id);
      if (fieldToarea == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      id = R.id.group_types;
      RadioGroup groupTypes = rootView.findViewById(id);
      if (groupTypes == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_type_0;
      RadioButton rdoType0 = rootView.findViewById(id);
      if (rdoType0 == null) {
        break missingId;
      }

      id = R.id.rdo_type_1;
      RadioButton rdoType1 = rootView.findViewById(id);
      if (rdoType1 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so no field of the new instance is
      // null.
      return new InoutActivityPeizaiAddBinding((LinearLayout) rootView, activityTitle, btnReset,
          btnSum, chkAudit, fieldArea, fieldAwbnocount, fieldBagcount, fieldBagno, fieldBarcode,
          fieldCostType, fieldCurrentpcs, fieldFdest, fieldFreightcompany, fieldFreightcompanyname,
          fieldIndate, fieldPass, fieldPcs, fieldToarea, fieldTotalpcs, fieldUid, groupTypes,
          layoutMain, pullRefreshList, rdoType0, rdoType1);
    }
    // Reached only through a break. The resource name of the missing id, in package:id/entry form,
    // is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
