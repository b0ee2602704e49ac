/*
 * Binds the whgtu_activity_checkorder_detail layout to typed, final fields: three Buttons, a
 * barcode EditText, several TextViews, paired LinearLayout and View rows with numbered names, and
 * a pull-to-refresh list. Callers obtain an instance from inflate, which inflates the layout and
 * passes its root to bind, or from bind on a tree they already have. bind looks up each id in
 * turn, stops at the first one that is missing and throws, and otherwise builds the instance
 * through the private constructor. After construction nothing changes, so a field read at any time
 * returns the view found during bind.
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
 * Every instance is produced by bind, so all fields below are guaranteed non-null.
 */
public final class WhgtuActivityCheckorderDetailBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the same object as layoutMain, because bind uses the root itself
   * rather than looking that view up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnFinish;

  /**
   * btnFinish, btnRecheck and btnResetpcs are typed Button. A view with one of these ids that is
   * only a TextView makes bind throw ClassCastException.
   */
  @NonNull
  public final Button btnRecheck;

  @NonNull
  public final Button btnResetpcs;

  /**
   * This is typed EditText, so its text can be read and replaced through the Editable API.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOrderdate;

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
   * layoutHide0 to layoutHide3 and lineHide0 to lineHide3 are separate required views. bind checks
   * each of them on its own, so removing one from the layout breaks binding even if the others
   * remain.
   */
  @NonNull
  public final LinearLayout layoutHide0;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * This is held as a plain View, so only View members are available here without a cast.
   */
  @NonNull
  public final View lineHide0;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  /**
   * This is typed as the pull-to-refresh library's PullToRefreshListView; a plain ListView with
   * this id would fail the cast in bind.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Many parameters share a type, such as the TextViews, LinearLayouts and Views, so an argument
   * swapped in bind's constructor call would still compile and silently bind the wrong view.
   */
  private WhgtuActivityCheckorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnFinish,
      @NonNull Button btnRecheck, @NonNull Button btnResetpcs, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldTotalQty, @NonNull TextView fieldTotalQtyscan,
      @NonNull LinearLayout layoutHide0, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide2, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull View lineHide0, @NonNull View lineHide1,
      @NonNull View lineHide2, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnRecheck = btnRecheck;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
    this.layoutHide0 = layoutHide0;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide0 = lineHide0;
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
  public static WhgtuActivityCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attaching, and the caller must add getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. inflate would otherwise return the parent, while bind needs the
    // layout's own root. The parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.whgtu_activity_checkorder_detail, parent, false);
    // attachToParent may be true only with a non-null parent; a null parent fails at addView with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just attached. A missing view then throws, but the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static WhgtuActivityCheckorderDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, and any null jumps past this labelled block to the
    // throw. Checking follows field order, so if btn_recheck and field_status were both absent,
    // the error would name btn_recheck, the earlier one.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and every descendant and casts the match to the local's
      // declared type.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_recheck;
      Button btnRecheck = rootView.findViewById(id);
      if (btnRecheck == null) {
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

      id = R.id.field_orderdate;
      TextView fieldOrderdate = rootView.findViewById(id);
      if (fieldOrderdate == null) {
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

      // layoutMain is the root itself with no lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after the four layout_hide checks and before the line_hide
      // checks.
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

      // This is reached only when every lookup succeeded. The root appears twice in the call, as
      // rootView and as layoutMain.
      return new WhgtuActivityCheckorderDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnFinish, btnRecheck, btnResetpcs, fieldBarcode, fieldContainercode,
          fieldCurrentpcs, fieldOrderdate, fieldOrderno, fieldScanresult, fieldStatus,
          fieldTotalQty, fieldTotalQtyscan, layoutHide0, layoutHide1, layoutHide2, layoutHide3,
          layoutMain, lineHide0, lineHide1, lineHide2, lineHide3, pullRefreshList);
    }
    // id holds the value set just before the failed lookup, so this name always belongs to the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message carries the full resource name, such as
    // "com.evlevia.staff:id/btn_finish".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
