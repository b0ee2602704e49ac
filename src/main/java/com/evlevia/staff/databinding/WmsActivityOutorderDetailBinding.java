/*
 * Holds typed references to the views of the wms_activity_outorder_detail layout, so callers don't
 * have to look the views up themselves. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which finds
 * every required view under the root by ID and hands them all to the private constructor in one
 * call. The root must be a LinearLayout and every listed ID must resolve; otherwise bind throws
 * instead of returning a partly filled object. All references are final, so a binding never
 * changes which views it points to.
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
 * Implements ViewBinding so that generic code can reach the root through getRoot. Each public
 * field holds one view of the layout and is named after its ID in camel case; for example,
 * R.id.chk_autoclear_container becomes chkAutoclearContainer.
 */
public final class WmsActivityOutorderDetailBinding implements ViewBinding {
  /**
   * The inflated root. It is the same object as layoutMain, because bind casts the root itself
   * rather than finding a child with that ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnBarcodes;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAppend;

  @NonNull
  public final CheckBox chkAutoclearContainer;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkIssuniquecode;

  @NonNull
  public final CheckBox chkPrintawbno;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldBatch;

  @NonNull
  public final EditText fieldBoxno;

  @NonNull
  public final TextView fieldBrandFind;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldContainercodeFind;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscodeFind;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPackinfoFind;

  @NonNull
  public final TextView fieldPlatformskuFind;

  @NonNull
  public final TextView fieldProducttypeFind;

  @NonNull
  public final TextView fieldQrcode;

  /**
   * The one field typed with the app's own AmountView widget. Because findViewById takes its
   * return type from the assignment, a different class at field_qty would fail with a
   * ClassCastException in bind.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtyFind;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSkuFind;

  @NonNull
  public final TextView fieldSkunameFind;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSupplierskuFind;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyout;

  @NonNull
  public final LinearLayout layoutAppend1;

  /**
   * Not found by ID: it refers to the root view, so any change made through layoutMain is a change
   * to the root.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final LinearLayout layoutSku4;

  /**
   * Typed as a plain View, so only View methods such as setVisibility can be used without a cast.
   */
  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null. The constructor only stores each one.
   */
  private WmsActivityOutorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnBarcodes,
      @NonNull Button btnConnect, @NonNull Button btnEnter, @NonNull Button btnReset,
      @NonNull Button btnResetpcs, @NonNull Button btnSave, @NonNull CheckBox chkAppend,
      @NonNull CheckBox chkAutoclearContainer, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkDelete, @NonNull CheckBox chkIssuniquecode,
      @NonNull CheckBox chkPrintawbno, @NonNull EditText fieldBarcode, @NonNull EditText fieldBatch,
      @NonNull EditText fieldBoxno, @NonNull TextView fieldBrandFind,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldContainercodeFind,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscodeFind,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldPackinfoFind,
      @NonNull TextView fieldPlatformskuFind, @NonNull TextView fieldProducttypeFind,
      @NonNull TextView fieldQrcode, @NonNull AmountView fieldQty, @NonNull TextView fieldQtyFind,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSkuFind,
      @NonNull TextView fieldSkunameFind, @NonNull TextView fieldStatus,
      @NonNull TextView fieldSupplierskuFind, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtyout, @NonNull LinearLayout layoutAppend1,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutScan,
      @NonNull LinearLayout layoutSku4, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnBarcodes = btnBarcodes;
    this.btnConnect = btnConnect;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAppend = chkAppend;
    this.chkAutoclearContainer = chkAutoclearContainer;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.chkIssuniquecode = chkIssuniquecode;
    this.chkPrintawbno = chkPrintawbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBoxno = fieldBoxno;
    this.fieldBrandFind = fieldBrandFind;
    this.fieldContainercode = fieldContainercode;
    this.fieldContainercodeFind = fieldContainercodeFind;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscodeFind = fieldGoodscodeFind;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfoFind = fieldPackinfoFind;
    this.fieldPlatformskuFind = fieldPlatformskuFind;
    this.fieldProducttypeFind = fieldProducttypeFind;
    this.fieldQrcode = fieldQrcode;
    this.fieldQty = fieldQty;
    this.fieldQtyFind = fieldQtyFind;
    this.fieldScanresult = fieldScanresult;
    this.fieldSkuFind = fieldSkuFind;
    this.fieldSkunameFind = fieldSkunameFind;
    this.fieldStatus = fieldStatus;
    this.fieldSupplierskuFind = fieldSupplierskuFind;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyout = fieldTotalQtyout;
    this.layoutAppend1 = layoutAppend1;
    this.layoutMain = layoutMain;
    this.layoutScan = layoutScan;
    this.layoutSku4 = layoutSku4;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsActivityOutorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityOutorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false. With true, LayoutInflater would
    // return the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.wms_activity_outorder_detail, parent, false);
    // Adding is done by hand here, so a true attachToParent needs a non-null parent for addView to
    // be called on.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same lookups and checks as a view supplied from
    // outside.
    return bind(root);
  }

  @NonNull
  public static WmsActivityOutorderDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labelled block used for early exit: any break skips the return at its end and lands on the
    // error path below. The block can't end normally, because its last statement is a return.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are missing only
      // the first in this order is reported. For example, if btn_back and field_qty are both
      // absent, the message names btn_back.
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

      id = R.id.btn_barcodes;
      Button btnBarcodes = rootView.findViewById(id);
      if (btnBarcodes == null) {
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

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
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

      id = R.id.chk_append;
      CheckBox chkAppend = rootView.findViewById(id);
      if (chkAppend == null) {
        break missingId;
      }

      id = R.id.chk_autoclear_container;
      CheckBox chkAutoclearContainer = rootView.findViewById(id);
      if (chkAutoclearContainer == null) {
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

      id = R.id.chk_issuniquecode;
      CheckBox chkIssuniquecode = rootView.findViewById(id);
      if (chkIssuniquecode == null) {
        break missingId;
      }

      id = R.id.chk_printawbno;
      CheckBox chkPrintawbno = rootView.findViewById(id);
      if (chkPrintawbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch;
      EditText fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      EditText fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_brand_find;
      TextView fieldBrandFind = rootView.findViewById(id);
      if (fieldBrandFind == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_containercode_find;
      TextView fieldContainercodeFind = rootView.findViewById(id);
      if (fieldContainercodeFind == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_goodscode_find;
      TextView fieldGoodscodeFind = rootView.findViewById(id);
      if (fieldGoodscodeFind == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_packinfo_find;
      TextView fieldPackinfoFind = rootView.findViewById(id);
      if (fieldPackinfoFind == null) {
        break missingId;
      }

      id = R.id.field_platformsku_find;
      TextView fieldPlatformskuFind = rootView.findViewById(id);
      if (fieldPlatformskuFind == null) {
        break missingId;
      }

      id = R.id.field_producttype_find;
      TextView fieldProducttypeFind = rootView.findViewById(id);
      if (fieldProducttypeFind == null) {
        break missingId;
      }

      id = R.id.field_qrcode;
      TextView fieldQrcode = rootView.findViewById(id);
      if (fieldQrcode == null) {
        break missingId;
      }

      // If field_qty exists but isn't an AmountView, the assignment throws ClassCastException
      // rather than taking the missing-view path.
      id = R.id.field_qty;
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_find;
      TextView fieldQtyFind = rootView.findViewById(id);
      if (fieldQtyFind == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_sku_find;
      TextView fieldSkuFind = rootView.findViewById(id);
      if (fieldSkuFind == null) {
        break missingId;
      }

      id = R.id.field_skuname_find;
      TextView fieldSkunameFind = rootView.findViewById(id);
      if (fieldSkunameFind == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_suppliersku_find;
      TextView fieldSupplierskuFind = rootView.findViewById(id);
      if (fieldSupplierskuFind == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qtyout;
      TextView fieldTotalQtyout = rootView.findViewById(id);
      if (fieldTotalQtyout == null) {
        break missingId;
      }

      id = R.id.layout_append1;
      LinearLayout layoutAppend1 = rootView.findViewById(id);
      if (layoutAppend1 == null) {
        break missingId;
      }

      // No lookup here, because the root itself serves as layout_main, and id keeps the value
      // R.id.layout_append1. The cast throws ClassCastException for a root that isn't a
      // LinearLayout, but only after every earlier lookup has succeeded.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_scan;
      LinearLayout layoutScan = rootView.findViewById(id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.layout_sku_4;
      LinearLayout layoutSku4 = rootView.findViewById(id);
      if (layoutSku4 == null) {
        break missingId;
      }

      // Any view class satisfies this lookup, since the local is typed View.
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

      // Reached only when every lookup found a view. The argument order must match the
      // constructor's parameter list exactly, because many neighbouring parameters share a type;
      // for example, fieldBrandFind and fieldContainercode are both TextView, so swapping them
      // would compile but bind the wrong views.
      return new WmsActivityOutorderDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnBarcodes, btnConnect, btnEnter, btnReset, btnResetpcs, btnSave, chkAppend,
          chkAutoclearContainer, chkAutosave, chkDelete, chkIssuniquecode, chkPrintawbno,
          fieldBarcode, fieldBatch, fieldBoxno, fieldBrandFind, fieldContainercode,
          fieldContainercodeFind, fieldCurrentpcs, fieldGoodscodeFind, fieldOrderno,
          fieldPackinfoFind, fieldPlatformskuFind, fieldProducttypeFind, fieldQrcode, fieldQty,
          fieldQtyFind, fieldScanresult, fieldSkuFind, fieldSkunameFind, fieldStatus,
          fieldSupplierskuFind, fieldTotalQty, fieldTotalQtyout, layoutAppend1, layoutMain,
          layoutScan, layoutSku4, lineHide3, pullRefreshList);
    }
    // Turns the numeric ID of the failed lookup into its resource name, in the package:id/entry
    // form (for example com.evlevia.staff:id/btn_save), so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an exception instead of returning, so a binding returned from bind never has a
    // null field, which keeps the @NonNull annotations true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
