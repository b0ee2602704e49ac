/*
 * Holds typed references to each view that has an id in the wms_activity_pickorder_detail layout,
 * so an activity can reach its buttons, check boxes, text fields, lists and radio controls without
 * looking them up again. The two inflate methods build the view tree from that layout and pass its
 * root to bind. bind looks up each required view and creates the instance through the private
 * constructor. bind is the only way to get an instance, and it either returns a binding whose
 * final fields are all non-null or throws, naming the first view it could not find.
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
 * Implements ViewBinding, whose one method getRoot hands back the root so the caller can place it
 * on screen. Apart from the view references, an instance keeps no state, and none of its field
 * references change after construction.
 */
public final class WmsActivityPickorderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same LinearLayout object that layoutMain holds, kept
   * private and exposed through getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null once bind returns. The view objects themselves stay
   * mutable, so callers change text, checked state and listeners through these references.
   */
  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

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
  public final CheckBox chkAutoclearContainer;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkBox;

  @NonNull
  public final CheckBox chkBoxAppend;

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
  public final EditText fieldContainercode;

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

  /**
   * A widget from the app's own widget package. bind needs the view with id field_qty to be an
   * AmountView or a subclass of it; any other type fails with ClassCastException at the lookup.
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
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtypick;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutBox;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutDetails;

  /**
   * Not looked up by id. bind stores the root view itself here, so this field and rootView refer
   * to the same object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutProducts;

  @NonNull
  public final LinearLayout layoutScan;

  /**
   * Declared as a plain View, so a view of any type carrying the id line_hide3 satisfies the
   * lookup.
   */
  @NonNull
  public final View lineHide3;

  /**
   * Both list fields use the pull-to-refresh library's list view and are found under separate ids,
   * pull_refresh_list and pull_refresh_list_details.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final PullToRefreshListView pullRefreshListDetails;

  @NonNull
  public final RadioButton rdoDetail;

  @NonNull
  public final RadioButton rdoProduct;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * It only assigns, taking parameters in the same order as the fields are declared.
   */
  private WmsActivityPickorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnEnter, @NonNull Button btnReset, @NonNull Button btnResetpcs,
      @NonNull Button btnSave, @NonNull CheckBox chkAutoclearContainer, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkBox, @NonNull CheckBox chkBoxAppend, @NonNull CheckBox chkDelete,
      @NonNull CheckBox chkIssuniquecode, @NonNull CheckBox chkPrintawbno,
      @NonNull EditText fieldBarcode, @NonNull EditText fieldBatch, @NonNull EditText fieldBoxno,
      @NonNull EditText fieldContainercode, @NonNull TextView fieldContainercodeFind,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscodeFind,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldPackinfoFind,
      @NonNull AmountView fieldQty, @NonNull TextView fieldQtyFind,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSkuFind,
      @NonNull TextView fieldSkunameFind, @NonNull TextView fieldStatus,
      @NonNull TextView fieldTotalQty, @NonNull TextView fieldTotalQtypick,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutBox,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutProducts,
      @NonNull LinearLayout layoutScan, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList,
      @NonNull PullToRefreshListView pullRefreshListDetails, @NonNull RadioButton rdoDetail,
      @NonNull RadioButton rdoProduct) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutoclearContainer = chkAutoclearContainer;
    this.chkAutosave = chkAutosave;
    this.chkBox = chkBox;
    this.chkBoxAppend = chkBoxAppend;
    this.chkDelete = chkDelete;
    this.chkIssuniquecode = chkIssuniquecode;
    this.chkPrintawbno = chkPrintawbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBoxno = fieldBoxno;
    this.fieldContainercode = fieldContainercode;
    this.fieldContainercodeFind = fieldContainercodeFind;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscodeFind = fieldGoodscodeFind;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfoFind = fieldPackinfoFind;
    this.fieldQty = fieldQty;
    this.fieldQtyFind = fieldQtyFind;
    this.fieldScanresult = fieldScanresult;
    this.fieldSkuFind = fieldSkuFind;
    this.fieldSkunameFind = fieldSkunameFind;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtypick = fieldTotalQtypick;
    this.groupType = groupType;
    this.layoutBox = layoutBox;
    this.layoutContainer = layoutContainer;
    this.layoutDetails = layoutDetails;
    this.layoutMain = layoutMain;
    this.layoutProducts = layoutProducts;
    this.layoutScan = layoutScan;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
    this.pullRefreshListDetails = pullRefreshListDetails;
    this.rdoDetail = rdoDetail;
    this.rdoProduct = rdoProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object on every call; nothing is inflated or looked up here.
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching. The root gets no layout params from a
   * container, and the caller decides where it goes.
   */
  @NonNull
  public static WmsActivityPickorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityPickorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach. A non-null parent then
    // only supplies layout params, and the inflater returns the layout's own root rather than the
    // parent. Attaching is done by hand below, so bind always receives the layout root it expects.
    View root = inflater.inflate(R.layout.wms_activity_pickorder_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, since it is cast both for the root field and
   * for layoutMain. It must also contain, as itself or a descendant, a view of the declared type
   * for each id looked up below.
   */
  @NonNull
  public static WmsActivityPickorderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before calling findViewById, so a break leaves id naming the
    // lookup that failed. Lookups run in field order and stop at the first miss, so only one
    // missing view is reported. Example: a layout without btn_reset passes activity_title,
    // btn_back, btn_connect and btn_enter, then breaks with id set to R.id.btn_reset.
    missingId: {
      id = R.id.activity_title;
      // findViewById is generic, so the assignment casts the view it finds. A view of another type
      // under this id throws ClassCastException here instead of reaching the null check.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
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

      id = R.id.chk_box;
      CheckBox chkBox = rootView.findViewById(id);
      if (chkBox == null) {
        break missingId;
      }

      id = R.id.chk_box_append;
      CheckBox chkBoxAppend = rootView.findViewById(id);
      if (chkBoxAppend == null) {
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

      id = R.id.field_containercode;
      EditText fieldContainercode = rootView.findViewById(id);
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

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qtypick;
      TextView fieldTotalQtypick = rootView.findViewById(id);
      if (fieldTotalQtypick == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.layout_box;
      LinearLayout layoutBox = rootView.findViewById(id);
      if (layoutBox == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_details;
      LinearLayout layoutDetails = rootView.findViewById(id);
      if (layoutDetails == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself serves as the main layout. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_products;
      LinearLayout layoutProducts = rootView.findViewById(id);
      if (layoutProducts == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      LinearLayout layoutScan = rootView.findViewById(id);
      if (layoutScan == null) {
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

      id = R.id.pull_refresh_list_details;
      PullToRefreshListView pullRefreshListDetails = rootView.findViewById(id);
      if (pullRefreshListDetails == null) {
        break missingId;
      }

      id = R.id.rdo_detail;
      RadioButton rdoDetail = rootView.findViewById(id);
      if (rdoDetail == null) {
        break missingId;
      }

      id = R.id.rdo_product;
      RadioButton rdoProduct = rootView.findViewById(id);
      if (rdoProduct == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null. The root is
      // passed twice, once as rootView and once as layoutMain.
      return new WmsActivityPickorderDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnEnter, btnReset, btnResetpcs, btnSave, chkAutoclearContainer, chkAutosave,
          chkBox, chkBoxAppend, chkDelete, chkIssuniquecode, chkPrintawbno, fieldBarcode, fieldBatch,
          fieldBoxno, fieldContainercode, fieldContainercodeFind, fieldCurrentpcs,
          fieldGoodscodeFind, fieldOrderno, fieldPackinfoFind, fieldQty, fieldQtyFind,
          fieldScanresult, fieldSkuFind, fieldSkunameFind, fieldStatus, fieldTotalQty,
          fieldTotalQtypick, groupType, layoutBox, layoutContainer, layoutDetails, layoutMain,
          layoutProducts, layoutScan, lineHide3, pullRefreshList, pullRefreshListDetails, rdoDetail,
          rdoProduct);
    }
    // Reached only by a break, with id set to the first view not found. getResourceName gives the
    // full name, such as "com.evlevia.staff:id/field_qty", which names the view more clearly than the
    // raw integer would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
