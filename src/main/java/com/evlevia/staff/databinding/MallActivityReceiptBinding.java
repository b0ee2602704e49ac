/*
 * Collects typed references to the views of the mall_activity_receipt layout: date text views,
 * four spinners, a radio group with three radio buttons, two count fields and a
 * PullToRefreshListView. Callers get an instance either from inflate, which inflates the layout
 * and passes its root to bind, or from bind directly on an existing tree. bind looks up each
 * required view by ID and throws at the first one absent, so a returned instance holds no null
 * references. layoutMain is the root itself rather than a looked-up child.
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

public final class MallActivityReceiptBinding implements ViewBinding {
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

  @NonNull
  public final RadioGroup groupStatus;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Like the other two status buttons, this one is looked up from the root, not from groupStatus,
   * so bind does not check that it sits inside that group.
   */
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
   * Private, so instances come only from bind after every view has passed its null check; the
   * constructor just stores the references.
   */
  private MallActivityReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSearch,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
      @NonNull RadioGroup groupStatus, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoStatus0,
      @NonNull RadioButton rdoStatus3, @NonNull RadioButton rdoStatus9,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse,
      @NonNull Spinner spinnerStoretype, @NonNull Spinner spinnerSupplier,
      @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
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

  @NonNull
  public static MallActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is attached nowhere and gets no container layout parameters;
    // placing getRoot() into the UI is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent; the parent here only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.mall_activity_receipt, parent, false);
    // A true attachToParent needs a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityReceiptBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks to the throw after the block with id left at the ID that failed;
    // only when all lookups succeed does the return inside the block run. For example, a layout
    // without spinner_house stops at that lookup, and the message names that ID's resource.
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

      id = R.id.field_outpcs;
      TextView fieldOutpcs = (TextView) rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.group_status;
      // If a view with this ID exists but is not a RadioGroup, the cast throws ClassCastException
      // before the null check is reached.
      RadioGroup groupStatus = (RadioGroup) rootView.findViewById(id);
      if (groupStatus == null) {
        break missingId;
      }

      // The root is cast rather than searched, and id is not changed, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      // The cast requires the view under pull_refresh_list to be a PullToRefreshListView or a
      // subclass of it.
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

      // rootView and layoutMain receive the same object here.
      return new MallActivityReceiptBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSearch, fieldCurrentpcs, fieldOutpcs, groupStatus, layoutMain, pullRefreshList,
          rdoStatus0, rdoStatus3, rdoStatus9, spinnerBussiness, spinnerHouse, spinnerStoretype,
          spinnerSupplier, txtEdate, txtSdate);
    }
    // Reached only by a break, so id always names the lookup that failed; getResourceName gives
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every field of a binding that bind does return is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
