/*
 * Collects the views of the recall_activity_inout_statistics layout into final fields: the date
 * texts, the two spinners, the in/out radio choice, the search button and the pull-to-refresh
 * list. Callers inflate through either inflate overload or wrap an existing tree with bind. Both
 * paths end in bind, which resolves each ID in turn and builds the instance only if all are
 * present.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class RecallActivityInoutStatisticsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind requires it to be a LinearLayout.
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
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOutpcs;

  /**
   * Found by its own ID, like rdoTypeIn and rdoTypeOut; bind does not check that the two radio
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup groupType;

  /**
   * Same object as rootView, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoTypeIn;

  @NonNull
  public final RadioButton rdoTypeOut;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerSupplier;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Reached only from bind, so no field is ever null.
   */
  private RecallActivityInoutStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSearch,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoTypeIn,
      @NonNull RadioButton rdoTypeOut, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerSupplier, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoTypeIn = rdoTypeIn;
    this.rdoTypeOut = rdoTypeOut;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerSupplier = spinnerSupplier;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallActivityInoutStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root carries no container layout parameters and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityInoutStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching, when asked,
    // is done by addView. attachToParent true with a null parent throws NullPointerException at
    // that call.
    View root = inflater.inflate(R.layout.recall_activity_inout_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallActivityInoutStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block to the throw, with id naming that view; only a
    // complete set reaches the constructor.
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

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // No lookup here, so if the following pull_refresh_list lookup fails, id already holds that
      // ID and the message is still correct.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_type_in;
      RadioButton rdoTypeIn = rootView.findViewById(id);
      if (rdoTypeIn == null) {
        break missingId;
      }

      id = R.id.rdo_type_out;
      RadioButton rdoTypeOut = rootView.findViewById(id);
      if (rdoTypeOut == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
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

      return new RecallActivityInoutStatisticsBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnSearch, fieldCurrentpcs, fieldOutpcs, groupType, layoutMain, pullRefreshList,
          rdoTypeIn, rdoTypeOut, spinnerBussiness, spinnerSupplier, txtEdate, txtSdate);
    }
    // The resource name of the last ID tried, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view; the lookups stop at the first gap, so only one
    // name is given.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
