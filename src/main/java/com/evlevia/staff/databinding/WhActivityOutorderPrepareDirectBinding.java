/*
 * Binds a LinearLayout-rooted layout holding buttons, an entry field, a radio group with two radio
 * buttons, two spinners, date text views and a pull-to-refresh list. The inflate overloads create
 * the view tree and pass its root to bind, which looks up each child by id in a fixed order. If
 * any child is missing, bind throws an error that names the missing id. Otherwise it builds an
 * instance whose final fields all hold non-null views and whose root is returned by getRoot.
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
 * Callers reach all views through the public fields and the root through the ViewBinding getRoot
 * method.
 */
public final class WhActivityOutorderPrepareDirectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnNew;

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
   * Not a separate child: bind fills it with the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoStatus2;

  @NonNull
  public final RadioButton rdoStatusX;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerSupplier;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private WhActivityOutorderPrepareDirectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnNew,
      @NonNull Button btnSearch, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
      @NonNull RadioGroup groupStatus, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoStatus2,
      @NonNull RadioButton rdoStatusX, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerSupplier, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnNew = btnNew;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.groupStatus = groupStatus;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoStatus2 = rdoStatus2;
    this.rdoStatusX = rdoStatusX;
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
  public static WhActivityOutorderPrepareDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have nothing to resolve against and
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityOutorderPrepareDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. With attach false, inflate returns the root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.wh_activity_outorder_prepare_direct, parent, false);
    // This requires a non-null parent whenever attachToParent is true; addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivityOutorderPrepareDirectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error below can name it.
    int id;
    // Each successful lookup falls through, and any break jumps to the error lines after the
    // block.
    missingId: {
      // The id is set before each search, so after a break it still holds the id of the view that
      // was not found.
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

      id = R.id.btn_new;
      Button btnNew = rootView.findViewById(id);
      if (btnNew == null) {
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

      // This is a cast of the root, not a lookup. A root that is not a LinearLayout throws
      // ClassCastException here instead of the named-id error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_status_2;
      RadioButton rdoStatus2 = rootView.findViewById(id);
      if (rdoStatus2 == null) {
        break missingId;
      }

      id = R.id.rdo_status_x;
      RadioButton rdoStatusX = rootView.findViewById(id);
      if (rdoStatusX == null) {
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

      // This is reached only when all lookups have succeeded.
      return new WhActivityOutorderPrepareDirectBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnNew, btnSearch, fieldBarcode, fieldCurrentpcs, fieldOutpcs, groupStatus,
          layoutMain, pullRefreshList, rdoStatus2, rdoStatusX, spinnerBussiness, spinnerSupplier,
          txtEdate, txtSdate);
    }
    // This is reached only via a break. getResourceName turns the id into package:type/entry, so a
    // missing spinner_supplier gives a message ending in ":id/spinner_supplier".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time makes a layout that does not match the binding fail once, with a named
    // view, instead of later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
