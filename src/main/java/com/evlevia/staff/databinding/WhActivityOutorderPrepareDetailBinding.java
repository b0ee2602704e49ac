/*
 * Inflates or wraps a layout whose root is a LinearLayout and holds typed, non-null references to
 * the root and to its child views looked up by id. Both inflate overloads turn the layout resource
 * into a view tree and pass its root to bind, and bind can also be called directly on a tree that
 * is already inflated. bind checks every id in a fixed order and stops at the first one it cannot
 * find. As a result, any instance that exists holds a view in every field. The object keeps no
 * state beyond these final references.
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

/**
 * Implementing ViewBinding makes getRoot the shared entry point, so generic code can attach the
 * screen without knowing its fields.
 */
public final class WhActivityOutorderPrepareDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object as layoutMain.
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
   * Filled from the root itself, not from a lookup, so it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private WhActivityOutorderPrepareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReflesh,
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
    this.btnReflesh = btnReflesh;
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
  public static WhActivityOutorderPrepareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityOutorderPrepareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are built for it. attachToParent is
    // false here so that inflate returns the root view itself rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.wh_activity_outorder_prepare_detail, parent, false);
    // A true attachToParent needs a non-null parent, because a null parent fails when addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a bind failure still leaves the root added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static WhActivityOutorderPrepareDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error below can name it.
    int id;
    // Every successful lookup falls through to the return at the end of the block. Only a break
    // reaches the error code after it.
    missingId: {
      // The id is assigned before each search, so after a break it still holds the id that was not
      // found.
      id = R.id.activity_title;
      // findViewById searches the root and its descendants and returns null when nothing carries
      // the id.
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

      // This is a plain cast with no search. If the root is not a LinearLayout, a
      // ClassCastException is thrown here instead of the named-id error, but only once all lookups
      // before this line have succeeded.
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

      // This is reached only after every lookup has succeeded; the root is cast again for the
      // rootView field.
      return new WhActivityOutorderPrepareDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnReflesh, btnResetpcs, fieldBarcode, fieldContainercode, fieldCurrentpcs,
          fieldCustomerOrderNo, fieldOrderno, fieldScanresult, fieldStatus, fieldStatusprepare,
          fieldTotalQty, fieldTotalQtyprepare, fieldTotalQtyscan, layoutHide1, layoutHide2,
          layoutHide3, layoutMain, lineHide1, lineHide2, lineHide3, pullRefreshList);
    }
    // getResourceName gives the id as package:type/entry. For example, if btn_resetpcs is absent,
    // the lookup at that step breaks, and the message ends in ":id/btn_resetpcs".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name surfaces a layout that does not match the binding as soon
    // as bind runs, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
