/*
 * Binds the views of the wms_activity_salsorder_label layout to typed public fields. inflate
 * creates the view tree and passes its root to bind, which finds each view by ID before calling
 * the private constructor. Every view except layoutMain is looked up and required; the first one
 * not found stops bind and raises an exception naming its ID. The root LinearLayout is both
 * rootView and layoutMain, so getRoot and layoutMain give the same object.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class WmsActivitySalsorderLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView, so btn_back may be declared as a plain TextView or as any subclass of it,
   * Button included.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkCheckall;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Bound separately from rdoStatus0, rdoStatus3 and rdoStatus9; bind does not check that those
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup groupStatus;

  /**
   * Filled by casting the root rather than by an ID lookup, so it is always the object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoStatus0;

  @NonNull
  public final RadioButton rdoStatus3;

  @NonNull
  public final RadioButton rdoStatus9;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerStoretype;

  @NonNull
  public final Spinner spinnerSupplier;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Stores each reference unchecked; only bind calls it, and only after every lookup has returned
   * non-null.
   */
  private WmsActivitySalsorderLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull Button btnSearch, @NonNull CheckBox chkCheckall,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldTotalpcs,
      @NonNull RadioGroup groupStatus, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoStatus0,
      @NonNull RadioButton rdoStatus3, @NonNull RadioButton rdoStatus9,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse,
      @NonNull Spinner spinnerStoretype, @NonNull Spinner spinnerSupplier,
      @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnSearch = btnSearch;
    this.chkCheckall = chkCheckall;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.groupStatus = groupStatus;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoStatus0 = rdoStatus0;
    this.rdoStatus3 = rdoStatus3;
    this.rdoStatus9 = rdoStatus9;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
    this.spinnerStoretype = spinnerStoretype;
    this.spinnerSupplier = spinnerSupplier;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
   * is not attached anywhere.
   */
  @NonNull
  public static WmsActivitySalsorderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static WmsActivitySalsorderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned root is the inflated layout itself. The
    // parent, when given, only shapes the root's LayoutParams before it is added by hand.
    View root = inflater.inflate(R.layout.wms_activity_salsorder_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a break leaves it naming the view that was not found. Lookups
   * run in a fixed order, and a missing view stops the scan there. A view found under an expected
   * ID but of another class throws ClassCastException at its cast rather than the missing-view
   * exception.
   */
  @NonNull
  public static WmsActivitySalsorderLabelBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that its value is still readable after break.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = (Button) rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_checkall;
      CheckBox chkCheckall = (CheckBox) rootView.findViewById(id);
      if (chkCheckall == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = (EditText) rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.group_status;
      RadioGroup groupStatus = (RadioGroup) rootView.findViewById(id);
      if (groupStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the list, radio
      // buttons, spinners and date fields are looked up.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_status_0;
      RadioButton rdoStatus0 = (RadioButton) rootView.findViewById(id);
      if (rdoStatus0 == null) {
        break missingId;
      }

      id = R.id.rdo_status_3;
      RadioButton rdoStatus3 = (RadioButton) rootView.findViewById(id);
      if (rdoStatus3 == null) {
        break missingId;
      }

      id = R.id.rdo_status_9;
      RadioButton rdoStatus9 = (RadioButton) rootView.findViewById(id);
      if (rdoStatus9 == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = (Spinner) rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      id = R.id.spinner_storetype;
      Spinner spinnerStoretype = (Spinner) rootView.findViewById(id);
      if (spinnerStoretype == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = (Spinner) rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      id = R.id.txt_edate;
      TextView txtEdate = (TextView) rootView.findViewById(id);
      if (txtEdate == null) {
        break missingId;
      }

      id = R.id.txt_sdate;
      TextView txtSdate = (TextView) rootView.findViewById(id);
      if (txtSdate == null) {
        break missingId;
      }

      // Only reached when no lookup returned null.
      return new WmsActivitySalsorderLabelBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnPrint, btnSearch, chkCheckall, fieldScanbarcode, fieldTotalpcs,
          groupStatus, layoutMain, pullRefreshList, rdoStatus0, rdoStatus3, rdoStatus9,
          spinnerBussiness, spinnerHouse, spinnerStoretype, spinnerSupplier, txtEdate, txtSdate);
    }
    // The message names the full resource, such as "com.evlevia.staff:id/txt_sdate", so a layout
    // lacking that ID is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return of bind and both inflate
    // methods true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
