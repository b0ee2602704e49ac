/*
 * Binds the views of the recall_activity_scan_in_outlist layout into one object of typed
 * references, so callers reach each widget without looking it up again. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by id and calls
 * the private constructor only when all of them are found. If a child is missing, bind throws an
 * exception naming that id. Apart from the references fixed at construction, an instance keeps no
 * state.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Instances come only from bind, so every public field points at a view that was present in the
 * tree when it was bound.
 */
public final class RecallActivityScanInOutlistBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object for layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnLock;

  @NonNull
  public final Button btnReplay;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkExceed;

  @NonNull
  public final CheckBox chkNoguestid;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBarcodes;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldPlanRecallNum;

  @NonNull
  public final TextView fieldRecallDate;

  @NonNull
  public final TextView fieldResponse;

  @NonNull
  public final TextView fieldScanNum;

  /**
   * The only EditText in this binding; the other field_ entries are typed as TextView.
   */
  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldactPickNum;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerMon;

  @NonNull
  public final Spinner spinnerYear;

  private RecallActivityScanInOutlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnLock,
      @NonNull Button btnReplay, @NonNull Button btnReset, @NonNull Button btnResetpcs,
      @NonNull Button btnSearch, @NonNull CheckBox chkExceed, @NonNull CheckBox chkNoguestid,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBarcodes,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGuestid,
      @NonNull TextView fieldPlanRecallNum, @NonNull TextView fieldRecallDate,
      @NonNull TextView fieldResponse, @NonNull TextView fieldScanNum,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldactPickNum, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerMon, @NonNull Spinner spinnerYear) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnLock = btnLock;
    this.btnReplay = btnReplay;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.btnSearch = btnSearch;
    this.chkExceed = chkExceed;
    this.chkNoguestid = chkNoguestid;
    this.fieldBarcode = fieldBarcode;
    this.fieldBarcodes = fieldBarcodes;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGuestid = fieldGuestid;
    this.fieldPlanRecallNum = fieldPlanRecallNum;
    this.fieldRecallDate = fieldRecallDate;
    this.fieldResponse = fieldResponse;
    this.fieldScanNum = fieldScanNum;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScanresult = fieldScanresult;
    this.fieldactPickNum = fieldactPickNum;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerMon = spinnerMon;
    this.spinnerYear = spinnerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, cast to LinearLayout, with no further lookup.
    return rootView;
  }

  /**
   * With no parent, the root element's layout parameters are not resolved against any container
   * before bind runs.
   */
  @NonNull
  public static RecallActivityScanInOutlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout parameters. Attachment is done separately, so
   * bind always receives the layout's own root rather than the parent that a true flag would
   * return.
   */
  @NonNull
  public static RecallActivityScanInOutlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recall_activity_scan_in_outlist, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so a tree lacking a required view is already inside
    // parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order and stops at the first one absent. For example, if
   * activity_title and btn_back are found but btn_lock is not, the block is left with id equal to
   * R.id.btn_lock. The exception then names btn_lock, even if later views are missing too.
   */
  @NonNull
  public static RecallActivityScanInOutlistBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared local type. A view with the right id but a different class therefore throws
      // ClassCastException here instead of breaking out.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      Button btnLock = rootView.findViewById(id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_replay;
      Button btnReplay = rootView.findViewById(id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_exceed;
      CheckBox chkExceed = rootView.findViewById(id);
      if (chkExceed == null) {
        break missingId;
      }

      id = R.id.chk_noguestid;
      CheckBox chkNoguestid = rootView.findViewById(id);
      if (chkNoguestid == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_barcodes;
      TextView fieldBarcodes = rootView.findViewById(id);
      if (fieldBarcodes == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_plan_recall_num;
      TextView fieldPlanRecallNum = rootView.findViewById(id);
      if (fieldPlanRecallNum == null) {
        break missingId;
      }

      id = R.id.field_RecallDate;
      TextView fieldRecallDate = rootView.findViewById(id);
      if (fieldRecallDate == null) {
        break missingId;
      }

      id = R.id.field_response;
      TextView fieldResponse = rootView.findViewById(id);
      if (fieldResponse == null) {
        break missingId;
      }

      id = R.id.field_scan_num;
      TextView fieldScanNum = rootView.findViewById(id);
      if (fieldScanNum == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.fieldact_pick_num;
      TextView fieldactPickNum = rootView.findViewById(id);
      if (fieldactPickNum == null) {
        break missingId;
      }

      // The root itself is used and id is not changed, so a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      // Typed as the pull-to-refresh library's list view, so a view of another class under
      // pull_refresh_list fails the cast rather than reaching the missing-view message.
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_Mon;
      Spinner spinnerMon = rootView.findViewById(id);
      if (spinnerMon == null) {
        break missingId;
      }

      id = R.id.spinner_Year;
      Spinner spinnerYear = rootView.findViewById(id);
      if (spinnerYear == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, so it
      // and layoutMain are the same object.
      return new RecallActivityScanInOutlistBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnLock, btnReplay, btnReset, btnResetpcs, btnSearch, chkExceed, chkNoguestid,
          fieldBarcode, fieldBarcodes, fieldCurrentpcs, fieldGuestid, fieldPlanRecallNum,
          fieldRecallDate, fieldResponse, fieldScanNum, fieldScanbarcode, fieldScanresult,
          fieldactPickNum, layoutMain, pullRefreshList, spinnerBussiness, spinnerMon, spinnerYear);
    }
    // id is always assigned here, because the block sets it before any break can run.
    // getResourceName turns the numeric id into its resource name for the message, so the
    // exception reports a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
