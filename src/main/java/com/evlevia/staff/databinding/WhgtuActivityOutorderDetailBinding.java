/*
 * Wraps the view tree inflated from whgtu_activity_outorder_detail and exposes the views that
 * layout must contain as typed, non-null fields. Calls flow from inflate(inflater) to
 * inflate(inflater, parent, attachToParent) to bind(root). bind looks up 21 ids in a fixed order
 * and hands the results to the private constructor. bind is the only way to build an instance, and
 * it throws a NullPointerException naming the first absent id. So every field of a returned
 * binding is set, and none of them changes after construction.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * View binding for the {@code R.layout.whgtu_activity_outorder_detail} layout.
 */
public final class WhgtuActivityOutorderDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree. getRoot returns it, and bind stores the same object in layoutMain,
   * so both refer to one view.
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
  public final CheckBox chkDelflag;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldBianci;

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
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyscan;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is always the same
   * LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Declared as plain View, so any view class carrying line_hide1 is accepted. The other fields
   * are cast to their declared widget types when assigned, and they throw ClassCastException if
   * the layout uses an incompatible class.
   */
  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private WhgtuActivityOutorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReflesh,
      @NonNull Button btnResetpcs, @NonNull CheckBox chkDelflag, @NonNull EditText fieldBarcode,
      @NonNull EditText fieldBianci, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldCustomerOrderNo, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldTotalQty, @NonNull TextView fieldTotalQtyscan,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain, @NonNull View lineHide1,
      @NonNull View lineHide2, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReflesh = btnReflesh;
    this.btnResetpcs = btnResetpcs;
    this.chkDelflag = chkDelflag;
    this.fieldBarcode = fieldBarcode;
    this.fieldBianci = fieldBianci;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldCustomerOrderNo = fieldCustomerOrderNo;
    this.fieldOrderno = fieldOrderno;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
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
  public static WhgtuActivityOutorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout_* attributes therefore produce
    // no LayoutParams until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityOutorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_* attributes become LayoutParams for that
    // container. Attaching happens separately below, so bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.whgtu_activity_outorder_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuActivityOutorderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the id just searched, so the
    // code after the block knows which view was absent. Success returns from inside the block and
    // never reaches that code.
    missingId: {
      // Setting id before each findViewById is what lets a break report the right view.
      // findViewById searches the root and all its descendants, so how deeply a view is nested
      // does not matter.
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

      id = R.id.chk_delflag;
      CheckBox chkDelflag = rootView.findViewById(id);
      if (chkDelflag == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_bianci;
      EditText fieldBianci = rootView.findViewById(id);
      if (fieldBianci == null) {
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

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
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

      // The cast comes before the line_hide lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException here even when a later id is missing. A missing earlier id still
      // ends with the NullPointerException instead.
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

      // Reached only when all 21 lookups returned non-null. The root is cast again for the
      // rootView parameter, and layoutMain gets the same object.
      return new WhgtuActivityOutorderDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnReflesh, btnResetpcs, chkDelflag, fieldBarcode, fieldBianci, fieldCurrentpcs,
          fieldCustomerOrderNo, fieldOrderno, fieldScanresult, fieldStatus, fieldTotalQty,
          fieldTotalQtyscan, layoutHide1, layoutHide2, layoutHide3, layoutMain, lineHide1, lineHide2,
          lineHide3, pullRefreshList);
    }
    // Turns the numeric id into its resource name. For example, a layout lacking field_barcode
    // stops at that check, and the name ends in id/field_barcode.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported; the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
