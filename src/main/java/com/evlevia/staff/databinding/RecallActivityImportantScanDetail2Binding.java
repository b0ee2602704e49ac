/*
 * Binds the recall_activity_important_scan_detail2 layout to typed fields: a title, a back
 * control, three Buttons, an EditText for barcode input, a run of display TextViews and a
 * PullToRefreshListView. Both inflate overloads end in bind. bind performs eighteen ID lookups in
 * a fixed order, then calls the private constructor. Any lookup that returns null stops the
 * sequence and throws a NullPointerException naming that ID. The root LinearLayout is not looked
 * up by ID; bind uses it as layoutMain.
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

public final class RecallActivityImportantScanDetail2Binding implements ViewBinding {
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
   * layoutMain is the root view itself rather than a child found by ID, so it and getRoot() refer
   * to one object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * This view type comes from the com.handmark pull-to-refresh library. The layout element with
   * the pull_refresh_list ID must be of that class for bind to succeed.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * The constructor is private, so every instance comes from bind, after each looked-up view has
   * been checked for null.
   */
  private RecallActivityImportantScanDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnReset, @NonNull Button btnResetpcs, @NonNull TextView fieldAwbBarcode,
      @NonNull TextView fieldAwbno, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldBussiness, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldFdep, @NonNull TextView fieldGuestid, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldQty, @NonNull TextView fieldQtyScan, @NonNull TextView fieldRecalldate,
      @NonNull TextView fieldScanresult, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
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
  public static RecallActivityImportantScanDetail2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityImportantScanDetail2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, because attachToRoot is false.
    // The addView below attaches only when asked to, and it throws NullPointerException if parent
    // is null at that point.
    View root = inflater.inflate(R.layout.recall_activity_important_scan_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallActivityImportantScanDetail2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // btn_back is read as a TextView, while btn_enter, btn_reset and btn_resetpcs are read as
      // Buttons. The implicit cast on each findViewById result throws ClassCastException if the
      // layout declares a view of another class under that ID.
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
      // field_barcode is the only view here read as an EditText. If the layout declares it as a
      // plain TextView, this lookup throws ClassCastException rather than breaking out.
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

      // No lookup happens here, so layoutMain cannot cause a break. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // All eighteen lookups have returned non-null by this point. The root is passed both as
      // rootView and as layoutMain.
      return new RecallActivityImportantScanDetail2Binding((LinearLayout) rootView, activityTitle,
          btnBack, btnEnter, btnReset, btnResetpcs, fieldAwbBarcode, fieldAwbno, fieldBarcode,
          fieldBussiness, fieldCurrentpcs, fieldFdep, fieldGuestid, fieldOrderno, fieldQty,
          fieldQtyScan, fieldRecalldate, fieldScanresult, layoutMain, pullRefreshList);
    }
    // id keeps the value of the last lookup attempted, which is the first missing view in order.
    // For example, if the first eleven views exist and field_guestid does not, id equals
    // R.id.field_guestid and the message ends with a name of the form package:id/field_guestid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
