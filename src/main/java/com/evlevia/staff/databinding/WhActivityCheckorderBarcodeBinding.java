/*
 * Binds the check-order barcode layout, keeping its title, back view, eight TextViews, two
 * LinearLayouts, two plain Views and a PullToRefreshListView in public final fields. inflate
 * builds the view tree from the layout and passes it to bind, and bind can also be called alone on
 * an existing tree. bind resolves each view by ID in a fixed order and stops at the first one
 * missing, throwing a NullPointerException with that ID's resource name. The private constructor
 * runs only after every lookup succeeds, so each field of a returned binding is set.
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

public final class WhActivityCheckorderBarcodeBinding implements ViewBinding {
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

  /**
   * Same object as rootView, since bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed only as View, so a view of any class carrying this ID satisfies bind. lineHide1 works
   * the same way.
   */
  @NonNull
  public final View lineHide0;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private WhActivityCheckorderBarcodeBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivityCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the return is the layout's root even when
    // parent is given. Attaching happens in the next step, and the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.wh_activity_checkorder_barcode, parent, false);
    // A true flag calls addView on parent directly, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivityCheckorderBarcodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is assigned before every lookup so that a break leaves it naming the failed ID.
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

      // Lookup order decides which ID is reported. For example, if both layout_hide0 and
      // line_hide1 are absent, the break happens here and only layout_hide0 is named.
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

      // The layout's root itself is used as layoutMain. A root that is not a LinearLayout makes
      // this cast throw ClassCastException before the remaining lookups run.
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
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. rootView and layoutMain are passed as
      // the same object.
      return new WhActivityCheckorderBarcodeBinding((LinearLayout) rootView, activityTitle, btnBack,
          fieldCurrentpcs, fieldModel, fieldOrderno, fieldProductcode, fieldTotalQty,
          fieldTotalQtyError, fieldTotalQtyNoscan, fieldTotalQtyScan, layoutHide0, layoutHide1,
          layoutMain, lineHide0, lineHide1, pullRefreshList);
    }
    // The int left in id is turned into its package:type/name string, so the message names the
    // exact missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
