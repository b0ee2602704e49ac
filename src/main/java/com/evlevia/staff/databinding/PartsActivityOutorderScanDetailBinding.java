/*
 * Holds typed references to the views of the parts_activity_outorder_scan_detail layout, so
 * callers can reach them without doing their own ID lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind resolves every required child by ID in a fixed order
 * and stops at the first one that is absent, throwing an exception that names it. The private
 * constructor runs only when all lookups succeed, so a returned binding never has a null field.
 * The root itself must be a LinearLayout; it is kept as rootView and also exposed as layoutMain.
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

public final class PartsActivityOutorderScanDetailBinding implements ViewBinding {
  /**
   * Same object as layoutMain, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetpcs;

  /**
   * The one EditText in this binding; every other field* member is typed as TextView.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldCustomerOrderNo;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldStatusprepare;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyprepare;

  @NonNull
  public final TextView fieldTotalQtyscan;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not found by ID: bind casts the root view itself into this field, so the layout needs no
   * separate child for it.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as plain View, so any view class placed under line_hide1 passes the lookup. The
   * TextView, Button and LinearLayout fields instead fail with ClassCastException if the layout
   * puts a different class under their IDs.
   */
  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  /**
   * A PullToRefreshListView from the handmark pull-to-refresh library, not a plain ListView, so
   * the layout must declare that class under pull_refresh_list.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private PartsActivityOutorderScanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull Button btnResetpcs, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldCustomerOrderNo, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldStatusprepare, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtyprepare, @NonNull TextView fieldTotalQtyscan,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain, @NonNull View lineHide1,
      @NonNull View lineHide2, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldCustomerOrderNo = fieldCustomerOrderNo;
    this.fieldOrderno = fieldOrderno;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldStatusprepare = fieldStatusprepare;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyprepare = fieldTotalQtyprepare;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivityOutorderScanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // the layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityOutorderScanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root gets layout parameters that suit it, and the attach is done separately
    // below.
    View root = inflater.inflate(R.layout.parts_activity_outorder_scan_detail, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityOutorderScanDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and landing on
    // the throw, with id left at the ID that failed.
    missingId: {
      // id is set before each lookup so that after a break it still names the failing view. For
      // example, if field_status is absent, the lookups up to field_scanresult succeed, id becomes
      // R.id.field_status, and the message reports field_status.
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

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_customer_order_no;
      TextView fieldCustomerOrderNo = rootView.findViewById(id);
      if (fieldCustomerOrderNo == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_statusprepare;
      TextView fieldStatusprepare = rootView.findViewById(id);
      if (fieldStatusprepare == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qtyprepare;
      TextView fieldTotalQtyprepare = rootView.findViewById(id);
      if (fieldTotalQtyprepare == null) {
        break missingId;
      }

      id = R.id.field_total_qtyscan;
      TextView fieldTotalQtyscan = rootView.findViewById(id);
      if (fieldTotalQtyscan == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      id = R.id.layout_hide2;
      LinearLayout layoutHide2 = rootView.findViewById(id);
      if (layoutHide2 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up. rootView cannot be null at this point,
      // but a root that is not a LinearLayout throws ClassCastException before the remaining
      // lookups run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide1;
      View lineHide1 = rootView.findViewById(id);
      if (lineHide1 == null) {
        break missingId;
      }

      id = R.id.line_hide2;
      View lineHide2 = rootView.findViewById(id);
      if (lineHide2 == null) {
        break missingId;
      }

      id = R.id.line_hide3;
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // rootView and layoutMain receive the same object, so getRoot() and layoutMain return the
      // same view.
      return new PartsActivityOutorderScanDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnReset, btnResetpcs, fieldBarcode, fieldContainercode, fieldCurrentpcs,
          fieldCustomerOrderNo, fieldOrderno, fieldScanresult, fieldStatus, fieldStatusprepare,
          fieldTotalQty, fieldTotalQtyprepare, fieldTotalQtyscan, layoutHide1, layoutHide2,
          layoutHide3, layoutMain, lineHide1, lineHide2, lineHide3, pullRefreshList);
    }
    // Turns the numeric ID into its "package:type/entry" name for the message, e.g.
    // "com.evlevia.staff:id/field_barcode".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means callers get either a fully filled binding or
    // an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
