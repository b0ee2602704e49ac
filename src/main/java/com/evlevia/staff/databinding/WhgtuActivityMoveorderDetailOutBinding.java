/*
 * Holds typed references to the views of the whgtu_activity_moveorder_detail_out layout, so
 * activity code can use each widget through a final field. Both inflate overloads build the tree
 * from that one layout and end in bind. bind checks twenty IDs in a fixed order and throws on the
 * first one that is not found. If all are present, it hands them to the private constructor
 * together with the root. The root is cast to LinearLayout and used for both rootView and
 * layoutMain, which makes a LinearLayout root a requirement of the layout.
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

public final class WhgtuActivityMoveorderDetailOutBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to layoutMain, since both are the root cast once in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView rather than Button, so it is looked up and exposed with the TextView API
   * only.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldFareacode;

  @NonNull
  public final TextView fieldFcontainercode;

  @NonNull
  public final TextView fieldFhousecode;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldScanQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTareacode;

  @NonNull
  public final TextView fieldTcontainercode;

  @NonNull
  public final TextView fieldThousecode;

  /**
   * layoutBarcode and layoutBarcode1 are checked as two separate required IDs, and either one
   * being absent stops binding.
   */
  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutBarcode1;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * The last ID checked in bind, so it can only be the reported missing view when all earlier ones
   * exist.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, leaving bind as the only way to build an instance; bind passes twenty-two non-null
   * views from one tree.
   */
  private WhgtuActivityMoveorderDetailOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnResetpcs,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldFareacode, @NonNull TextView fieldFcontainercode,
      @NonNull TextView fieldFhousecode, @NonNull TextView fieldOrderdate,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldQty, @NonNull TextView fieldScanQty,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldTareacode, @NonNull TextView fieldTcontainercode,
      @NonNull TextView fieldThousecode, @NonNull LinearLayout layoutBarcode,
      @NonNull LinearLayout layoutBarcode1, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFareacode = fieldFareacode;
    this.fieldFcontainercode = fieldFcontainercode;
    this.fieldFhousecode = fieldFhousecode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldScanQty = fieldScanQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTareacode = fieldTareacode;
    this.fieldTcontainercode = fieldTcontainercode;
    this.fieldThousecode = fieldThousecode;
    this.layoutBarcode = layoutBarcode;
    this.layoutBarcode1 = layoutBarcode1;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuActivityMoveorderDetailOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no container-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityMoveorderDetailOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind instead of the
    // parent; a non-null parent still shapes the layout parameters. Attaching happens below, and a
    // null parent with attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.whgtu_activity_moveorder_detail_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuActivityMoveorderDetailOutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out so its ID is reported.
    int id;
    // Any break jumps past the return at the end of this block, so the code after it runs only for
    // a missing view.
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

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fareacode;
      TextView fieldFareacode = rootView.findViewById(id);
      if (fieldFareacode == null) {
        break missingId;
      }

      id = R.id.field_fcontainercode;
      TextView fieldFcontainercode = rootView.findViewById(id);
      if (fieldFcontainercode == null) {
        break missingId;
      }

      id = R.id.field_fhousecode;
      TextView fieldFhousecode = rootView.findViewById(id);
      if (fieldFhousecode == null) {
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

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_scan_qty;
      TextView fieldScanQty = rootView.findViewById(id);
      if (fieldScanQty == null) {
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

      id = R.id.field_tareacode;
      TextView fieldTareacode = rootView.findViewById(id);
      if (fieldTareacode == null) {
        break missingId;
      }

      id = R.id.field_tcontainercode;
      TextView fieldTcontainercode = rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      id = R.id.field_thousecode;
      TextView fieldThousecode = rootView.findViewById(id);
      if (fieldThousecode == null) {
        break missingId;
      }

      id = R.id.layout_barcode;
      LinearLayout layoutBarcode = rootView.findViewById(id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layout_barcode1;
      LinearLayout layoutBarcode1 = rootView.findViewById(id);
      if (layoutBarcode1 == null) {
        break missingId;
      }

      // Uses the root directly instead of an ID lookup, so there is no null case here; the cast
      // fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Only reached after all twenty lookups returned views, so every field of the result is
      // non-null.
      return new WhgtuActivityMoveorderDetailOutBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnResetpcs, fieldBarcode, fieldCurrentpcs, fieldFareacode, fieldFcontainercode,
          fieldFhousecode, fieldOrderdate, fieldOrderno, fieldQty, fieldScanQty, fieldScanresult,
          fieldStatus, fieldTareacode, fieldTcontainercode, fieldThousecode, layoutBarcode,
          layoutBarcode1, layoutMain, pullRefreshList);
    }
    // Each step sets id before its lookup, so id names the view that failed. For example, with
    // layout_barcode1 absent, id is R.id.layout_barcode1 and the message ends with a name of the
    // form package:id/layout_barcode1. A later absent view such as pull_refresh_list would go
    // unreported in that case.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, instead of returning null, keeps bind's @NonNull result and puts the first absent
    // view's name in the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
