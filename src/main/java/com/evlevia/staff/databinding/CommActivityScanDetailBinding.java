/*
 * Wraps the view tree inflated from layout comm_activity_scan_detail and exposes each required
 * child view as a public final field of its exact widget type, including the AmountView and
 * PullToRefreshListView types. Callers either use inflate, which creates the tree and passes its
 * root to bind, or call bind on a tree they already hold. bind resolves every view once, and the
 * object then only hands out those fixed references. If any looked-up id is absent, bind throws
 * instead of returning a partial binding.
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
import com.evlevia.staff.widget.AmountView;

public final class CommActivityScanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtyscan;

  @NonNull
  public final TextView fieldRefno;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSid;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldStype;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so instances come only from bind, after every view has been confirmed non-null.
   */
  private CommActivityScanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnFinish,
      @NonNull Button btnResetpcs, @NonNull Button btnSave, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkDelete, @NonNull EditText fieldBarcode, @NonNull TextView fieldCreatedate,
      @NonNull TextView fieldCurrentpcs, @NonNull AmountView fieldQty,
      @NonNull TextView fieldQtyscan, @NonNull TextView fieldRefno,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSid, @NonNull TextView fieldStatus,
      @NonNull TextView fieldStype, @NonNull TextView fieldTotalpcs,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.fieldBarcode = fieldBarcode;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldQty = fieldQty;
    this.fieldQtyscan = fieldQtyscan;
    this.fieldRefno = fieldRefno;
    this.fieldScanresult = fieldScanresult;
    this.fieldSid = fieldSid;
    this.fieldStatus = fieldStatus;
    this.fieldStype = fieldStype;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommActivityScanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommActivityScanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent. A
    // non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.comm_activity_scan_detail, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommActivityScanDetailBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup break out to the throw below while id still holds
    // the failing id; only a full pass reaches the return inside it. Example: if btn_save and
    // field_qty are both absent, the lookups stop at btn_save, which is checked earlier, and
    // field_qty is never searched.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches the root and its descendants. A view found under this id but of
      // another type than the variable fails with a ClassCastException, not the missing-view
      // error.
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

      id = R.id.btn_resetpcs;
      Button btnResetpcs = rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_createdate;
      TextView fieldCreatedate = rootView.findViewById(id);
      if (fieldCreatedate == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qtyscan;
      TextView fieldQtyscan = rootView.findViewById(id);
      if (fieldQtyscan == null) {
        break missingId;
      }

      id = R.id.field_refno;
      TextView fieldRefno = rootView.findViewById(id);
      if (fieldRefno == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_sid;
      TextView fieldSid = rootView.findViewById(id);
      if (fieldSid == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_stype;
      TextView fieldStype = rootView.findViewById(id);
      if (fieldStype == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it needs no null check. A root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null as its
      // annotation states.
      return new CommActivityScanDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnFinish, btnResetpcs, btnSave, chkAutosave, chkDelete, fieldBarcode, fieldCreatedate,
          fieldCurrentpcs, fieldQty, fieldQtyscan, fieldRefno, fieldScanresult, fieldSid,
          fieldStatus, fieldStype, fieldTotalpcs, layoutHide3, layoutMain, pullRefreshList);
    }
    // getResourceName turns the failing integer id back into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
