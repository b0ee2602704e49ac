/*
 * Gives typed, final access to each view of the w_activity_moveorder_detail_out layout, whose
 * required ids and widget types match the detail_in binding one for one. inflate builds that
 * layout and passes its root to bind; bind can also be called on a tree inflated elsewhere. bind
 * resolves the twenty required children in the order the fields are declared and throws
 * NullPointerException at the first absent id. Otherwise it hands them to the private constructor.
 * The top view must be a LinearLayout, which serves both getRoot and layoutMain.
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

public final class WActivityMoveorderDetailOutBinding implements ViewBinding {
  /**
   * Holds the inflated top view; bind puts the same LinearLayout here and in layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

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

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutBarcode1;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Comes from the pull-to-refresh library rather than the framework; a missing pull_refresh_list
   * fails bind like any other required id.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Only bind calls this, and only after each lookup has returned non-null; the constructor just
   * stores the references.
   */
  private WActivityMoveorderDetailOutBinding(@NonNull LinearLayout rootView,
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

  /**
   * Implements ViewBinding with the stored root, identical to layoutMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: no LayoutParams can be built for the root, so its layout_ attributes
   * from the XML are dropped.
   */
  @NonNull
  public static WActivityMoveorderDetailOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent fails with NullPointerException at addView,
   * so pass a parent whenever attaching.
   */
  @NonNull
  public static WActivityMoveorderDetailOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root rather than parent;
    // parent, if given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.w_activity_moveorder_detail_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WActivityMoveorderDetailOutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every failed lookup breaks here to reach the throw below, while success returns from within,
    // so the throw only runs on a missing view.
    missingId: {
      id = R.id.activity_title;
      // A view of another class under an id makes the implicit cast of findViewById's result throw
      // ClassCastException, not the missing-view error.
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

      // No id lookup: the root is reused, so a root that is not a LinearLayout ends bind with
      // ClassCastException before pull_refresh_list is checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // Last lookup; if it alone is missing, the message names pull_refresh_list after all
      // nineteen earlier views were found.
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Runs only once all twenty lookups succeed; rootView and layoutMain receive the same
      // object.
      return new WActivityMoveorderDetailOutBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnResetpcs, fieldBarcode, fieldCurrentpcs, fieldFareacode, fieldFcontainercode,
          fieldFhousecode, fieldOrderdate, fieldOrderno, fieldQty, fieldScanQty, fieldScanresult,
          fieldStatus, fieldTareacode, fieldTcontainercode, fieldThousecode, layoutBarcode,
          layoutBarcode1, layoutMain, pullRefreshList);
    }
    // Resolves the id to its full resource name, for example "com.evlevia.staff:id/field_barcode", for
    // the message. Only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException as the failure type, so callers can tell it from a real null
    // dereference only through the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
