/*
 * Wraps an inflated mall_activity_checkorder_barcode view tree and exposes its widgets as typed
 * final fields: text views, two LinearLayout rows with their line views, and a pull-to-refresh
 * list. Callers either use inflate, which builds the tree and hands it to bind, or call bind on a
 * tree they already hold. bind looks up every required id in a fixed order and calls the private
 * constructor only after all are found. So a binding either holds a view in every field or is
 * never built.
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

public final class MallActivityCheckorderBarcodeBinding implements ViewBinding {
  /**
   * The root is also published as layoutMain; both fields hold the same LinearLayout, so getRoot()
   * and layoutMain return one object.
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

  @NonNull
  public final View lineHide0;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private MallActivityCheckorderBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldModel,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldTotalQty, @NonNull TextView fieldTotalQtyError,
      @NonNull TextView fieldTotalQtyNoscan, @NonNull TextView fieldTotalQtyScan,
      @NonNull LinearLayout layoutHide0, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutMain, @NonNull View lineHide0, @NonNull View lineHide1,
      @NonNull PullToRefreshListView pullRefreshList) {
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

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static MallActivityCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static MallActivityCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view; the add happens below only on request.
    View root = inflater.inflate(R.layout.mall_activity_checkorder_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is absent, bind throws after the view has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, but it must be a LinearLayout and contain every
   * required id in itself or its descendants.
   */
  @NonNull
  public static MallActivityCheckorderBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    // Checks stop at the first missing view, so when several are missing the error names only the
    // earliest in this order.
    missingId: {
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

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qty_error;
      TextView fieldTotalQtyError = rootView.findViewById(id);
      if (fieldTotalQtyError == null) {
        break missingId;
      }

      id = R.id.field_total_qty_noscan;
      TextView fieldTotalQtyNoscan = rootView.findViewById(id);
      if (fieldTotalQtyNoscan == null) {
        break missingId;
      }

      id = R.id.field_total_qty_scan;
      TextView fieldTotalQtyScan = rootView.findViewById(id);
      if (fieldTotalQtyScan == null) {
        break missingId;
      }

      id = R.id.layout_hide0;
      LinearLayout layoutHide0 = rootView.findViewById(id);
      if (layoutHide0 == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      // No lookup here, because the root itself is this view, so id keeps its last value. A root
      // of another type fails with ClassCastException, not the message below.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide0;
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
      // findViewById takes its type from the variable, so a view with this id but another class
      // throws ClassCastException instead of counting as missing.
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new MallActivityCheckorderBarcodeBinding((LinearLayout) rootView, activityTitle,
          btnBack, fieldCurrentpcs, fieldModel, fieldOrderno, fieldProductcode, fieldTotalQty,
          fieldTotalQtyError, fieldTotalQtyNoscan, fieldTotalQtyScan, layoutHide0, layoutHide1,
          layoutMain, lineHide0, lineHide1, pullRefreshList);
    }
    // Reached only through a break. The name has the form package:type/entry, e.g.
    // "com.evlevia.staff:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null return, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
