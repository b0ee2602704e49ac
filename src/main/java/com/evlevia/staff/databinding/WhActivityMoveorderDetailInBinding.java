/*
 * Binds the views of the wh_activity_moveorder_detail_in layout to typed public fields. Most of
 * the bound views are read-only TextViews; the only input widgets are one EditText and one Button.
 * Both inflate overloads build the tree without attaching it through the inflater, optionally add
 * it to a parent, and then call bind. bind looks up each required view in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException that names the first missing
 * ID.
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
 * No instance can exist with a missing view, because bind throws before it reaches the private
 * constructor.
 */
public final class WhActivityMoveorderDetailInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Although the ID is btn_back, the field and its lookup are typed as TextView, so any TextView
   * subclass with that ID satisfies bind.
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
   * layoutBarcode and layoutBarcode1 are separate containers with separate IDs, and each one is
   * required on its own.
   */
  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutBarcode1;

  /**
   * This is the same object as the root, so changing it changes what getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * The constructor only assigns fields. It is reached from bind only after all twenty-one lookups
   * have returned non-null.
   */
  private WhActivityMoveorderDetailInBinding(@NonNull LinearLayout rootView,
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

  /**
   * This overload is the same as passing a null parent and false. The result is detached, and the
   * root's layout_* attributes are not applied.
   */
  @NonNull
  public static WhActivityMoveorderDetailInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityMoveorderDetailInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent. Attaching
    // is done manually below, after inflation.
    View root = inflater.inflate(R.layout.wh_activity_moveorder_detail_in, parent, false);
    // If attachToParent is true with a null parent, addView is called on null and fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and all of its descendants. A view with a matching ID but
   * an incompatible type makes the generic assignment throw a ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public static WhActivityMoveorderDetailInBinding bind(@NonNull View rootView) {
    // This holds the ID of the most recent lookup, so it names the failing view once control
    // leaves the block early.
    int id;
    // A break from any null check skips the constructor and jumps to the error path after the
    // block.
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

      // This is a cast of the root and not a search by ID. A root of any other type throws a
      // ClassCastException here, before pull_refresh_list is looked up.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // pull_refresh_list is checked last, so a layout that lacks both it and field_status is
      // reported as missing field_status.
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // rootView is cast again for the rootView parameter and is passed as layoutMain too, so both
      // fields refer to one view.
      return new WhActivityMoveorderDetailInBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnResetpcs, fieldBarcode, fieldCurrentpcs, fieldFareacode, fieldFcontainercode,
          fieldFhousecode, fieldOrderdate, fieldOrderno, fieldQty, fieldScanQty, fieldScanresult,
          fieldStatus, fieldTareacode, fieldTcontainercode, fieldThousecode, layoutBarcode,
          layoutBarcode1, layoutMain, pullRefreshList);
    }
    // For example, a missing layout_barcode1 leaves id equal to R.id.layout_barcode1. The message
    // then ends with that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
