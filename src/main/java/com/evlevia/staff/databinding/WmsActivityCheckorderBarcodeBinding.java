/*
 * Binds the wms_activity_checkorder_barcode layout to typed fields, so code that fills the screen
 * reaches each view without its own lookups. Callers either use an inflate overload, which
 * inflates the layout and then calls bind, or call bind on a root they already have. bind checks
 * fifteen ids under the root in a fixed order. It returns an instance only when every one is
 * found, and otherwise throws a NullPointerException that names the first absent id. The root view
 * is reused as layoutMain instead of being looked up.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class WmsActivityCheckorderBarcodeBinding implements ViewBinding {
  /**
   * This is the same LinearLayout object stored in layoutMain. Both fields come from casting the
   * single root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyError;

  @NonNull
  public final TextView fieldTotalQtyNoscan;

  @NonNull
  public final TextView fieldTotalQtyScan;

  @NonNull
  public final LinearLayout layoutHide0;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as plain View, so the view at line_hide0 may be of any class and bind applies no cast to
   * it.
   */
  @NonNull
  public final View lineHide0;

  @NonNull
  public final View lineHide1;

  /**
   * This class comes from the pull-to-refresh library. The view at pull_refresh_list must be an
   * instance of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so instances come only from bind, after it has checked each argument against null.
   */
  private WmsActivityCheckorderBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldModel, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtyError, @NonNull TextView fieldTotalQtyNoscan,
      @NonNull TextView fieldTotalQtyScan, @NonNull LinearLayout layoutHide0,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutMain, @NonNull View lineHide0,
      @NonNull View lineHide1, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldOrderno = fieldOrderno;
    this.fieldProductcode = fieldProductcode;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyError = fieldTotalQtyError;
    this.fieldTotalQtyNoscan = fieldTotalQtyNoscan;
    this.fieldTotalQtyScan = fieldTotalQtyScan;
    this.layoutHide0 = layoutHide0;
    this.layoutHide1 = layoutHide1;
    this.layoutMain = layoutMain;
    this.lineHide0 = lineHide0;
    this.lineHide1 = lineHide1;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsActivityCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container. The root keeps no LayoutParams from its layout_ attributes until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can create matching LayoutParams. Attachment
    // is left to the explicit addView below, so the returned binding always wraps the layout's
    // root.
    View root = inflater.inflate(R.layout.wms_activity_checkorder_barcode, parent, false);
    // This branch needs a non-null parent when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityCheckorderBarcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // The order of the lookups decides which id the error names. For example, if both field_model
    // and line_hide0 are absent, only field_model is reported.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches the whole subtree under the root. If the view at this id is not a
      // TextView, the cast throws ClassCastException rather than taking the missing-view path.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = (TextView) rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = (TextView) rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = (TextView) rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = (TextView) rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qty_error;
      TextView fieldTotalQtyError = (TextView) rootView.findViewById(id);
      if (fieldTotalQtyError == null) {
        break missingId;
      }

      id = R.id.field_total_qty_noscan;
      TextView fieldTotalQtyNoscan = (TextView) rootView.findViewById(id);
      if (fieldTotalQtyNoscan == null) {
        break missingId;
      }

      id = R.id.field_total_qty_scan;
      TextView fieldTotalQtyScan = (TextView) rootView.findViewById(id);
      if (fieldTotalQtyScan == null) {
        break missingId;
      }

      id = R.id.layout_hide0;
      LinearLayout layoutHide0 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide0 == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      // No id check happens here, because the root itself is layoutMain. A root of any class other
      // than LinearLayout throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide0;
      // No cast is needed, because the field's type is View. Only absence can fail this step.
      View lineHide0 = rootView.findViewById(id);
      if (lineHide0 == null) {
        break missingId;
      }

      id = R.id.line_hide1;
      View lineHide1 = rootView.findViewById(id);
      if (lineHide1 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned non-null. The root is passed twice,
      // once as rootView and once as layoutMain.
      return new WmsActivityCheckorderBarcodeBinding((LinearLayout) rootView, activityTitle,
          btnBack, fieldCurrentpcs, fieldModel, fieldOrderno, fieldProductcode, fieldTotalQty,
          fieldTotalQtyError, fieldTotalQtyNoscan, fieldTotalQtyScan, layoutHide0, layoutHide1,
          layoutMain, lineHide0, lineHide1, pullRefreshList);
    }
    // The message carries the full resource name, e.g. "com.evlevia.staff:id/layout_hide1" when
    // layout_hide1 is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so bind never returns null and its @NonNull
    // contract holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
