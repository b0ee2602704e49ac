/*
 * Gives typed, non-null access to the views of the wh_activity_outorder_detail layout. Both
 * inflate overloads inflate the layout and hand its root to bind, which callers can also call on
 * an existing root. bind searches the root for each required view in a fixed order and constructs
 * the binding only when all lookups succeed, so a caller never sees a partly filled instance. The
 * root itself doubles as layoutMain and must be a LinearLayout. The remaining views, including the
 * three layout_hide groups and the three line_hide views, are all required children.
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

public final class WhActivityOutorderDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed in as layoutMain, so both refer to one object.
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

  /**
   * layoutHide1 to layoutHide3 must exist under their ids and be LinearLayouts. A missing one
   * triggers the missing-view exception, and one of another class triggers ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not searched for: bind assigns the root here, so changes to layoutMain affect the whole
   * layout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * lineHide1 to lineHide3 are typed as plain View, so any view class under the ids line_hide1 to
   * line_hide3 satisfies bind. Only their presence is checked.
   */
  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  /**
   * Comes from the pull-to-refresh library. The view found under pull_refresh_list must be this
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Reached only from bind, after every view has been found, so each argument is stored as given
   * with no checks.
   */
  private WhActivityOutorderDetailBinding(@NonNull LinearLayout rootView,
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
  public static WhActivityOutorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityOutorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it while still
    // returning the layout root. Inflating with attach true would return the parent, which bind
    // cannot use.
    View root = inflater.inflate(R.layout.wh_activity_outorder_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Attaching happens first, so if bind then throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static WhActivityOutorderDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Only a break reaches the code after this block, since the success path returns inside it.
    // After a break, id holds the id whose lookup returned null.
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

      // Lookups stop at the first failure. For example, if field_scanresult is absent,
      // activity_title through field_orderno are found, id is left at R.id.field_scanresult, and
      // the later views are never searched.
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

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here, before any line_hide view is tried.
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

      // The cast root is passed twice, as rootView and as layoutMain.
      return new WhActivityOutorderDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReflesh, btnResetpcs, chkDelflag, fieldBarcode, fieldBianci, fieldCurrentpcs,
          fieldCustomerOrderNo, fieldOrderno, fieldScanresult, fieldStatus, fieldTotalQty,
          fieldTotalQtyscan, layoutHide1, layoutHide2, layoutHide3, layoutMain, lineHide1,
          lineHide2, lineHide3, pullRefreshList);
    }
    // getResourceName returns the package:id/entry form, so a missing chk_delflag gives a message
    // ending in id/chk_delflag.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null keeps the @NonNull contract of bind, of
    // both inflate overloads and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
