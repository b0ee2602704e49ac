/*
 * Holds typed references to every required view of the recall_activity_important_scan_detail
 * layout, so an activity can use them without its own lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each child by ID, stops at the first one
 * absent and passes the rest to the private constructor. The resulting fields are final, so one
 * instance stays tied to one inflated tree; to get fresh views, call inflate or bind again.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class RecallActivityImportantScanDetailBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; bind casts it to LinearLayout, so a layout
   * whose root is another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final TextView fieldAwbBarcode;

  @NonNull
  public final TextView fieldAwbno;

  /**
   * The only editable view in this binding; every other field_ entry is a plain TextView.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBussiness;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtyScan;

  @NonNull
  public final TextView fieldRecalldate;

  @NonNull
  public final TextView fieldScanresult;

  /**
   * Not found by lookup: bind stores the root itself here, so this field and getRoot() are the
   * same LinearLayout object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private RecallActivityImportantScanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnReset, @NonNull Button btnResetpcs, @NonNull TextView fieldAwbBarcode,
      @NonNull TextView fieldAwbno, @NonNull EditText fieldBarcode, @NonNull TextView fieldBussiness,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldFdep, @NonNull TextView fieldGuestid,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldQty, @NonNull TextView fieldQtyScan,
      @NonNull TextView fieldRecalldate, @NonNull TextView fieldScanresult,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.fieldAwbBarcode = fieldAwbBarcode;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldBussiness = fieldBussiness;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdep = fieldFdep;
    this.fieldGuestid = fieldGuestid;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldQtyScan = fieldQtyScan;
    this.fieldRecalldate = fieldRecalldate;
    this.fieldScanresult = fieldScanresult;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallActivityImportantScanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add it somewhere, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityImportantScanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for. The parent still supplies
    // layout parameters, but the inflater returns the layout's own root rather than the parent,
    // which is what bind needs. Attaching then happens through addView, so a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.recall_activity_important_scan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallActivityImportantScanDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the throw below while id still holds the ID just
    // tried, so the error names the first missing view; reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches the root and all its descendants, so a match anywhere in the tree
      // counts; a view of the wrong class is not caught here and fails with ClassCastException at
      // this assignment instead.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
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

      id = R.id.field_awb_barcode;
      TextView fieldAwbBarcode = rootView.findViewById(id);
      if (fieldAwbBarcode == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_bussiness;
      TextView fieldBussiness = rootView.findViewById(id);
      if (fieldBussiness == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fdep;
      TextView fieldFdep = rootView.findViewById(id);
      if (fieldFdep == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_scan;
      TextView fieldQtyScan = rootView.findViewById(id);
      if (fieldQtyScan == null) {
        break missingId;
      }

      id = R.id.field_recalldate;
      TextView fieldRecalldate = rootView.findViewById(id);
      if (fieldRecalldate == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      // The root doubles as layout_main, so no lookup runs and id keeps its previous value; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new RecallActivityImportantScanDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnEnter, btnReset, btnResetpcs, fieldAwbBarcode, fieldAwbno, fieldBarcode,
          fieldBussiness, fieldCurrentpcs, fieldFdep, fieldGuestid, fieldOrderno, fieldQty,
          fieldQtyScan, fieldRecalldate, fieldScanresult, layoutMain, pullRefreshList);
    }
    // Turns the numeric ID into its resource name in the form package:id/name, for example ending
    // in id/field_qty when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it; it means the layout and this binding no longer
    // agree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
