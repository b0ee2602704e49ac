/*
 * Binds the views of the wms_activity_outorder_detail_barcodes layout to typed fields: a title, a
 * back control, five text fields and a pull-to-refresh list. The inflate methods create the tree
 * and call bind. bind checks the children in order, reuses the root as layoutMain and builds the
 * object only when every child is found. Otherwise it throws with the resource name of the first
 * missing child.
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

public final class WmsActivityOutorderDetailBarcodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Bound as a TextView, not a Button, so a plain TextView in the layout satisfies this field.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyout;

  /**
   * Set from the root itself, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private WmsActivityOutorderDetailBarcodesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtyout, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOrderno = fieldOrderno;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyout = fieldTotalQtyout;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsActivityOutorderDetailBarcodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityOutorderDetailBarcodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives this layout's root; a given parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.wms_activity_outorder_detail_barcodes, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityOutorderDetailBarcodesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    // Only the first missing child is reported. If field_status is absent, the three ids before it
    // resolve, id is left at R.id.field_status, and field_total_qty is never looked up.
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

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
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

      id = R.id.field_total_qtyout;
      TextView fieldTotalQtyout = rootView.findViewById(id);
      if (fieldTotalQtyout == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException before
      // pull_refresh_list is checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new WmsActivityOutorderDetailBarcodesBinding((LinearLayout) rootView, activityTitle,
          btnBack, fieldCurrentpcs, fieldOrderno, fieldStatus, fieldTotalQty, fieldTotalQtyout,
          layoutMain, pullRefreshList);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
