/*
 * Gives typed access to the twenty views of the outsource scan detail layout. inflate builds the
 * layout, optionally attaches it to a parent, and passes its root to bind. bind searches nineteen
 * ids one after another and stops at the first one that is absent. The twentieth field,
 * layoutMain, is the root itself and needs no search. Instances come only from bind, so every
 * field of a returned binding refers to a view that exists in the tree it was bound from.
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

public final class ActivityOutsourceScanDetailBinding implements ViewBinding {
  /**
   * This holds the same reference as layoutMain. getRoot returns it to satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * This field is typed as a TextView, not a Button. Only TextView members are available through
   * it, and a view with this id that is not a TextView makes bind fail with ClassCastException.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  /**
   * A view with this id must be a CheckBox or a subclass of it, or the typed lookup in bind fails.
   */
  @NonNull
  public final CheckBox chkAbnormal;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtyabnormal;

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
  public final TextView fieldTotalpcs;

  /**
   * Unlike layoutMain, this is a nested LinearLayout that bind finds by id.
   */
  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * This list view comes from the pulltorefresh library. It is bound like any other view, and
   * nothing here sets it up.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * The constructor only stores what bind has already checked, so no argument it receives is null.
   */
  private ActivityOutsourceScanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnFinish,
      @NonNull Button btnResetpcs, @NonNull Button btnSave, @NonNull CheckBox chkAbnormal,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCreatedate,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldQty,
      @NonNull TextView fieldQtyabnormal, @NonNull TextView fieldQtyscan,
      @NonNull TextView fieldRefno, @NonNull TextView fieldScanresult, @NonNull TextView fieldSid,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTotalpcs,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAbnormal = chkAbnormal;
    this.fieldBarcode = fieldBarcode;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldQty = fieldQty;
    this.fieldQtyabnormal = fieldQtyabnormal;
    this.fieldQtyscan = fieldQtyscan;
    this.fieldRefno = fieldRefno;
    this.fieldScanresult = fieldScanresult;
    this.fieldSid = fieldSid;
    this.fieldStatus = fieldStatus;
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
  public static ActivityOutsourceScanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false. The view stays detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutsourceScanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs. Passing
    // true would return the parent instead. The parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_outsource_scan_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so attaching requires a real
      // container.
      parent.addView(root);
    }
    // The root is bound whether or not it was attached. bind only searches downward from it.
    return bind(root);
  }

  @NonNull
  public static ActivityOutsourceScanDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The order of the lookups decides which id is reported when several views are missing. For
    // example, if both btn_finish and btn_save are absent, id is left at R.id.btn_finish because
    // that check comes first.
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

      id = R.id.chk_abnormal;
      CheckBox chkAbnormal = rootView.findViewById(id);
      if (chkAbnormal == null) {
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
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qtyabnormal;
      TextView fieldQtyabnormal = rootView.findViewById(id);
      if (fieldQtyabnormal == null) {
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

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root, so this nested layout is found
      // however deeply it sits.
      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up. The cast fails with ClassCastException if the root
      // is not a LinearLayout, and it comes before the pull-to-refresh lookup.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // This is reached only after all nineteen searches succeed. The root is cast again to fill
      // the private rootView field.
      return new ActivityOutsourceScanDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnFinish, btnResetpcs, btnSave, chkAbnormal, fieldBarcode, fieldCreatedate,
          fieldCurrentpcs, fieldQty, fieldQtyabnormal, fieldQtyscan, fieldRefno, fieldScanresult,
          fieldSid, fieldStatus, fieldTotalpcs, layoutHide3, layoutMain, pullRefreshList);
    }
    // The name comes from the id left by the failed check, which gives a readable entry name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type signals a required view that is absent, and it stops the caller from
    // using a half-bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
