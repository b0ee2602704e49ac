/*
 * Wraps the views of the logistic_activity_collect layout in one object with a typed, non-null
 * field for each view, so calling code reaches each widget without doing its own lookups. Both
 * inflate methods build the view tree and hand its root to bind. bind finds every required child
 * by ID and throws at the first one that is absent; if all are present, it passes them to the
 * private constructor. The root itself must be a LinearLayout, and it is stored both as the result
 * of getRoot and as layoutMain.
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
 * Instances come only from bind, because the constructor is private, so each one has passed the
 * check that every required view exists.
 */
public final class LogisticActivityCollectBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the same object that layoutMain holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnAdd;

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
   * Holds the root view itself rather than a child found by ID.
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
  public final RadioButton rdoStatus2;

  @NonNull
  public final Spinner spinnerBusiness;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  private LogisticActivityCollectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnAdd, @NonNull TextView btnBack,
      @NonNull Button btnSearch, @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldOutpcs, @NonNull RadioGroup groupStatus,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoStatus, @NonNull RadioButton rdoStatus0,
      @NonNull RadioButton rdoStatus1, @NonNull RadioButton rdoStatus2,
      @NonNull Spinner spinnerBusiness, @NonNull Spinner spinnerHouse, @NonNull TextView txtEdate,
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
    this.rdoStatus0 = rdoStatus0;
    this.rdoStatus1 = rdoStatus1;
    this.rdoStatus2 = rdoStatus2;
    this.spinnerBusiness = spinnerBusiness;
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
  public static LogisticActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can build matching
    // layout params. Attaching is done by addView below so that bind still receives the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.logistic_activity_collect, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run by this point, so if bind throws for a missing view, the root stays
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which contains every ID looked up
   * below; views with other IDs are ignored.
   */
  @NonNull
  public static LogisticActivityCollectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names the
      // first one. For example, with btn_add and txt_sdate both absent, it reports btn_add.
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

      // A cast cannot yield null, so no check follows. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error, once the eight views above were
      // found.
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

      id = R.id.rdo_status_2;
      RadioButton rdoStatus2 = rootView.findViewById(id);
      if (rdoStatus2 == null) {
        break missingId;
      }

      id = R.id.spinner_business;
      Spinner spinnerBusiness = rootView.findViewById(id);
      if (spinnerBusiness == null) {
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

      // Reached only when every lookup succeeded, so all constructor arguments are non-null, as
      // their annotations require.
      return new LogisticActivityCollectBinding((LinearLayout) rootView, activityTitle, btnAdd,
          btnBack, btnSearch, fieldBarcode, fieldCurrentpcs, fieldOutpcs, groupStatus, layoutMain,
          pullRefreshList, rdoStatus, rdoStatus0, rdoStatus1, rdoStatus2, spinnerBusiness,
          spinnerHouse, txtEdate, txtSdate);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message shows a
    // readable ID, such as one ending in id/btn_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
