/*
 * Holds typed references to the views of the w_activity_checkorder_barcode layout: the root plus
 * sixteen public fields. These include two LinearLayouts and two plain Views, which are handled
 * like the text fields. inflate builds a new tree and passes it to bind. bind can also be called
 * directly on an existing tree. bind resolves every ID in a fixed order and constructs the binding
 * only when all of them are found, so no public field of an instance is null.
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
 * Implements ViewBinding, so generic code can get the tree's root through getRoot without knowing
 * the concrete class.
 */
public final class WActivityCheckorderBarcodeBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to LinearLayout, so a different root type ends in a
   * ClassCastException before any binding exists.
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
   * Not found by ID: bind stores the root view itself here, so this field and getRoot refer to the
   * same object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as plain View, so callers get only View methods, such as setVisibility, without a cast.
   * Any widget class with this ID satisfies the lookup.
   */
  @NonNull
  public final View lineHide0;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so bind is the only path to an instance, and it passes arguments only after each one
   * has passed its null check.
   */
  private WActivityCheckorderBarcodeBinding(@NonNull LinearLayout rootView,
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

  /**
   * Same object as layoutMain. This is the view to show or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root's layout params stay unset until a container
   * adds it.
   */
  @NonNull
  public static WActivityCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityCheckorderBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. parent only supplies the root's layout params,
    // and any attaching is done separately below.
    View root = inflater.inflate(R.layout.w_activity_checkorder_barcode, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing-ID failure can leave the root
    // already added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants, and its generic result is cast to each
   * variable's type. So a view with the expected ID but an incompatible class raises a
   * ClassCastException rather than being skipped.
   */
  @NonNull
  public static WActivityCheckorderBarcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break out of this labeled block leaves the
    // failing ID there. Order matters for the message. For example, if layout_hide1 and line_hide0
    // are both absent, layout_hide1 is checked first and is the one reported.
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

      // The root serves as layoutMain without a lookup, so id still holds the previous ID here and
      // cannot cause a failure report on its own.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // Found by ID and kept as a generic View, the same way as lineHide1 below.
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

      // Reached only after every lookup returned non-null. The root is cast once more for the
      // private rootView field.
      return new WActivityCheckorderBarcodeBinding((LinearLayout) rootView, activityTitle, btnBack,
          fieldCurrentpcs, fieldModel, fieldOrderno, fieldProductcode, fieldTotalQty,
          fieldTotalQtyError, fieldTotalQtyNoscan, fieldTotalQtyScan, layoutHide0, layoutHide1,
          layoutMain, lineHide0, lineHide1, pullRefreshList);
    }
    // Runs only after a break. getResourceName turns the failing id into a full package:id/entry
    // name, such as one ending in id/line_hide0, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
