/*
 * Binds the parts_activity_moveorder_detail_out layout to the same set of typed view fields that
 * the detail-in binding exposes; only the inflated layout resource differs. Inflation produces a
 * detached top view that bind walks id by id, stopping at the first view it cannot find. The
 * private constructor runs only after all lookups have passed, so a binding either has every field
 * filled or is never created. The layout's top view must be a LinearLayout, because it doubles as
 * layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * Created only through bind, because the constructor is private, and immutable afterwards.
 */
public final class PartsActivityMoveorderDetailOutBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same LinearLayout instance as layoutMain.
   */
  private final LinearLayout rootView;

  /**
   * Each view field is assigned once by bind, to the view whose id matches its name, and is
   * guaranteed non-null once a binding exists.
   */
  public final TextView activityTitle;

  public final TextView btnBack;

  public final Button btnResetpcs;

  public final EditText fieldBarcode;

  public final TextView fieldCurrentpcs;

  public final TextView fieldFareacode;

  public final TextView fieldFcontainercode;

  public final TextView fieldFhousecode;

  public final TextView fieldOrderdate;

  public final TextView fieldOrderno;

  public final TextView fieldQty;

  public final TextView fieldScanQty;

  public final TextView fieldScanresult;

  public final TextView fieldStatus;

  public final TextView fieldTareacode;

  public final TextView fieldTcontainercode;

  public final TextView fieldThousecode;

  public final LinearLayout layoutBarcode;

  public final LinearLayout layoutBarcode1;

  /**
   * Not found by id: bind sets it to the root view itself instead of searching for a child.
   */
  public final LinearLayout layoutMain;

  public final PullToRefreshListView pullRefreshList;

  /**
   * Copies the views as bind supplies them and performs no checks, so it depends on bind having
   * rejected every null.
   */
  private PartsActivityMoveorderDetailOutBinding(LinearLayout rootView,
      TextView activityTitle, TextView btnBack, Button btnResetpcs,
      EditText fieldBarcode, TextView fieldCurrentpcs,
      TextView fieldFareacode, TextView fieldFcontainercode,
      TextView fieldFhousecode, TextView fieldOrderdate,
      TextView fieldOrderno, TextView fieldQty, TextView fieldScanQty,
      TextView fieldScanresult, TextView fieldStatus,
      TextView fieldTareacode, TextView fieldTcontainercode,
      TextView fieldThousecode, LinearLayout layoutBarcode,
      LinearLayout layoutBarcode1, LinearLayout layoutMain,
      PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFareacode = fieldFareacode;
    this.fieldFcontainercode = fieldFcontainercode;
    this.fieldFhousecode = fieldFhousecode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldScanQty = fieldScanQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTareacode = fieldTareacode;
    this.fieldTcontainercode = fieldTcontainercode;
    this.fieldThousecode = fieldThousecode;
    this.layoutBarcode = layoutBarcode;
    this.layoutBarcode1 = layoutBarcode1;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * The covariant LinearLayout return type spares callers a cast when they treat the root as a
   * layout.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PartsActivityMoveorderDetailOutBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  public static PartsActivityMoveorderDetailOutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's top view and not parent;
    // bind casts that view to LinearLayout. The parent argument still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.parts_activity_moveorder_detail_out, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. Because
      // attachment comes before bind, a failed bind leaves the view already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PartsActivityMoveorderDetailOutBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.activity_title;
      // A null result survives the cast and is caught by the test below. A view of the wrong class
      // under this id throws ClassCastException instead of producing the missing-view message.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = (Button) rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fareacode;
      TextView fieldFareacode = (TextView) rootView.findViewById(id);
      if (fieldFareacode == null) {
        break missingId;
      }

      id = R.id.field_fcontainercode;
      TextView fieldFcontainercode = (TextView) rootView.findViewById(id);
      if (fieldFcontainercode == null) {
        break missingId;
      }

      id = R.id.field_fhousecode;
      TextView fieldFhousecode = (TextView) rootView.findViewById(id);
      if (fieldFhousecode == null) {
        break missingId;
      }

      id = R.id.field_orderdate;
      TextView fieldOrderdate = (TextView) rootView.findViewById(id);
      if (fieldOrderdate == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = (TextView) rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_scan_qty;
      TextView fieldScanQty = (TextView) rootView.findViewById(id);
      if (fieldScanQty == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = (TextView) rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_tareacode;
      TextView fieldTareacode = (TextView) rootView.findViewById(id);
      if (fieldTareacode == null) {
        break missingId;
      }

      id = R.id.field_tcontainercode;
      TextView fieldTcontainercode = (TextView) rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      id = R.id.field_thousecode;
      TextView fieldThousecode = (TextView) rootView.findViewById(id);
      if (fieldThousecode == null) {
        break missingId;
      }

      id = R.id.layout_barcode;
      LinearLayout layoutBarcode = (LinearLayout) rootView.findViewById(id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layout_barcode1;
      LinearLayout layoutBarcode1 = (LinearLayout) rootView.findViewById(id);
      if (layoutBarcode1 == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up, so a non-LinearLayout root fails
      // here with ClassCastException before the pull_refresh_list check runs.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Only reached after all lookups have passed; the root appears as both rootView and
      // layoutMain.
      return new PartsActivityMoveorderDetailOutBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnResetpcs, fieldBarcode, fieldCurrentpcs, fieldFareacode, fieldFcontainercode,
          fieldFhousecode, fieldOrderdate, fieldOrderno, fieldQty, fieldScanQty, fieldScanresult,
          fieldStatus, fieldTareacode, fieldTcontainercode, fieldThousecode, layoutBarcode,
          layoutBarcode1, layoutMain, pullRefreshList);
    }
    // Only the first absent view in lookup order is reported. For example, with btn_resetpcs and
    // field_orderno both missing, id holds btn_resetpcs, and getResourceName renders it as a
    // package:type/entry string ending in id/btn_resetpcs.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no binding ever exists with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
