/*
 * Holds typed references to the views of the mv_activity_shipping_scan layout, so callers reach
 * them as fields instead of calling findViewById. Either inflate overload inflates the layout and
 * hands the new root to bind. bind looks up each required ID under that root, stops at the first
 * one it cannot find, and throws a NullPointerException naming it. On success the private
 * constructor stores the root and each found view in final fields, so a finished binding never
 * holds a null view. The root must be a LinearLayout; getRoot returns it, and layoutMain exposes
 * the same object.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.widget.AmountView;

/**
 * The constructor is private, so instances come only from bind or from the inflate methods that
 * call it. Every exposed view is resolved once at that point and the references never change
 * afterwards.
 */
public final class MvActivityShippingScanBinding implements ViewBinding {
  @NonNull public final TextView activityTitle;

  @NonNull public final TextView btnBack;

  @NonNull public final Button btnConnect;

  @NonNull public final Button btnEnter;

  @NonNull public final Button btnFache;

  @NonNull public final Button btnLiuhuo;

  @NonNull public final Button btnPrint;

  @NonNull public final Button btnResetpcs;

  @NonNull public final Button btnResumeMove;

  @NonNull public final Button btnSave;

  @NonNull public final CheckBox chkAutosave;

  @NonNull public final CheckBox chkYxdj;

  /**
   * Typed as EditText, so callers can read and change its text directly. bind fails with
   * ClassCastException if the view with ID field_barcode is not an EditText.
   */
  @NonNull public final EditText fieldBarcode;

  @NonNull public final TextView fieldBoxno;

  @NonNull public final TextView fieldBoxnoCount;

  @NonNull public final TextView fieldBoxnoMain;

  @NonNull public final TextView fieldCarnumber;

  @NonNull public final TextView fieldCurrentpcs;

  @NonNull public final TextView fieldDriver;

  @NonNull public final TextView fieldFcity;

  @NonNull public final TextView fieldFdest;

  @NonNull public final TextView fieldPcs;

  /**
   * This is the app's own AmountView widget rather than a platform view. bind requires the view
   * with ID field_qty to be of that type.
   */
  @NonNull public final AmountView fieldQty;

  @NonNull public final TextView fieldRoute;

  @NonNull public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldShippingid;

  @NonNull public final TextView fieldState;

  @NonNull
  public final TextView fieldTransport;

  @NonNull
  public final RadioGroup groupScanType;

  @NonNull public final LinearLayout layoutHide1;

  /**
   * The inflated root is reached only through getRoot, and it is the same object as layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoAdd;

  @NonNull
  public final RadioButton rdoDelete;

  @NonNull public final LinearLayout layoutYxdj0;

  @NonNull public final LinearLayout layoutYxdj1;

  /**
   * bind does not look this up by ID; it assigns the root view itself here, so layoutMain and
   * getRoot() return the same instance.
   */
  @NonNull public final LinearLayout layoutMain;

  /**
   * Stores references only and does no checks of its own, because bind has already rejected any
   * null view. The argument order must match the call in bind, where layoutHide1 is followed by
   * layoutMain and then the two layoutYxdj views.
   */
  private MvActivityShippingScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnEnter, @NonNull Button btnFache, @NonNull Button btnLiuhuo,
      @NonNull Button btnPrint, @NonNull Button btnResetpcs, @NonNull Button btnResumeMove,
      @NonNull Button btnSave, @NonNull CheckBox chkAutosave, @NonNull CheckBox chkYxdj,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldBoxno,
      @NonNull TextView fieldBoxnoCount, @NonNull TextView fieldBoxnoMain,
      @NonNull TextView fieldCarnumber, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldDriver, @NonNull TextView fieldFcity, @NonNull TextView fieldFdest,
      @NonNull TextView fieldPcs, @NonNull AmountView fieldQty,
      @NonNull TextView fieldRoute, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldShippingid, @NonNull TextView fieldState,
      @NonNull TextView fieldTransport, @NonNull RadioGroup groupScanType,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutYxdj0, @NonNull LinearLayout layoutYxdj1,
      @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoAdd, @NonNull RadioButton rdoDelete) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnEnter = btnEnter;
    this.btnFache = btnFache;
    this.btnLiuhuo = btnLiuhuo;
    this.btnPrint = btnPrint;
    this.btnResetpcs = btnResetpcs;
    this.btnResumeMove = btnResumeMove;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkYxdj = chkYxdj;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxno = fieldBoxno;
    this.fieldBoxnoCount = fieldBoxnoCount;
    this.fieldBoxnoMain = fieldBoxnoMain;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldDriver = fieldDriver;
    this.fieldFcity = fieldFcity;
    this.fieldFdest = fieldFdest;
    this.fieldPcs = fieldPcs;
    this.fieldQty = fieldQty;
    this.fieldRoute = fieldRoute;
    this.fieldScanresult = fieldScanresult;
    this.fieldShippingid = fieldShippingid;
    this.fieldState = fieldState;
    this.fieldTransport = fieldTransport;
    this.groupScanType = groupScanType;
    this.layoutHide1 = layoutHide1;
    this.pullRefreshList = pullRefreshList;
    this.rdoAdd = rdoAdd;
    this.rdoDelete = rdoDelete;
    this.layoutYxdj0 = layoutYxdj0;
    this.layoutYxdj1 = layoutYxdj1;
    this.layoutMain = layoutMain;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the layout's own type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static MvActivityShippingScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to create the root's LayoutParams even when the root is not
   * attached. When attachToParent is true, parent must be non-null, or the addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static MvActivityShippingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind always
    // receives the new root; attaching is done separately below.
    View root = inflater.inflate(R.layout.mv_activity_shipping_scan, parent, false);
    if (attachToParent) {
      // The root is added as parent's last child before bind runs, so it is already in parent if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate, as long as it is a LinearLayout that contains
   * every ID below. findViewById searches the root and its descendants, so each view may sit at
   * any depth.
   */
  @NonNull
  public static MvActivityShippingScanBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, and reaches the error code
    // with id still holding the ID that failed. On success the block returns, so the code after it
    // is never reached.
    missingId:
    {
      // The lookup order decides which ID is named when several are missing. For example, if both
      // btn_back and rdo_delete are absent, only btn_back is reported.
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // Held as a TextView, so the view with ID btn_back may be any TextView subclass, a Button
      // included.
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_fache;
      Button btnFache = rootView.findViewById(id);
      if (btnFache == null) {
        break missingId;
      }

      id = R.id.btn_liuhuo;
      Button btnLiuhuo = rootView.findViewById(id);
      if (btnLiuhuo == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.btn_resume_move;
      Button btnResumeMove = rootView.findViewById(id);
      if (btnResumeMove == null) {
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

      id = R.id.chk_yxdj;
      CheckBox chkYxdj = rootView.findViewById(id);
      if (chkYxdj == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      TextView fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_boxno_count;
      TextView fieldBoxnoCount = rootView.findViewById(id);
      if (fieldBoxnoCount == null) {
        break missingId;
      }

      id = R.id.field_boxno_main;
      TextView fieldBoxnoMain = rootView.findViewById(id);
      if (fieldBoxnoMain == null) {
        break missingId;
      }

      id = R.id.field_carnumber;
      TextView fieldCarnumber = rootView.findViewById(id);
      if (fieldCarnumber == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_driver;
      TextView fieldDriver = rootView.findViewById(id);
      if (fieldDriver == null) {
        break missingId;
      }

      id = R.id.field_fcity;
      TextView fieldFcity = rootView.findViewById(id);
      if (fieldFcity == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_route;
      TextView fieldRoute = rootView.findViewById(id);
      if (fieldRoute == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_shippingid;
      TextView fieldShippingid = rootView.findViewById(id);
      if (fieldShippingid == null) {
        break missingId;
      }

      id = R.id.field_state;
      TextView fieldState = rootView.findViewById(id);
      if (fieldState == null) {
        break missingId;
      }

      id = R.id.field_transport;
      TextView fieldTransport = rootView.findViewById(id);
      if (fieldTransport == null) {
        break missingId;
      }

      id = R.id.group_scan_type;
      RadioGroup groupScanType = rootView.findViewById(id);
      if (groupScanType == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. If it is not a LinearLayout, this throws
      // ClassCastException before the remaining lookups, instead of the missing-view
      // NullPointerException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_yxdj_0;
      LinearLayout layoutYxdj0 = rootView.findViewById(id);
      if (layoutYxdj0 == null) {
        break missingId;
      }

      id = R.id.layout_yxdj_1;
      LinearLayout layoutYxdj1 = rootView.findViewById(id);
      if (layoutYxdj1 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_add;
      RadioButton rdoAdd = rootView.findViewById(id);
      if (rdoAdd == null) {
        break missingId;
      }

      id = R.id.rdo_delete;
      RadioButton rdoDelete = rootView.findViewById(id);
      if (rdoDelete == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many parameters share the
      // type TextView or Button, so swapping two of them would still compile.
      return new MvActivityShippingScanBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnEnter, btnFache, btnLiuhuo, btnPrint, btnResetpcs, btnResumeMove, btnSave,
          chkAutosave, chkYxdj, fieldBarcode, fieldBoxno, fieldBoxnoCount, fieldBoxnoMain,
          fieldCarnumber, fieldCurrentpcs, fieldDriver, fieldFcity, fieldFdest, fieldPcs, fieldQty,
          fieldRoute, fieldScanresult, fieldShippingid, fieldState, fieldTransport, groupScanType,
          layoutHide1, layoutMain, layoutYxdj0, layoutYxdj1, pullRefreshList, rdoAdd, rdoDelete);
    }
    // getResourceName gives "package:type/entry", for example "com.evlevia.staff:id/btn_back". It
    // throws Resources.NotFoundException if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
