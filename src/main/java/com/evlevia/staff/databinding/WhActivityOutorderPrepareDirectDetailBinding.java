/*
 * Wraps an inflated wh_activity_outorder_prepare_direct_detail layout and holds typed references
 * to thirty of its views plus the root, so callers read fields instead of repeating lookups.
 * Callers get an instance only through inflate or bind. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up every required id in a fixed order, then
 * either calls the private constructor with all of the views or throws when one is absent. Each
 * field is final and set once, so the references stay tied to the single tree passed to bind.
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
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so bind is the only path that creates instances.
 */
public final class WhActivityOutorderPrepareDirectDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; the same object is also exposed publicly as layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReflesh;

  @NonNull
  public final Button btnResetpcs;

  /**
   * Typed as EditText, so bind throws ClassCastException if the view under field_barcode is not an
   * EditText.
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
  public final EditText fieldCustomerOrderNoNew;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyprepare;

  @NonNull
  public final TextView fieldTotalQtyscan;

  @NonNull
  public final LinearLayout layoutAppend1;

  @NonNull
  public final LinearLayout layoutAppend2;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final TextView lblCustomerno;

  /**
   * The line views are declared as plain View, so any widget class under these ids is accepted
   * without a cast failure.
   */
  @NonNull
  public final View lineAppend1;

  @NonNull
  public final View lineAppend2;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  /**
   * Widget class from com.handmark.pulltorefresh; the lookup expects that class or a subclass of
   * it under pull_refresh_list.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerCustomer;

  /**
   * Stores views that bind has already found and does no null checks of its own, so its NonNull
   * annotations rely on bind having rejected every missing view before calling it.
   */
  private WhActivityOutorderPrepareDirectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReflesh,
      @NonNull Button btnResetpcs, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldCustomerOrderNo, @NonNull EditText fieldCustomerOrderNoNew,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtyprepare, @NonNull TextView fieldTotalQtyscan,
      @NonNull LinearLayout layoutAppend1, @NonNull LinearLayout layoutAppend2,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutNew, @NonNull TextView lblCustomerno, @NonNull View lineAppend1,
      @NonNull View lineAppend2, @NonNull View lineHide1, @NonNull View lineHide2,
      @NonNull View lineHide3, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerCustomer) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReflesh = btnReflesh;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldCustomerOrderNo = fieldCustomerOrderNo;
    this.fieldCustomerOrderNoNew = fieldCustomerOrderNoNew;
    this.fieldOrderno = fieldOrderno;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyprepare = fieldTotalQtyprepare;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
    this.layoutAppend1 = layoutAppend1;
    this.layoutAppend2 = layoutAppend2;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.layoutNew = layoutNew;
    this.lblCustomerno = lblCustomerno;
    this.lineAppend1 = lineAppend1;
    this.lineAppend2 = lineAppend2;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
    this.spinnerCustomer = spinnerCustomer;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, narrowing the ViewBinding return type
   * so callers can use it as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params built for a container and is not
   * attached anywhere; the caller must add it somewhere itself.
   */
  @NonNull
  public static WhActivityOutorderPrepareDirectDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static WhActivityOutorderPrepareDirectDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done separately. Passing parent still
    // lets LayoutInflater build layout params suited to that parent. Keeping the attach manual
    // means root is the inflated layout itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.wh_activity_outorder_prepare_direct_detail, parent, false);
    // The attach happens before bind, so the tree is already in the parent when the lookups run;
    // an exception from bind comes after addView has run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated by other code. The root must be a LinearLayout holding every id
   * listed below, and findViewById searches it and all its descendants.
   */
  @NonNull
  public static WhActivityOutorderPrepareDirectDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, while id keeps
    // the resource id of the lookup that failed. Only the first missing view in this order is
    // reported, even if several are absent.
    missingId: {
      // Each id is stored before its lookup so that, on break, id names exactly the view that was
      // not found.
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

      id = R.id.btn_reflesh;
      Button btnReflesh = rootView.findViewById(id);
      if (btnReflesh == null) {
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

      id = R.id.field_customer_order_no_new;
      EditText fieldCustomerOrderNoNew = rootView.findViewById(id);
      if (fieldCustomerOrderNoNew == null) {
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

      id = R.id.layout_append1;
      LinearLayout layoutAppend1 = rootView.findViewById(id);
      if (layoutAppend1 == null) {
        break missingId;
      }

      id = R.id.layout_append2;
      LinearLayout layoutAppend2 = rootView.findViewById(id);
      if (layoutAppend2 == null) {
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

      // No lookup here: the root itself is the main layout. The cast throws ClassCastException if
      // the root is not a LinearLayout, after the twenty lookups above have already passed.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_new;
      LinearLayout layoutNew = rootView.findViewById(id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.lbl_customerno;
      TextView lblCustomerno = rootView.findViewById(id);
      if (lblCustomerno == null) {
        break missingId;
      }

      id = R.id.line_append1;
      View lineAppend1 = rootView.findViewById(id);
      if (lineAppend1 == null) {
        break missingId;
      }

      id = R.id.line_append2;
      View lineAppend2 = rootView.findViewById(id);
      if (lineAppend2 == null) {
        break missingId;
      }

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

      id = R.id.spinner_customer;
      Spinner spinnerCustomer = rootView.findViewById(id);
      if (spinnerCustomer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. layoutMain and the first argument are the same
      // cast of rootView, so getRoot and layoutMain return one object.
      return new WhActivityOutorderPrepareDirectDetailBinding((LinearLayout) rootView,
          activityTitle, btnBack, btnReflesh, btnResetpcs, fieldBarcode, fieldContainercode,
          fieldCurrentpcs, fieldCustomerOrderNo, fieldCustomerOrderNoNew, fieldOrderno,
          fieldScanresult, fieldStatus, fieldTotalQty, fieldTotalQtyprepare, fieldTotalQtyscan,
          layoutAppend1, layoutAppend2, layoutHide1, layoutHide2, layoutHide3, layoutMain, layoutNew,
          lblCustomerno, lineAppend1, lineAppend2, lineHide1, lineHide2, lineHide3, pullRefreshList,
          spinnerCustomer);
    }
    // Worked example: if line_hide2 is absent, the block breaks with id set to R.id.line_hide2.
    // getResourceName turns that into a package:type/entry name ending in id/line_hide2, and the
    // exception message is "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
