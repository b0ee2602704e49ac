/*
 * Binds the views of the pick-order detail layout to typed final fields, so callers reach each
 * required widget without repeated lookups. An instance is built only through inflate or bind:
 * inflate expands the layout and hands its root to bind, which looks up each required view by ID,
 * stops at the first one that is absent, and otherwise passes them all to the private constructor.
 * A missing view ends binding with a NullPointerException naming its ID. The object holds no other
 * state, and getRoot returns the outer LinearLayout, which is also the layoutMain field.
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

/**
 * The constructor is private, so the static methods below are the only way to get an instance, and
 * every field is final and set once from a single view tree.
 */
public final class WmsActivityPickorderLtDetailBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts it to LinearLayout, so the layout's root element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView rather than Button, so bind accepts any TextView subclass under btn_back.
   */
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
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkPrintawbno;

  /**
   * The only member typed as EditText; the other field-prefixed members are bound as plain
   * TextView.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercodeFind;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscodeFind;

  @NonNull
  public final TextView fieldModelFind;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPackinfoFind;

  @NonNull
  public final TextView fieldQtyFind;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSkuFind;

  @NonNull
  public final TextView fieldSkunameFind;

  @NonNull
  public final TextView fieldSpecsFind;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtypick;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutDetails;

  /**
   * Not found by ID: bind stores the root view itself here, so layoutMain and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutProducts;

  @NonNull
  public final LinearLayout layoutScan;

  /**
   * Declared as plain View, so bind accepts any view type with this ID and needs no cast.
   */
  @NonNull
  public final View lineHide3;

  /**
   * This list and pullRefreshListDetails have separate IDs, so each can be filled and refreshed on
   * its own.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final PullToRefreshListView pullRefreshListDetails;

  /**
   * Found by ID on its own; bind does not check that this button or rdoProduct sits inside
   * groupType.
   */
  @NonNull
  public final RadioButton rdoDetail;

  @NonNull
  public final RadioButton rdoProduct;

  /**
   * Only stores references and checks nothing; bind has already confirmed that each argument is
   * non-null.
   */
  private WmsActivityPickorderLtDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnEnter, @NonNull Button btnReset, @NonNull Button btnResetpcs,
      @NonNull Button btnSave, @NonNull CheckBox chkAutoclearContainer,
      @NonNull CheckBox chkAutosave, @NonNull CheckBox chkDelete, @NonNull CheckBox chkPrintawbno,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldContainercodeFind,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscodeFind,
      @NonNull TextView fieldModelFind, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldPackinfoFind, @NonNull TextView fieldQtyFind,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSkuFind,
      @NonNull TextView fieldSkunameFind, @NonNull TextView fieldSpecsFind,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtypick, @NonNull RadioGroup groupType,
      @NonNull LinearLayout layoutDetails, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutProducts, @NonNull LinearLayout layoutScan,
      @NonNull View lineHide3, @NonNull PullToRefreshListView pullRefreshList,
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
    this.chkDelete = chkDelete;
    this.chkPrintawbno = chkPrintawbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercodeFind = fieldContainercodeFind;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscodeFind = fieldGoodscodeFind;
    this.fieldModelFind = fieldModelFind;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfoFind = fieldPackinfoFind;
    this.fieldQtyFind = fieldQtyFind;
    this.fieldScanresult = fieldScanresult;
    this.fieldSkuFind = fieldSkuFind;
    this.fieldSkunameFind = fieldSkunameFind;
    this.fieldSpecsFind = fieldSpecsFind;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtypick = fieldTotalQtypick;
    this.groupType = groupType;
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
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout parameters are not worked out against
   * any container.
   */
  @NonNull
  public static WmsActivityPickorderLtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityPickorderLtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so the inflater can use it to build the root's layout
    // parameters without adding the view; adding is done separately below.
    View root = inflater.inflate(R.layout.wms_activity_pickorder_lt_detail, parent, false);
    // If attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns a binding only when all are present.
   * For example, if the layout lacks chk_delete, the nine lookups from activity_title to
   * chk_autosave succeed, the tenth sets id to R.id.chk_delete and gets null, and the break skips
   * the rest, so the thrown exception names chk_delete.
   */
  @NonNull
  public static WmsActivityPickorderLtDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block knows which lookup
    // failed.
    int id;
    // A break from this labeled block skips the return and falls through to the throw at the end
    // of the method.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and all of its descendants; if a view with this ID has
      // another type, the cast throws ClassCastException rather than the missing-view exception.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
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

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = (Button) rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_autoclear_container;
      CheckBox chkAutoclearContainer = (CheckBox) rootView.findViewById(id);
      if (chkAutoclearContainer == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = (CheckBox) rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = (CheckBox) rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.chk_printawbno;
      CheckBox chkPrintawbno = (CheckBox) rootView.findViewById(id);
      if (chkPrintawbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_containercode_find;
      TextView fieldContainercodeFind = (TextView) rootView.findViewById(id);
      if (fieldContainercodeFind == null) {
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

      id = R.id.field_model_find;
      TextView fieldModelFind = (TextView) rootView.findViewById(id);
      if (fieldModelFind == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = (TextView) rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_packinfo_find;
      TextView fieldPackinfoFind = (TextView) rootView.findViewById(id);
      if (fieldPackinfoFind == null) {
        break missingId;
      }

      id = R.id.field_qty_find;
      TextView fieldQtyFind = (TextView) rootView.findViewById(id);
      if (fieldQtyFind == null) {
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

      id = R.id.field_specs_find;
      TextView fieldSpecsFind = (TextView) rootView.findViewById(id);
      if (fieldSpecsFind == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = (TextView) rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = (TextView) rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qtypick;
      TextView fieldTotalQtypick = (TextView) rootView.findViewById(id);
      if (fieldTotalQtypick == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.layout_details;
      LinearLayout layoutDetails = (LinearLayout) rootView.findViewById(id);
      if (layoutDetails == null) {
        break missingId;
      }

      // id is not updated here because no lookup happens; if rootView is not a LinearLayout, the
      // cast throws ClassCastException, but only once all earlier views were found.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_products;
      LinearLayout layoutProducts = (LinearLayout) rootView.findViewById(id);
      if (layoutProducts == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      LinearLayout layoutScan = (LinearLayout) rootView.findViewById(id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.line_hide3;
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list_details;
      PullToRefreshListView pullRefreshListDetails = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshListDetails == null) {
        break missingId;
      }

      id = R.id.rdo_detail;
      RadioButton rdoDetail = (RadioButton) rootView.findViewById(id);
      if (rdoDetail == null) {
        break missingId;
      }

      id = R.id.rdo_product;
      RadioButton rdoProduct = (RadioButton) rootView.findViewById(id);
      if (rdoProduct == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null.
      return new WmsActivityPickorderLtDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnConnect, btnEnter, btnReset, btnResetpcs, btnSave, chkAutoclearContainer,
          chkAutosave, chkDelete, chkPrintawbno, fieldBarcode, fieldContainercodeFind,
          fieldCurrentpcs, fieldGoodscodeFind, fieldModelFind, fieldOrderno, fieldPackinfoFind,
          fieldQtyFind, fieldScanresult, fieldSkuFind, fieldSkunameFind, fieldSpecsFind,
          fieldStatus, fieldTotalQty, fieldTotalQtypick, groupType, layoutDetails, layoutMain,
          layoutProducts, layoutScan, lineHide3, pullRefreshList, pullRefreshListDetails, rdoDetail,
          rdoProduct);
    }
    // Turns the numeric ID into its resource name, for example "com.evlevia.staff:id/btn_save", so the
    // message shows which view the layout lacks. Views after the first missing one are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
