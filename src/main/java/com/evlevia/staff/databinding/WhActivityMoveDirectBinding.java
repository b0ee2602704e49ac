/*
 * Gives typed, direct references to the widgets of the wh_activity_move_direct layout, so callers
 * need not look each one up by ID. A caller gets an instance from either inflate overload, which
 * builds the view tree, or from bind, for a tree that already exists; both routes end in bind.
 * bind finds every required view and hands them all to the private constructor. If any view cannot
 * be found, bind throws before any binding object exists, so a binding never holds a partly filled
 * set of views.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final, so
 * each reference stays fixed to the view that was found when bind ran.
 */
public final class WhActivityMoveDirectBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetFcontainer;

  @NonNull
  public final Button btnResetTcontainer;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldFcontainercode;

  @NonNull
  public final TextView fieldScanQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final EditText fieldTcontainercode;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * This is the root view itself, cast to LinearLayout, and not a child found by ID. It is the
   * same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * The constructor stores its arguments without checking them. It relies on bind having already
   * rejected every null lookup.
   */
  private WhActivityMoveDirectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset,
      @NonNull Button btnResetFcontainer, @NonNull Button btnResetTcontainer,
      @NonNull Button btnSave, @NonNull EditText fieldBarcode,
      @NonNull EditText fieldFcontainercode, @NonNull TextView fieldScanQty,
      @NonNull TextView fieldScanresult, @NonNull EditText fieldTcontainercode,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.btnResetFcontainer = btnResetFcontainer;
    this.btnResetTcontainer = btnResetTcontainer;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldFcontainercode = fieldFcontainercode;
    this.fieldScanQty = fieldScanQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldTcontainercode = fieldTcontainercode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout_* attributes
   * against, so those attributes are dropped.
   */
  @NonNull
  public static WhActivityMoveDirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityMoveDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the view. Attaching through the inflater would
    // make it return the parent, while bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.wh_activity_move_direct, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivityMoveDirectBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup sets id first and then breaks out on null, so the first missing view in this
    // fixed order is the one reported. When every lookup succeeds, the block ends in a return and
    // the throw below is never reached.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_reset_fcontainer;
      Button btnResetFcontainer = rootView.findViewById(id);
      if (btnResetFcontainer == null) {
        break missingId;
      }

      id = R.id.btn_reset_tcontainer;
      Button btnResetTcontainer = rootView.findViewById(id);
      if (btnResetTcontainer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_fcontainercode;
      EditText fieldFcontainercode = rootView.findViewById(id);
      if (fieldFcontainercode == null) {
        break missingId;
      }

      id = R.id.field_scan_qty;
      TextView fieldScanQty = rootView.findViewById(id);
      if (fieldScanQty == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_tcontainercode;
      EditText fieldTcontainercode = rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // No lookup is done here. If the root is not a LinearLayout, this cast throws a
      // ClassCastException instead of the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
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

      // The same root object is passed twice, once as rootView and once as layoutMain.
      return new WhActivityMoveDirectBinding((LinearLayout) rootView, activityTitle, btnReset,
          btnResetFcontainer, btnResetTcontainer, btnSave, fieldBarcode, fieldFcontainercode,
          fieldScanQty, fieldScanresult, fieldTcontainercode, fieldTotalpcs, layoutMain,
          pullRefreshList, spinnerBussiness, spinnerHouse);
    }
    // For example, if btn_reset is absent, id still equals R.id.btn_reset here. getResourceName
    // turns it into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
