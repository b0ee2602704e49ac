/*
 * Holds typed references to the views of the parts_activity_checkorder layout: buttons, a barcode
 * EditText, a radio group with four radio buttons, two spinners and a pull-to-refresh list, among
 * others. Both inflate overloads end in bind, and bind also works on a root inflated elsewhere.
 * bind resolves each required id under the root in a fixed order and creates an instance only if
 * every lookup succeeds. The first missing id stops the search and is reported by its resource
 * name in a NullPointerException. The root must be a LinearLayout, because rootView and layoutMain
 * are both that root cast to it.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * Implements ViewBinding so callers can get the root through getRoot. Every field is final and set
 * once in the private constructor, so the references never change after bind returns.
 */
public final class PartsActivityCheckorderBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it, and it is the same object as layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnAdd;

  /**
   * Typed as TextView, unlike btnAdd and btnSearch, so bind accepts any TextView subclass with
   * this id, Button included, and callers see only TextView methods.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOutpcs;

  /**
   * The group is bound separately from the four rdoStatus buttons. bind does not check that those
   * buttons are children of this group, so which ones the group switches between depends on the
   * layout.
   */
  @NonNull
  public final RadioGroup groupStatus;

  /**
   * Not looked up by id: bind stores the root view here, so this equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoStatus;

  @NonNull
  public final RadioButton rdoStatus1;

  @NonNull
  public final RadioButton rdoStatus2;

  @NonNull
  public final RadioButton rdoStatus3;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling it.
   */
  private PartsActivityCheckorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnAdd, @NonNull TextView btnBack,
      @NonNull Button btnSearch, @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldOutpcs, @NonNull RadioGroup groupStatus,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoStatus, @NonNull RadioButton rdoStatus1,
      @NonNull RadioButton rdoStatus2, @NonNull RadioButton rdoStatus3,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse, @NonNull TextView txtEdate,
      @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.groupStatus = groupStatus;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoStatus = rdoStatus;
    this.rdoStatus1 = rdoStatus1;
    this.rdoStatus2 = rdoStatus2;
    this.rdoStatus3 = rdoStatus3;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is created without a parent, and the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static PartsActivityCheckorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityCheckorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater returns the layout's top view rather than
    // parent. parent is still supplied so the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.parts_activity_checkorder, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityCheckorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each findViewById, so after break missingId it still holds the id that
    // returned null. Only the first missing view is reported: if btn_add is absent, id stays
    // R.id.btn_add even when later views such as spinner_house are missing too, because those are
    // never looked up.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.group_status;
      RadioGroup groupStatus = rootView.findViewById(id);
      if (groupStatus == null) {
        break missingId;
      }

      // The root doubles as layoutMain, so there is nothing to look up or null-check. A root that
      // is not a LinearLayout throws ClassCastException here before any later lookup runs.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // The four radio buttons are looked up one by one under the whole root, not inside
      // groupStatus, so each one only has to exist somewhere in the hierarchy.
      id = R.id.rdo_status;
      RadioButton rdoStatus = rootView.findViewById(id);
      if (rdoStatus == null) {
        break missingId;
      }

      id = R.id.rdo_status_1;
      RadioButton rdoStatus1 = rootView.findViewById(id);
      if (rdoStatus1 == null) {
        break missingId;
      }

      id = R.id.rdo_status_2;
      RadioButton rdoStatus2 = rootView.findViewById(id);
      if (rdoStatus2 == null) {
        break missingId;
      }

      id = R.id.rdo_status_3;
      RadioButton rdoStatus3 = rootView.findViewById(id);
      if (rdoStatus3 == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      id = R.id.txt_edate;
      TextView txtEdate = rootView.findViewById(id);
      if (txtEdate == null) {
        break missingId;
      }

      id = R.id.txt_sdate;
      TextView txtSdate = rootView.findViewById(id);
      if (txtSdate == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups above returned non-null views.
      return new PartsActivityCheckorderBinding((LinearLayout) rootView, activityTitle, btnAdd,
          btnBack, btnSearch, fieldBarcode, fieldCurrentpcs, fieldOutpcs, groupStatus, layoutMain,
          pullRefreshList, rdoStatus, rdoStatus1, rdoStatus2, rdoStatus3, spinnerBussiness,
          spinnerHouse, txtEdate, txtSdate);
    }
    // Resolves the failing id to its full resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
