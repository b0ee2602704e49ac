/*
 * Collects the views of the wms_activity_receipt_sales_out layout into final, non-null fields so a
 * screen can use them without repeating lookups. Both inflate methods end in bind, which looks up
 * each view by ID in the same order the fields are declared. bind stops at the first ID it cannot
 * find and throws a NullPointerException naming that ID, so an instance exists only when every
 * view was found. The layout's root must be a LinearLayout: it is returned by getRoot and also
 * stored as layoutMain. After construction nothing in the binding changes, so it can be read
 * freely for as long as the views exist.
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

public final class WmsActivityReceiptSalesOutBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind passes the same object in as
   * layoutMain, so both fields refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnChangesku;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnNewoutorder;

  @NonNull
  public final Button btnReflesh;

  @NonNull
  public final Button btnReprint;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkAutosku;

  @NonNull
  public final CheckBox chkChangesku;

  @NonNull
  public final CheckBox chkConfirmed;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkIssuniquecode;

  @NonNull
  public final CheckBox chkPrint;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldBatch;

  @NonNull
  public final TextView fieldBrandFind;

  @NonNull
  public final EditText fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscodeFind;

  @NonNull
  public final EditText fieldOrderno;

  @NonNull
  public final EditText fieldOutorderno;

  @NonNull
  public final TextView fieldPackinfoFind;

  @NonNull
  public final TextView fieldQrcode;

  /**
   * Typed as AmountView rather than a platform widget, so the layout must declare that custom
   * class at field_qty; any other class there makes the cast in bind fail.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtyFind;

  @NonNull
  public final EditText fieldSalesorderno;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSkuFind;

  @NonNull
  public final TextView fieldSkunameFind;

  @NonNull
  public final TextView fieldSupplierqrcode;

  @NonNull
  public final TextView fieldSupplierskuFind;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyOut;

  @NonNull
  public final TextView fieldTotalQtySales;

  @NonNull
  public final RadioGroup groupBarcodeType;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutBarcodeList;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not found by ID: bind sets it to the root view itself, so changing this field's layout or
   * visibility affects the whole screen.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutReceiptList;

  @NonNull
  public final LinearLayout layoutSalesList;

  @NonNull
  public final LinearLayout layoutUnique1;

  @NonNull
  public final LinearLayout layoutUnique2;

  @NonNull
  public final LinearLayout layoutUnique3;

  @NonNull
  public final LinearLayout layoutUnique4;

  @NonNull
  public final LinearLayout layoutUnique5;

  @NonNull
  public final LinearLayout layoutUnique6;

  @NonNull
  public final TextView lblQty;

  /**
   * These three lists use the pull-to-refresh library's list view, so the layout must declare that
   * class at each of their IDs for the casts in bind to succeed.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshListBarcode;

  @NonNull
  public final PullToRefreshListView pullRefreshListReceipt;

  @NonNull
  public final PullToRefreshListView pullRefreshListSales;

  @NonNull
  public final RadioButton rdoBarcodes;

  @NonNull
  public final RadioButton rdoReceipt;

  @NonNull
  public final RadioButton rdoSales;

  @NonNull
  public final RadioButton rdoTypeInside;

  @NonNull
  public final RadioButton rdoTypeOutside;

  /**
   * Private, so bind is the only way to build an instance. Because bind calls it only after every
   * lookup has returned non-null, all fields hold real views. The constructor itself stores its
   * arguments without checking them.
   */
  private WmsActivityReceiptSalesOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnChangesku,
      @NonNull Button btnConnect, @NonNull Button btnEnter, @NonNull Button btnNewoutorder,
      @NonNull Button btnReflesh, @NonNull Button btnReprint, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull CheckBox chkAutosave, @NonNull CheckBox chkAutosku,
      @NonNull CheckBox chkChangesku, @NonNull CheckBox chkConfirmed, @NonNull CheckBox chkDelete,
      @NonNull CheckBox chkIssuniquecode, @NonNull CheckBox chkPrint, @NonNull EditText fieldBarcode,
      @NonNull EditText fieldBatch, @NonNull TextView fieldBrandFind,
      @NonNull EditText fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscodeFind, @NonNull EditText fieldOrderno,
      @NonNull EditText fieldOutorderno, @NonNull TextView fieldPackinfoFind,
      @NonNull TextView fieldQrcode, @NonNull AmountView fieldQty, @NonNull TextView fieldQtyFind,
      @NonNull EditText fieldSalesorderno, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldSkuFind, @NonNull TextView fieldSkunameFind,
      @NonNull TextView fieldSupplierqrcode, @NonNull TextView fieldSupplierskuFind,
      @NonNull TextView fieldTotalQty, @NonNull TextView fieldTotalQtyOut,
      @NonNull TextView fieldTotalQtySales, @NonNull RadioGroup groupBarcodeType,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutBarcodeList,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutReceiptList, @NonNull LinearLayout layoutSalesList,
      @NonNull LinearLayout layoutUnique1, @NonNull LinearLayout layoutUnique2,
      @NonNull LinearLayout layoutUnique3, @NonNull LinearLayout layoutUnique4,
      @NonNull LinearLayout layoutUnique5, @NonNull LinearLayout layoutUnique6,
      @NonNull TextView lblQty, @NonNull PullToRefreshListView pullRefreshListBarcode,
      @NonNull PullToRefreshListView pullRefreshListReceipt,
      @NonNull PullToRefreshListView pullRefreshListSales, @NonNull RadioButton rdoBarcodes,
      @NonNull RadioButton rdoReceipt, @NonNull RadioButton rdoSales,
      @NonNull RadioButton rdoTypeInside, @NonNull RadioButton rdoTypeOutside) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnChangesku = btnChangesku;
    this.btnConnect = btnConnect;
    this.btnEnter = btnEnter;
    this.btnNewoutorder = btnNewoutorder;
    this.btnReflesh = btnReflesh;
    this.btnReprint = btnReprint;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkAutosku = chkAutosku;
    this.chkChangesku = chkChangesku;
    this.chkConfirmed = chkConfirmed;
    this.chkDelete = chkDelete;
    this.chkIssuniquecode = chkIssuniquecode;
    this.chkPrint = chkPrint;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBrandFind = fieldBrandFind;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscodeFind = fieldGoodscodeFind;
    this.fieldOrderno = fieldOrderno;
    this.fieldOutorderno = fieldOutorderno;
    this.fieldPackinfoFind = fieldPackinfoFind;
    this.fieldQrcode = fieldQrcode;
    this.fieldQty = fieldQty;
    this.fieldQtyFind = fieldQtyFind;
    this.fieldSalesorderno = fieldSalesorderno;
    this.fieldScanresult = fieldScanresult;
    this.fieldSkuFind = fieldSkuFind;
    this.fieldSkunameFind = fieldSkunameFind;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
    this.fieldSupplierskuFind = fieldSupplierskuFind;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyOut = fieldTotalQtyOut;
    this.fieldTotalQtySales = fieldTotalQtySales;
    this.groupBarcodeType = groupBarcodeType;
    this.groupType = groupType;
    this.layoutBarcodeList = layoutBarcodeList;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.layoutReceiptList = layoutReceiptList;
    this.layoutSalesList = layoutSalesList;
    this.layoutUnique1 = layoutUnique1;
    this.layoutUnique2 = layoutUnique2;
    this.layoutUnique3 = layoutUnique3;
    this.layoutUnique4 = layoutUnique4;
    this.layoutUnique5 = layoutUnique5;
    this.layoutUnique6 = layoutUnique6;
    this.lblQty = lblQty;
    this.pullRefreshListBarcode = pullRefreshListBarcode;
    this.pullRefreshListReceipt = pullRefreshListReceipt;
    this.pullRefreshListSales = pullRefreshListSales;
    this.rdoBarcodes = rdoBarcodes;
    this.rdoReceipt = rdoReceipt;
    this.rdoSales = rdoSales;
    this.rdoTypeInside = rdoTypeInside;
    this.rdoTypeOutside = rdoTypeOutside;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root as that class
   * without casting it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. With no parent, the
   * root's layout_ attributes have no ViewGroup to build LayoutParams from, so the caller must
   * supply sizing when it adds the view itself.
   */
  @NonNull
  public static WmsActivityReceiptSalesOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called directly and a null parent throws a NullPointerException there. When attachToParent is
   * false, parent may be null and is only used for LayoutParams.
   */
  @NonNull
  public static WmsActivityReceiptSalesOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when the caller asked to attach. The parent, if any, still
    // supplies LayoutParams for the root, and attaching happens in a separate step below.
    View root = inflater.inflate(R.layout.wms_activity_receipt_sales_out, parent, false);
    // Attaching is done manually so that inflate returns the root view itself and not the parent.
    // LayoutInflater returns the parent when it attaches, and bind needs the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to the parent. If a view is missing, the exception
    // is thrown while the root is already attached, and the caller never receives a binding.
    return bind(root);
  }

  /**
   * Accepts any view, but expects the root of this layout. findViewById searches rootView and all
   * of its descendants, so IDs are matched anywhere in the tree. If a view is found but has a
   * different class than its field, the cast throws a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public static WmsActivityReceiptSalesOutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name below.
    int id;
    // Labeled block: each break jumps past the return statement to the error path at the end, so a
    // single throw handles every failed lookup without nested conditions.
    missingId: {
      // Lookups run in the same order as the field declarations. For example, if both btn_back and
      // chk_print were absent, btn_back would be reported because it is checked earlier.
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      // The field is declared as a TextView even though its ID starts with btn_, so the layout can
      // put any TextView subclass here. A Button would pass, because Button extends TextView.
      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_changesku;
      Button btnChangesku = (Button) rootView.findViewById(id);
      if (btnChangesku == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = (Button) rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_newoutorder;
      Button btnNewoutorder = (Button) rootView.findViewById(id);
      if (btnNewoutorder == null) {
        break missingId;
      }

      id = R.id.btn_reflesh;
      Button btnReflesh = (Button) rootView.findViewById(id);
      if (btnReflesh == null) {
        break missingId;
      }

      id = R.id.btn_reprint;
      Button btnReprint = (Button) rootView.findViewById(id);
      if (btnReprint == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = (CheckBox) rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.chk_autosku;
      CheckBox chkAutosku = (CheckBox) rootView.findViewById(id);
      if (chkAutosku == null) {
        break missingId;
      }

      id = R.id.chk_changesku;
      CheckBox chkChangesku = (CheckBox) rootView.findViewById(id);
      if (chkChangesku == null) {
        break missingId;
      }

      id = R.id.chk_confirmed;
      CheckBox chkConfirmed = (CheckBox) rootView.findViewById(id);
      if (chkConfirmed == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = (CheckBox) rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.chk_issuniquecode;
      CheckBox chkIssuniquecode = (CheckBox) rootView.findViewById(id);
      if (chkIssuniquecode == null) {
        break missingId;
      }

      id = R.id.chk_print;
      CheckBox chkPrint = (CheckBox) rootView.findViewById(id);
      if (chkPrint == null) {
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

      id = R.id.field_brand_find;
      TextView fieldBrandFind = (TextView) rootView.findViewById(id);
      if (fieldBrandFind == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      EditText fieldContainercode = (EditText) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_goodscode_find;
      TextView fieldGoodscodeFind = (TextView) rootView.findViewById(id);
      if (fieldGoodscodeFind == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      EditText fieldOrderno = (EditText) rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_outorderno;
      EditText fieldOutorderno = (EditText) rootView.findViewById(id);
      if (fieldOutorderno == null) {
        break missingId;
      }

      id = R.id.field_packinfo_find;
      TextView fieldPackinfoFind = (TextView) rootView.findViewById(id);
      if (fieldPackinfoFind == null) {
        break missingId;
      }

      id = R.id.field_qrcode;
      TextView fieldQrcode = (TextView) rootView.findViewById(id);
      if (fieldQrcode == null) {
        break missingId;
      }

      // The only custom widget from this app that is looked up. The result is cast to AmountView
      // before the null check, so a view of the wrong class at field_qty fails here with a
      // ClassCastException.
      id = R.id.field_qty;
      AmountView fieldQty = (AmountView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_find;
      TextView fieldQtyFind = (TextView) rootView.findViewById(id);
      if (fieldQtyFind == null) {
        break missingId;
      }

      id = R.id.field_salesorderno;
      EditText fieldSalesorderno = (EditText) rootView.findViewById(id);
      if (fieldSalesorderno == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_sku_find;
      TextView fieldSkuFind = (TextView) rootView.findViewById(id);
      if (fieldSkuFind == null) {
        break missingId;
      }

      id = R.id.field_skuname_find;
      TextView fieldSkunameFind = (TextView) rootView.findViewById(id);
      if (fieldSkunameFind == null) {
        break missingId;
      }

      id = R.id.field_supplierqrcode;
      TextView fieldSupplierqrcode = (TextView) rootView.findViewById(id);
      if (fieldSupplierqrcode == null) {
        break missingId;
      }

      id = R.id.field_suppliersku_find;
      TextView fieldSupplierskuFind = (TextView) rootView.findViewById(id);
      if (fieldSupplierskuFind == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = (TextView) rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qty_out;
      TextView fieldTotalQtyOut = (TextView) rootView.findViewById(id);
      if (fieldTotalQtyOut == null) {
        break missingId;
      }

      id = R.id.field_total_qty_sales;
      TextView fieldTotalQtySales = (TextView) rootView.findViewById(id);
      if (fieldTotalQtySales == null) {
        break missingId;
      }

      // Both radio groups are looked up as whole groups. The code here does not tie any of the
      // radio buttons found later to a particular group.
      id = R.id.group_barcode_type;
      RadioGroup groupBarcodeType = (RadioGroup) rootView.findViewById(id);
      if (groupBarcodeType == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.layout_barcode_list;
      LinearLayout layoutBarcodeList = (LinearLayout) rootView.findViewById(id);
      if (layoutBarcodeList == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // No lookup, no null check and no update of id: the root is cast directly. If rootView is
      // not a LinearLayout, a ClassCastException is raised at this step, after all the earlier
      // lookups have already succeeded.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // Lookups continue after the root cast. A missing layout_receipt_list is still reported by
      // its own ID, because id is set again before the search.
      id = R.id.layout_receipt_list;
      LinearLayout layoutReceiptList = (LinearLayout) rootView.findViewById(id);
      if (layoutReceiptList == null) {
        break missingId;
      }

      id = R.id.layout_sales_list;
      LinearLayout layoutSalesList = (LinearLayout) rootView.findViewById(id);
      if (layoutSalesList == null) {
        break missingId;
      }

      // The six numbered layout_unique containers are each required separately. Leaving out any
      // one of them makes bind fail, even if the other five are present.
      id = R.id.layout_unique1;
      LinearLayout layoutUnique1 = (LinearLayout) rootView.findViewById(id);
      if (layoutUnique1 == null) {
        break missingId;
      }

      id = R.id.layout_unique2;
      LinearLayout layoutUnique2 = (LinearLayout) rootView.findViewById(id);
      if (layoutUnique2 == null) {
        break missingId;
      }

      id = R.id.layout_unique3;
      LinearLayout layoutUnique3 = (LinearLayout) rootView.findViewById(id);
      if (layoutUnique3 == null) {
        break missingId;
      }

      id = R.id.layout_unique4;
      LinearLayout layoutUnique4 = (LinearLayout) rootView.findViewById(id);
      if (layoutUnique4 == null) {
        break missingId;
      }

      id = R.id.layout_unique5;
      LinearLayout layoutUnique5 = (LinearLayout) rootView.findViewById(id);
      if (layoutUnique5 == null) {
        break missingId;
      }

      id = R.id.layout_unique6;
      LinearLayout layoutUnique6 = (LinearLayout) rootView.findViewById(id);
      if (layoutUnique6 == null) {
        break missingId;
      }

      id = R.id.lbl_qty;
      TextView lblQty = (TextView) rootView.findViewById(id);
      if (lblQty == null) {
        break missingId;
      }

      // Cast to the pull-to-refresh list class before the null check. The receipt and sales lists
      // below follow the same rule, each under its own ID.
      id = R.id.pull_refresh_list_barcode;
      PullToRefreshListView pullRefreshListBarcode = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshListBarcode == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list_receipt;
      PullToRefreshListView pullRefreshListReceipt = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshListReceipt == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list_sales;
      PullToRefreshListView pullRefreshListSales = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshListSales == null) {
        break missingId;
      }

      id = R.id.rdo_barcodes;
      RadioButton rdoBarcodes = (RadioButton) rootView.findViewById(id);
      if (rdoBarcodes == null) {
        break missingId;
      }

      id = R.id.rdo_receipt;
      RadioButton rdoReceipt = (RadioButton) rootView.findViewById(id);
      if (rdoReceipt == null) {
        break missingId;
      }

      id = R.id.rdo_sales;
      RadioButton rdoSales = (RadioButton) rootView.findViewById(id);
      if (rdoSales == null) {
        break missingId;
      }

      id = R.id.rdo_type_inside;
      RadioButton rdoTypeInside = (RadioButton) rootView.findViewById(id);
      if (rdoTypeInside == null) {
        break missingId;
      }

      // Last required lookup. Passing this check means every ID above resolved to a non-null view
      // of the expected class.
      id = R.id.rdo_type_outside;
      RadioButton rdoTypeOutside = (RadioButton) rootView.findViewById(id);
      if (rdoTypeOutside == null) {
        break missingId;
      }

      // Reached only when the labeled block finished without a break. The root is cast to
      // LinearLayout again for the rootView field, matching the earlier cast used for layoutMain.
      return new WmsActivityReceiptSalesOutBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnChangesku, btnConnect, btnEnter, btnNewoutorder, btnReflesh, btnReprint, btnReset,
          btnSave, chkAutosave, chkAutosku, chkChangesku, chkConfirmed, chkDelete,
          chkIssuniquecode, chkPrint, fieldBarcode, fieldBatch, fieldBrandFind, fieldContainercode,
          fieldCurrentpcs, fieldGoodscodeFind, fieldOrderno, fieldOutorderno, fieldPackinfoFind,
          fieldQrcode, fieldQty, fieldQtyFind, fieldSalesorderno, fieldScanresult, fieldSkuFind,
          fieldSkunameFind, fieldSupplierqrcode, fieldSupplierskuFind, fieldTotalQty,
          fieldTotalQtyOut, fieldTotalQtySales, groupBarcodeType, groupType, layoutBarcodeList,
          layoutHide3, layoutMain, layoutReceiptList, layoutSalesList, layoutUnique1,
          layoutUnique2, layoutUnique3, layoutUnique4, layoutUnique5, layoutUnique6, lblQty,
          pullRefreshListBarcode, pullRefreshListReceipt, pullRefreshListSales, rdoBarcodes,
          rdoReceipt, rdoSales, rdoTypeInside, rdoTypeOutside);
    }
    // id still holds the ID of the lookup that failed, because each step sets it before searching.
    // Views after that one are never checked, so only the first missing view is reported per call.
    // Example message: "Missing required view with ID: com.evlevia.staff:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    // The ID is turned into its full resource name through the root view's Resources, so the
    // message names the layout ID rather than a raw integer. The NullPointerException goes up to
    // whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
