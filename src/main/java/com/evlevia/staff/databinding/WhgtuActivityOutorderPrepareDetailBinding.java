/*
 * Binds the view tree of whgtu_activity_outorder_prepare_detail to typed fields covering buttons,
 * an edit field, many text views, three layout and line pairs and a pull-to-refresh list. Both
 * inflate overloads end in bind. bind resolves 22 ids in a fixed order inside a labeled block and
 * takes the root itself as layoutMain. It then passes everything to the private constructor. If
 * any lookup returns null, the block is left and a NullPointerException names that id, so a
 * binding exists only when all 23 public fields hold views.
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
 * View binding for the {@code R.layout.whgtu_activity_outorder_prepare_detail} layout.
 */
public final class WhgtuActivityOutorderPrepareDetailBinding implements ViewBinding {
  /**
   * Same object that bind also assigns to layoutMain and that getRoot hands back.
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
   * Never looked up by id: it is the root cast to LinearLayout, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed only as View, so bind places no widget-class requirement on the three line_hide views.
   * The typed fields, by contrast, throw ClassCastException on assignment if the layout uses an
   * incompatible class.
   */
  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private WhgtuActivityOutorderPrepareDetailBinding(@NonNull LinearLayout rootView,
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
  public static WhgtuActivityOutorderPrepareDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root's layout_* attributes produce no
    // LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityOutorderPrepareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams. The third argument is always
    // false, so the inflater returns the new root and not the parent.
    View root = inflater.inflate(R.layout.whgtu_activity_outorder_prepare_detail, parent, false);
    // addView is called directly on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached. The binding keeps neither the
    // inflater nor the parent.
    return bind(root);
  }

  @NonNull
  public static WhgtuActivityOutorderPrepareDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null lookup jumps past the return to the code after the block, with id still holding the
    // id searched last.
    missingId: {
      // Assigning id before every findViewById keeps the reported id in step with the failed
      // lookup. The search covers the root and all its descendants.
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

      // Follows the layout_hide lookups and precedes the line_hide ones. A root that is not a
      // LinearLayout therefore throws ClassCastException only after the first 18 ids were found.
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

      // Reached only when all 22 lookups succeeded. rootView and layoutMain receive the same
      // LinearLayout.
      return new WhgtuActivityOutorderPrepareDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnReflesh, btnResetpcs, fieldBarcode, fieldContainercode, fieldCurrentpcs,
          fieldCustomerOrderNo, fieldOrderno, fieldScanresult, fieldStatus, fieldStatusprepare,
          fieldTotalQty, fieldTotalQtyprepare, fieldTotalQtyscan, layoutHide1, layoutHide2,
          layoutHide3, layoutMain, lineHide1, lineHide2, lineHide3, pullRefreshList);
    }
    // Example: a layout without field_statusprepare passes the first 11 lookups, breaks on the
    // 12th, and gets a name ending in id/field_statusprepare here.
    String missingId = rootView.getResources().getResourceName(id);
    // Only that first missing id appears in the message; the lookups after it never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
