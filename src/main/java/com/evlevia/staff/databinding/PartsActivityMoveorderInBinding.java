/*
 * Binds the parts_activity_moveorder_in layout, which holds a status RadioGroup with four radio
 * buttons, a spinner, two date texts, a search button and a pull-to-refresh list, to typed final
 * fields. inflate produces a detached top view, and bind finds each required view by id, throwing
 * on the first one it cannot find. Only after every view has been found does the private
 * constructor assemble the binding, with the top view cast to LinearLayout and used as both root
 * and layoutMain.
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

import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class PartsActivityMoveorderInBinding implements ViewBinding {
  /**
   * Same instance as layoutMain; returned by getRoot.
   */
  private final LinearLayout rootView;

  /**
   * Every public view field is set once by bind to a non-null view whose id matches its name.
   */
  public final TextView activityTitle;

  public final TextView btnBack;

  public final Button btnSearch;

  public final TextView fieldCurrentpcs;

  public final RadioGroup groupStatus;

  /**
   * Holds the root view itself, not a child found by id.
   */
  public final LinearLayout layoutMain;

  public final PullToRefreshListView pullRefreshList;

  public final RadioButton rdoStatus0;

  public final RadioButton rdoStatus1;

  public final RadioButton rdoStatus2;

  public final RadioButton rdoStatus4;

  public final Spinner spinnerHouse;

  public final TextView txtEdate;

  public final TextView txtSdate;

  private PartsActivityMoveorderInBinding(LinearLayout rootView,
      TextView activityTitle, TextView btnBack, Button btnSearch,
      TextView fieldCurrentpcs, RadioGroup groupStatus,
      LinearLayout layoutMain, PullToRefreshListView pullRefreshList,
      RadioButton rdoStatus0, RadioButton rdoStatus1,
      RadioButton rdoStatus2, RadioButton rdoStatus4,
      Spinner spinnerHouse, TextView txtEdate, TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.groupStatus = groupStatus;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoStatus0 = rdoStatus0;
    this.rdoStatus1 = rdoStatus1;
    this.rdoStatus2 = rdoStatus2;
    this.rdoStatus4 = rdoStatus4;
    this.spinnerHouse = spinnerHouse;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the root already typed as LinearLayout, so callers need no cast.
    return rootView;
  }

  public static PartsActivityMoveorderInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PartsActivityMoveorderInBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own top view, which bind
    // needs as its root, rather than parent.
    View root = inflater.inflate(R.layout.parts_activity_moveorder_in, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The view is attached before bind,
      // so it remains in parent if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PartsActivityMoveorderInBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.activity_title;
      // A null result passes the cast and is caught below. A view of another type under this id
      // throws ClassCastException instead.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.group_status;
      RadioGroup groupStatus = (RadioGroup) rootView.findViewById(id);
      if (groupStatus == null) {
        break missingId;
      }

      // Casting the root here means a non-LinearLayout root throws ClassCastException before
      // pull_refresh_list and the later views are checked.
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

      id = R.id.rdo_status_1;
      RadioButton rdoStatus1 = (RadioButton) rootView.findViewById(id);
      if (rdoStatus1 == null) {
        break missingId;
      }

      id = R.id.rdo_status_2;
      RadioButton rdoStatus2 = (RadioButton) rootView.findViewById(id);
      if (rdoStatus2 == null) {
        break missingId;
      }

      id = R.id.rdo_status_4;
      RadioButton rdoStatus4 = (RadioButton) rootView.findViewById(id);
      if (rdoStatus4 == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = (Spinner) rootView.findViewById(id);
      if (spinnerHouse == null) {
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

      // Only reached once every lookup has succeeded; the root is passed as both rootView and
      // layoutMain.
      return new PartsActivityMoveorderInBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSearch, fieldCurrentpcs, groupStatus, layoutMain, pullRefreshList, rdoStatus0,
          rdoStatus1, rdoStatus2, rdoStatus4, spinnerHouse, txtEdate, txtSdate);
    }
    // Only the first absent view in lookup order is named. For example, if rdo_status_1 and
    // txt_sdate are both missing, id holds rdo_status_1, and the message ends in id/rdo_status_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
