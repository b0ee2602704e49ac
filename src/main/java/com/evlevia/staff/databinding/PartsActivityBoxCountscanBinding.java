/*
 * Binds the views of the parts_activity_box_countscan layout to typed fields so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller may also pass an
 * already inflated tree straight to bind. bind looks up each required id under the given root and
 * builds the instance only when every one is found; otherwise it throws, naming the first missing
 * id. All fields are final and set once in the private constructor, so an instance stays tied to
 * one inflated tree.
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

public final class PartsActivityBoxCountscanBinding implements ViewBinding {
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
   * Only bind calls this, and only after every lookup returned non-null, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private PartsActivityBoxCountscanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSearch,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldOutpcs, @NonNull RadioGroup groupStatus,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoStatus, @NonNull RadioButton rdoStatus0, @NonNull RadioButton rdoStatus1,
      @NonNull RadioButton rdoStatus5, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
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
  public static PartsActivityBoxCountscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityBoxCountscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout params while
    // the flag alone decides attachment; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.parts_activity_box_countscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityBoxCountscanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported below.
    int id;
    // id is written before each lookup, so after a break it still names the failing view; with
    // several views missing only the first in this order is reported, so if btn_back and txt_sdate
    // are both absent the message names btn_back.
    missingId: {
      id = R.id.activity_title;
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

      // No id is recorded and no null check is needed here; a root that is not a LinearLayout
      // fails at this cast.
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

      return new PartsActivityBoxCountscanBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSearch, fieldBarcode, fieldCurrentpcs, fieldOutpcs, groupStatus, layoutMain,
          pullRefreshList, rdoStatus, rdoStatus0, rdoStatus1, rdoStatus5, spinnerBussiness,
          spinnerHouse, txtEdate, txtSdate);
    }
    // Reached only through a break, so id holds the missing view's id, and getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
