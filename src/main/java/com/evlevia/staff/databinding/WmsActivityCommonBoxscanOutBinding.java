/*
 * Gives typed, non-null access to the views of the wms_activity_common_boxscan_out layout. It has
 * the same view set as the boxscan-in binding but no btnNew. inflate creates the tree and passes
 * its root to bind. bind checks seventeen ids in a fixed order plus the root cast, and throws a
 * NullPointerException with the name of the first missing id. A returned binding therefore has all
 * fields non-null, and getRoot and layoutMain refer to the same LinearLayout.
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

public final class WmsActivityCommonBoxscanOutBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to that class and throws
   * ClassCastException otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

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

  @NonNull
  public final RadioGroup groupStatus;

  /**
   * Filled with the root itself rather than by an id lookup, so it is identical to getRoot.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoStatus;

  @NonNull
  public final RadioButton rdoStatus0;

  @NonNull
  public final RadioButton rdoStatus1;

  @NonNull
  public final RadioButton rdoStatus5;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private WmsActivityCommonBoxscanOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSearch,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldOutpcs, @NonNull RadioGroup groupStatus,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoStatus, @NonNull RadioButton rdoStatus0,
      @NonNull RadioButton rdoStatus1, @NonNull RadioButton rdoStatus5,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse, @NonNull TextView txtEdate,
      @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.groupStatus = groupStatus;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoStatus = rdoStatus;
    this.rdoStatus0 = rdoStatus0;
    this.rdoStatus1 = rdoStatus1;
    this.rdoStatus5 = rdoStatus5;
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

  @NonNull
  public static WmsActivityCommonBoxscanOutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its XML layout_ attributes and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityCommonBoxscanOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent, which is the view
    // bind needs. parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.wms_activity_common_boxscan_out, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityCommonBoxscanOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup breaks here with id holding the failed id. Success returns
    // inside the block, so the code below runs only on failure.
    missingId: {
      id = R.id.activity_title;
      // Finds the view in rootView or its descendants. A view of a different class under this id
      // throws ClassCastException at the assignment rather than using the missing-id path.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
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

      // This cast sits between lookups, so a root that is not a LinearLayout fails here before
      // pull_refresh_list and the later ids are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_status;
      RadioButton rdoStatus = rootView.findViewById(id);
      if (rdoStatus == null) {
        break missingId;
      }

      id = R.id.rdo_status_0;
      RadioButton rdoStatus0 = rootView.findViewById(id);
      if (rdoStatus0 == null) {
        break missingId;
      }

      id = R.id.rdo_status_1;
      RadioButton rdoStatus1 = rootView.findViewById(id);
      if (rdoStatus1 == null) {
        break missingId;
      }

      id = R.id.rdo_status_5;
      RadioButton rdoStatus5 = rootView.findViewById(id);
      if (rdoStatus5 == null) {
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

      return new WmsActivityCommonBoxscanOutBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSearch, fieldBarcode, fieldCurrentpcs, fieldOutpcs, groupStatus, layoutMain,
          pullRefreshList, rdoStatus, rdoStatus0, rdoStatus1, rdoStatus5, spinnerBussiness,
          spinnerHouse, txtEdate, txtSdate);
    }
    // Turns the failed id into its full name in package:type/entry form. For example, a missing
    // txt_sdate gives a message ending in package:id/txt_sdate. Only the first missing id is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
