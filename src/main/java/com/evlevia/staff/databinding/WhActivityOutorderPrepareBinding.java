/*
 * Gives typed, non-null access to the views of the wh_activity_outorder_prepare layout. Each
 * inflate overload inflates the layout and passes its root to bind, which can also be called on a
 * root inflated elsewhere. bind looks up each required view by id and builds the binding only if
 * every one is present, so all public fields of an instance are set. The root must be a
 * LinearLayout and serves as layoutMain. Status buttons are bound for rdo_status_0, rdo_status_1
 * and rdo_status_3; no view under rdo_status_2 is required or exposed.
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

public final class WhActivityOutorderPrepareBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutMain.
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
   * Taken from the root instead of found by id, so layoutMain is the whole inflated layout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * A pull-to-refresh library view. The view under pull_refresh_list must be this class, or bind
   * throws ClassCastException on assignment.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * The status buttons are searched from the root, not from groupStatus, so bind does not check
   * that they belong to that group.
   */
  @NonNull
  public final RadioButton rdoStatus0;

  @NonNull
  public final RadioButton rdoStatus1;

  @NonNull
  public final RadioButton rdoStatus3;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerSupplier;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Called only from bind, once every view has been found, so the arguments are stored without
   * checks.
   */
  private WhActivityOutorderPrepareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSearch,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldOutpcs, @NonNull RadioGroup groupStatus,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoStatus0, @NonNull RadioButton rdoStatus1,
      @NonNull RadioButton rdoStatus3, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerSupplier, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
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
    this.rdoStatus0 = rdoStatus0;
    this.rdoStatus1 = rdoStatus1;
    this.rdoStatus3 = rdoStatus3;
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
  public static WhActivityOutorderPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityOutorderPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching is
    // left to the next step, so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.wh_activity_outorder_prepare, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    // Because bind runs after attaching, a missing view throws only after the root has been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static WhActivityOutorderPrepareBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Only a break leads past this block, because the success path returns inside it. After a
    // break, id names the failed lookup.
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

      // A cast, not a lookup. If the root is not a LinearLayout, ClassCastException is thrown
      // here, before pull_refresh_list is tried.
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

      // The lookup goes straight from rdo_status_1 to rdo_status_3, so a layout without
      // rdo_status_2 still binds.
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

      return new WhActivityOutorderPrepareBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSearch, fieldBarcode, fieldCurrentpcs, fieldOutpcs, groupStatus, layoutMain,
          pullRefreshList, rdoStatus0, rdoStatus1, rdoStatus3, spinnerBussiness, spinnerSupplier,
          txtEdate, txtSdate);
    }
    // getResourceName yields package:id/entry. For example, if spinner_supplier is missing, every
    // earlier view is found, id stays at R.id.spinner_supplier, and the message ends in
    // id/spinner_supplier.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null return keeps the @NonNull contract of bind, of both inflate
    // overloads and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
