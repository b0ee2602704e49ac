/*
 * Holds typed references to the views of the parts_activity_checkorder_barcode layout, so callers
 * use fields instead of repeated findViewById calls. Both inflate overloads end in bind, and bind
 * also accepts a root the caller inflated itself. bind resolves fifteen ids under the root in a
 * fixed order and builds an instance only if all are found. The first id that is missing stops the
 * search and is named in a NullPointerException. The root has to be a LinearLayout, since both
 * rootView and layoutMain are that root cast to it.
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

/**
 * Implements ViewBinding so shared code can reach the root through getRoot. All fields are final
 * and set once by the private constructor, so they keep the views bind found for the life of the
 * instance.
 */
public final class PartsActivityCheckorderBarcodeBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it, and layoutMain refers to the same object.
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

  /**
   * Not found by id: bind assigns the root itself here, so this is identical to getRoot().
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed only as View, so bind accepts any view class carrying this id, and callers get only View
   * methods such as setVisibility without a cast.
   */
  @NonNull
  public final View lineHide0;

  @NonNull
  public final View lineHide1;

  /**
   * The binding only stores this list view; adapters and refresh listeners are the caller's job.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that none of
   * these arguments is null.
   */
  private PartsActivityCheckorderBarcodeBinding(@NonNull LinearLayout rootView,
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

  /**
   * Equivalent to inflate(inflater, null, false): the result has no parent, and the caller must
   * attach getRoot() somewhere itself.
   */
  @NonNull
  public static PartsActivityCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's top view and not the
    // parent. parent is still passed so the root's layout parameters are generated for it.
    View root = inflater.inflate(R.layout.parts_activity_checkorder_barcode, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityCheckorderBarcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each findViewById, id receives the id being looked up, so break missingId leaves the
    // failing id in id for the message below. Lookups stop at the first null: with activity_title
    // and btn_back present but field_currentpcs absent, id ends as R.id.field_currentpcs and the
    // remaining ids are never looked up.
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

      // The root is reused as layoutMain, so there is no lookup or null check. If the root is some
      // other view type, a ClassCastException is thrown here rather than the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // Looked up as a plain View, so this step fails only when no view with this id exists, not
      // because of its class.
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

      // Only reached once every lookup above has produced a non-null view.
      return new PartsActivityCheckorderBarcodeBinding((LinearLayout) rootView, activityTitle,
          btnBack, fieldCurrentpcs, fieldModel, fieldOrderno, fieldProductcode, fieldTotalQty,
          fieldTotalQtyError, fieldTotalQtyNoscan, fieldTotalQtyScan, layoutHide0, layoutHide1,
          layoutMain, lineHide0, lineHide1, pullRefreshList);
    }
    // getResourceName gives the full resource name of the failing id, so the exception names the
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
