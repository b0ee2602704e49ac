/*
 * Gives typed, null-checked access to the views of the wms_activity_receiptpick_detail layout,
 * whose root is a LinearLayout. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up the
 * required views by ID and hands them to the private constructor. Each reference is stored once in
 * a public final field, so an instance is a fixed snapshot of one view tree. If any required ID is
 * absent, bind throws rather than returning a partly filled binding.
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
 * Instances come only from bind, because the constructor is private. The fields are final, so they
 * keep pointing at the views bind found even if the tree is later changed.
 */
public final class WmsActivityReceiptpickDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. Because bind fills layoutMain from the
   * same cast, this is the same object as layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView rather than Button, so the layout may declare btn_back as a plain TextView
   * or as any subclass, Button included.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnChangebox;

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
  public final CheckBox chkAutoin;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkOutlistbox;

  @NonNull
  public final CheckBox chkValidateBox;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldBrandFind;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscodeFind;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPackinfoFind;

  /**
   * The only field typed as a custom widget; the note at its cast in bind says what the layout
   * must declare for it.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtyFind;

  @NonNull
  public final TextView fieldQtyinbox;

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
  public final TextView fieldTotalQtypick;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutScan;

  /**
   * bind requires this list under pull_refresh_list somewhere below the root and casts it to the
   * pull-to-refresh library's list type.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private WmsActivityReceiptpickDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnChangebox,
      @NonNull Button btnEnter, @NonNull Button btnReset, @NonNull Button btnResetpcs,
      @NonNull Button btnSave, @NonNull CheckBox chkAutoclearContainer,
      @NonNull CheckBox chkAutoin, @NonNull CheckBox chkAutosave, @NonNull CheckBox chkOutlistbox,
      @NonNull CheckBox chkValidateBox, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldBoxno, @NonNull TextView fieldBrandFind,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscodeFind, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldPackinfoFind, @NonNull AmountView fieldQty,
      @NonNull TextView fieldQtyFind, @NonNull TextView fieldQtyinbox,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSkuFind,
      @NonNull TextView fieldSkunameFind, @NonNull TextView fieldStatus,
      @NonNull TextView fieldSupplierskuFind, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtypick, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutScan, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnChangebox = btnChangebox;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutoclearContainer = chkAutoclearContainer;
    this.chkAutoin = chkAutoin;
    this.chkAutosave = chkAutosave;
    this.chkOutlistbox = chkOutlistbox;
    this.chkValidateBox = chkValidateBox;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxno = fieldBoxno;
    this.fieldBrandFind = fieldBrandFind;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscodeFind = fieldGoodscodeFind;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfoFind = fieldPackinfoFind;
    this.fieldQty = fieldQty;
    this.fieldQtyFind = fieldQtyFind;
    this.fieldQtyinbox = fieldQtyinbox;
    this.fieldScanresult = fieldScanresult;
    this.fieldSkuFind = fieldSkuFind;
    this.fieldSkunameFind = fieldSkunameFind;
    this.fieldStatus = fieldStatus;
    this.fieldSupplierskuFind = fieldSupplierskuFind;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtypick = fieldTotalQtypick;
    this.layoutMain = layoutMain;
    this.layoutScan = layoutScan;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * Returns the same LinearLayout that bind received, with no further lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * turn the root's layout_ attributes into LayoutParams, so the caller must supply params or
   * accept the defaults of whatever container it is later added to.
   */
  @NonNull
  public static WmsActivityReceiptpickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static WmsActivityReceiptpickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent even though attach is always false, so the inflater can build LayoutParams
    // suited to the parent from the root's layout_ attributes. Attaching by hand afterwards keeps
    // root equal to the inflated layout, not the parent that inflate returns when it attaches
    // itself.
    View root = inflater.inflate(R.layout.wms_activity_receiptpick_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order inside the labeled block. The first lookup that
   * yields null breaks out with id still holding that view's ID, and the code after the block
   * turns it into an exception, so only the first missing view is reported even if several are
   * absent. findViewById searches the root and all its descendants, so nesting depth does not
   * matter. A view found under an ID but of a different class throws ClassCastException at its
   * cast.
   */
  @NonNull
  public static WmsActivityReceiptpickDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break and names the missing
    // view.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_changebox;
      Button btnChangebox = (Button) rootView.findViewById(id);
      if (btnChangebox == null) {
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

      id = R.id.chk_autoin;
      CheckBox chkAutoin = (CheckBox) rootView.findViewById(id);
      if (chkAutoin == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = (CheckBox) rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.chk_outlistbox;
      CheckBox chkOutlistbox = (CheckBox) rootView.findViewById(id);
      if (chkOutlistbox == null) {
        break missingId;
      }

      id = R.id.chk_validate_box;
      CheckBox chkValidateBox = (CheckBox) rootView.findViewById(id);
      if (chkValidateBox == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      TextView fieldBoxno = (TextView) rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_brand_find;
      TextView fieldBrandFind = (TextView) rootView.findViewById(id);
      if (fieldBrandFind == null) {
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

      id = R.id.field_goodscode_find;
      TextView fieldGoodscodeFind = (TextView) rootView.findViewById(id);
      if (fieldGoodscodeFind == null) {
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

      id = R.id.field_qty;
      // The layout must declare field_qty as com.evlevia.staff.widget.AmountView or a subclass of it.
      // A view of another type with this ID throws ClassCastException.
      AmountView fieldQty = (AmountView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_find;
      TextView fieldQtyFind = (TextView) rootView.findViewById(id);
      if (fieldQtyFind == null) {
        break missingId;
      }

      id = R.id.field_qtyinbox;
      TextView fieldQtyinbox = (TextView) rootView.findViewById(id);
      if (fieldQtyinbox == null) {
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

      id = R.id.field_status;
      TextView fieldStatus = (TextView) rootView.findViewById(id);
      if (fieldStatus == null) {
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

      id = R.id.field_total_qtypick;
      TextView fieldTotalQtypick = (TextView) rootView.findViewById(id);
      if (fieldTotalQtypick == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here,
      // before layout_scan and pull_refresh_list are looked up.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_scan;
      LinearLayout layoutScan = (LinearLayout) rootView.findViewById(id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null. The root is cast
      // again here for the rootView parameter.
      return new WmsActivityReceiptpickDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnChangebox, btnEnter, btnReset, btnResetpcs, btnSave, chkAutoclearContainer,
          chkAutoin, chkAutosave, chkOutlistbox, chkValidateBox, fieldBarcode, fieldBoxno,
          fieldBrandFind, fieldContainercode, fieldCurrentpcs, fieldGoodscodeFind, fieldOrderno,
          fieldPackinfoFind, fieldQty, fieldQtyFind, fieldQtyinbox, fieldScanresult, fieldSkuFind,
          fieldSkunameFind, fieldStatus, fieldSupplierskuFind, fieldTotalQty, fieldTotalQtypick,
          layoutMain, layoutScan, pullRefreshList);
    }
    // getResourceName returns the full name in package:type/entry form, so the message reads like
    // "Missing required view with ID: com.evlevia.staff:id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName itself throws Resources.NotFoundException if the ID is unknown to these
    // resources. Otherwise a missing view surfaces as an unchecked NullPointerException that
    // callers need not declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
