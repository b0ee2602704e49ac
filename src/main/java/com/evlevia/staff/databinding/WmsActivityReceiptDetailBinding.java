/*
 * Holds typed references to the views of the wms_activity_receipt_detail layout, so callers reach
 * each view through a field instead of looking it up. An instance comes from inflate, which builds
 * the layout with a LayoutInflater and may add it to a parent, or from bind, which takes a root
 * that is already built. bind fetches each required view by id in a fixed order and throws at the
 * first one that is absent, naming it by its resource name. On success it hands every view to the
 * private constructor, which stores them in final fields. The root must be a LinearLayout, and it
 * serves both as getRoot's result and as layoutMain.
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

/**
 * Implements ViewBinding so generic code can reach the view hierarchy through getRoot; instances
 * come only from bind, because the constructor is private.
 */
public final class WmsActivityReceiptDetailBinding implements ViewBinding {
  /**
   * The root passed to bind; the same object is also stored in layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnPics;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final Button btnSignAll;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldBatch;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldQty;

  /**
   * bind casts the view with id field_qtysign_new to this type, so the layout must declare
   * AmountView or a subclass there, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AmountView fieldQtysignNew;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuname;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSupplierDeliveryno;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtysign;

  @NonNull
  public final LinearLayout layoutHide0;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and rootView always refer to
   * one view.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as plain View, so bind accepts any view class under line_hide0 without a cast.
   */
  @NonNull
  public final View lineHide0;

  /**
   * List view from the pull-to-refresh library; bind casts the view under pull_refresh_list to
   * this type.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Receives the views that bind has already checked for null, in bind's argument order. Many
   * parameters share the TextView type, so a swapped argument would still compile; the order here
   * must match the call in bind.
   */
  private WmsActivityReceiptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnPics, @NonNull Button btnPrint, @NonNull Button btnSign,
      @NonNull Button btnSignAll, @NonNull CheckBox chkDelete, @NonNull EditText fieldBarcode,
      @NonNull EditText fieldBatch, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldHousecode, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldQty, @NonNull AmountView fieldQtysignNew,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSku, @NonNull TextView fieldSkuname,
      @NonNull TextView fieldStatus, @NonNull TextView fieldSupplierDeliveryno,
      @NonNull TextView fieldTotalQty, @NonNull TextView fieldTotalQtysign,
      @NonNull LinearLayout layoutHide0, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull View lineHide0,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnPics = btnPics;
    this.btnPrint = btnPrint;
    this.btnSign = btnSign;
    this.btnSignAll = btnSignAll;
    this.chkDelete = chkDelete;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldHousecode = fieldHousecode;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductcode = fieldProductcode;
    this.fieldQty = fieldQty;
    this.fieldQtysignNew = fieldQtysignNew;
    this.fieldScanresult = fieldScanresult;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
    this.fieldStatus = fieldStatus;
    this.fieldSupplierDeliveryno = fieldSupplierDeliveryno;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtysign = fieldTotalQtysign;
    this.layoutHide0 = layoutHide0;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide0 = lineHide0;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which bind's cast of the root already
   * guarantees.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params from a parent and attaches the view
    // nowhere, so the caller must add getRoot to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because with true the inflater returns the
    // parent instead of the layout's root, and bind needs the root. A non-null parent still lets
    // the inflater build the root's layout params from the parent's type.
    View root = inflater.inflate(R.layout.wms_activity_receipt_detail, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change what bind finds, because findViewById searches only the
    // given root and its descendants.
    return bind(root);
  }

  @NonNull
  public static WmsActivityReceiptDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it still holds the id of the
    // view that was not found.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, and a full pass returns
    // from inside, so the code after the block runs only on failure. The label and the later
    // String variable share a name without conflict, because Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and its descendants; a view of the wrong class under this
      // id fails at the cast with ClassCastException and never reaches the missing-id path.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        // Lookups run in a fixed order, so when several views are absent only the first is
        // reported. For example, with btn_back and btn_print both gone, the error names btn_back.
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = (Button) rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_pics;
      Button btnPics = (Button) rootView.findViewById(id);
      if (btnPics == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = (Button) rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      Button btnSign = (Button) rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_sign_all;
      Button btnSignAll = (Button) rootView.findViewById(id);
      if (btnSignAll == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = (CheckBox) rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch;
      EditText fieldBatch = (EditText) rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = (TextView) rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = (TextView) rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = (TextView) rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = (TextView) rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qtysign_new;
      AmountView fieldQtysignNew = (AmountView) rootView.findViewById(id);
      if (fieldQtysignNew == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_sku;
      TextView fieldSku = (TextView) rootView.findViewById(id);
      if (fieldSku == null) {
        break missingId;
      }

      id = R.id.field_skuname;
      TextView fieldSkuname = (TextView) rootView.findViewById(id);
      if (fieldSkuname == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = (TextView) rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_supplier_deliveryno;
      TextView fieldSupplierDeliveryno = (TextView) rootView.findViewById(id);
      if (fieldSupplierDeliveryno == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = (TextView) rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qtysign;
      TextView fieldTotalQtysign = (TextView) rootView.findViewById(id);
      if (fieldTotalQtysign == null) {
        break missingId;
      }

      id = R.id.layout_hide0;
      LinearLayout layoutHide0 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide0 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so this throws ClassCastException when the
      // layout's top element is not a LinearLayout. id still holds layout_hide3's id, but this
      // step cannot break, so that id is not reported from here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide0;
      // No cast, matching the field's plain View type; only a missing view stops the binding at
      // this step.
      View lineHide0 = rootView.findViewById(id);
      if (lineHide0 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root is cast again for rootView and
      // also passed as layoutMain, so both fields get the same object.
      return new WmsActivityReceiptDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnEnter, btnPics, btnPrint, btnSign, btnSignAll, chkDelete, fieldBarcode, fieldBatch,
          fieldContainercode, fieldCurrentpcs, fieldGoodscode, fieldHousecode, fieldOrderno,
          fieldPackinfo, fieldProductcode, fieldQty, fieldQtysignNew, fieldScanresult, fieldSku,
          fieldSkuname, fieldStatus, fieldSupplierDeliveryno, fieldTotalQty, fieldTotalQtysign,
          layoutHide0, layoutHide3, layoutMain, lineHide0, pullRefreshList);
    }
    // Turns the numeric id left by the failed lookup into its full package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the form "com.evlevia.staff:id/btn_back" when the
    // back button is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
