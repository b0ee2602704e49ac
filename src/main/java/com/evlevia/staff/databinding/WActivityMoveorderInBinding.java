/*
 * Binds the w_activity_moveorder_in layout, which mixes a radio group, a spinner and a
 * pull-to-refresh list with plain text views, to typed final fields. inflate builds the layout and
 * passes its root to bind, which can also wrap a tree inflated elsewhere. bind checks each
 * required id in turn and throws at the first one absent. It does not look up the root by id: it
 * casts the root itself to LinearLayout for rootView and layoutMain. Unlike the detail bindings,
 * that cast happens before pull_refresh_list and the remaining ids are checked.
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

public final class WActivityMoveorderInBinding implements ViewBinding {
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

  /**
   * bind does not check that the rdo_status buttons sit inside this group; each is found
   * separately by id anywhere under the root.
   */
  @NonNull
  public final RadioGroup groupStatus;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoStatus0;

  @NonNull
  public final RadioButton rdoStatus1;

  @NonNull
  public final RadioButton rdoStatus2;

  /**
   * No button with a 3 suffix is bound; the four status buttons are looked up in the order 0, 1,
   * 2, 4.
   */
  @NonNull
  public final RadioButton rdoStatus4;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Private; bind passes the root as the first argument and layoutMain as the sixth, both the same
   * LinearLayout.
   */
  private WActivityMoveorderInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSearch,
      @NonNull TextView fieldCurrentpcs, @NonNull RadioGroup groupStatus,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoStatus0, @NonNull RadioButton rdoStatus1,
      @NonNull RadioButton rdoStatus2, @NonNull RadioButton rdoStatus4,
      @NonNull Spinner spinnerHouse, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WActivityMoveorderInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for addView; the inflater itself always gets false
   * so bind receives the layout's root.
   */
  @NonNull
  public static WActivityMoveorderInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w_activity_moveorder_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WActivityMoveorderInBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Breaking out of this block skips the return and leads to the throw, which is how each absent
    // view is reported.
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

      id = R.id.group_status;
      RadioGroup groupStatus = rootView.findViewById(id);
      if (groupStatus == null) {
        break missingId;
      }

      // Cast before pull_refresh_list is checked, so a root that is not a LinearLayout throws
      // ClassCastException even if later ids would be missing too.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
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

      id = R.id.rdo_status_4;
      RadioButton rdoStatus4 = rootView.findViewById(id);
      if (rdoStatus4 == null) {
        break missingId;
      }

      // Typed as Spinner; a view of another class under spinner_house throws ClassCastException
      // from the cast instead of the missing-view error.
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

      // Reached only after all thirteen id lookups succeed; the root goes in twice, as rootView
      // and layoutMain.
      return new WActivityMoveorderInBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSearch, fieldCurrentpcs, groupStatus, layoutMain, pullRefreshList, rdoStatus0,
          rdoStatus1, rdoStatus2, rdoStatus4, spinnerHouse, txtEdate, txtSdate);
    }
    // Gives the full resource name, such as "com.evlevia.staff:id/spinner_house", for the first
    // missing view only.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing was dereferenced; if both txt_edate and
    // txt_sdate are absent, txt_edate is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
