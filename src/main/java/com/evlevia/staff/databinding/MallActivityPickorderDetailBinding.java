/*
 * Binds the mall_activity_pickorder_detail layout into one object whose public final fields hold
 * thirty-one typed views plus the root. Both inflate overloads funnel into bind, and bind can also
 * be used on a tree built elsewhere. bind walks thirty ids in a fixed order under the root and
 * stops at the first one missing. It builds the holder only when all thirty are found, via the
 * private constructor. layoutMain is the root itself rather than a looked-up child, and that root
 * must be a LinearLayout. layoutScan, by contrast, is an inner LinearLayout found by id. Apart
 * from the views, no state is kept.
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
 * Instances are immutable view holders; nothing here reads or changes the widgets, it only exposes
 * them to the screen code.
 */
public final class MallActivityPickorderDetailBinding implements ViewBinding {
  /**
   * Also stored in layoutMain, since bind derives both from the same cast of the root.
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
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBarcodeFind;

  @NonNull
  public final TextView fieldBrandFind;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldContainercodeFind;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPackinfoFind;

  @NonNull
  public final TextView fieldProductcodeFind;

  @NonNull
  public final TextView fieldProductnameFind;

  @NonNull
  public final TextView fieldProducttypeFind;

  /**
   * Typed as AmountView, so the layout's field_qty element must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtyFind;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSupplierqrcodeFind;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtypick;

  /**
   * Equal to the root, not a separate child; it is never null-checked because bind's own argument
   * is the view.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Unlike layoutMain, this LinearLayout is a descendant found by id, so it can be missing and is
   * checked like the other views.
   */
  @NonNull
  public final LinearLayout layoutScan;

  /**
   * Declared as plain View, so bind accepts any widget class under line_hide3; only its presence
   * is enforced.
   */
  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Takes thirty-two arguments in the exact order bind passes them. Many of them share the
   * TextView type, so swapping two still compiles but wires fields to the wrong widgets. Keep
   * field, parameter and call order aligned when adding or removing a view.
   */
  private MallActivityPickorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnReset, @NonNull Button btnResetpcs, @NonNull Button btnSave,
      @NonNull CheckBox chkAutoclearContainer, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkDelete, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldBarcodeFind, @NonNull TextView fieldBrandFind,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldContainercodeFind,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldPackinfoFind, @NonNull TextView fieldProductcodeFind,
      @NonNull TextView fieldProductnameFind, @NonNull TextView fieldProducttypeFind,
      @NonNull AmountView fieldQty, @NonNull TextView fieldQtyFind,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldSupplierqrcodeFind, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtypick, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutScan, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutoclearContainer = chkAutoclearContainer;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.fieldBarcode = fieldBarcode;
    this.fieldBarcodeFind = fieldBarcodeFind;
    this.fieldBrandFind = fieldBrandFind;
    this.fieldContainercode = fieldContainercode;
    this.fieldContainercodeFind = fieldContainercodeFind;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfoFind = fieldPackinfoFind;
    this.fieldProductcodeFind = fieldProductcodeFind;
    this.fieldProductnameFind = fieldProductnameFind;
    this.fieldProducttypeFind = fieldProducttypeFind;
    this.fieldQty = fieldQty;
    this.fieldQtyFind = fieldQtyFind;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldSupplierqrcodeFind = fieldSupplierqrcodeFind;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtypick = fieldTotalQtypick;
    this.layoutMain = layoutMain;
    this.layoutScan = layoutScan;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * Returns the LinearLayout root given to bind, narrowed from ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityPickorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The root then has no container LayoutParams and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityPickorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.mall_activity_pickorder_detail, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException; callers
    // must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityPickorderDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id" for the error message.
    int id;
    // Order matters for diagnostics. With btn_enter and pull_refresh_list both absent, btn_enter
    // is reported because it is checked first, and pull_refresh_list is never looked up.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches the root and everything below it and returns null when no view
      // carries the id. A view whose class does not match the declared type fails on this
      // assignment instead.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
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

      id = R.id.field_barcode_find;
      TextView fieldBarcodeFind = rootView.findViewById(id);
      if (fieldBarcodeFind == null) {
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

      id = R.id.field_productcode_find;
      TextView fieldProductcodeFind = rootView.findViewById(id);
      if (fieldProductcodeFind == null) {
        break missingId;
      }

      id = R.id.field_productname_find;
      TextView fieldProductnameFind = rootView.findViewById(id);
      if (fieldProductnameFind == null) {
        break missingId;
      }

      id = R.id.field_producttype_find;
      TextView fieldProducttypeFind = rootView.findViewById(id);
      if (fieldProducttypeFind == null) {
        break missingId;
      }

      id = R.id.field_qty;
      // The cast to AmountView is applied on assignment, so a plain widget under field_qty throws
      // ClassCastException before the null check runs.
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

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_supplierqrcode_find;
      TextView fieldSupplierqrcodeFind = rootView.findViewById(id);
      if (fieldSupplierqrcodeFind == null) {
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

      // Assumes the root is a LinearLayout; any other root type throws ClassCastException at this
      // point, partway through the lookups.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_scan;
      LinearLayout layoutScan = rootView.findViewById(id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.line_hide3;
      // No narrower cast is applied, so the only way this step fails is a missing id.
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed, which is what guarantees the @NonNull
      // contract on every field.
      return new MallActivityPickorderDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnEnter, btnReset, btnResetpcs, btnSave, chkAutoclearContainer, chkAutosave,
          chkDelete, fieldBarcode, fieldBarcodeFind, fieldBrandFind, fieldContainercode,
          fieldContainercodeFind, fieldCurrentpcs, fieldOrderno, fieldPackinfoFind,
          fieldProductcodeFind, fieldProductnameFind, fieldProducttypeFind, fieldQty, fieldQtyFind,
          fieldScanresult, fieldStatus, fieldSupplierqrcodeFind, fieldTotalQty, fieldTotalQtypick,
          layoutMain, layoutScan, lineHide3, pullRefreshList);
    }
    // Turns the numeric id left in id into its full resource name, in package:type/entry form, so
    // the message names the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException ends the bind; no partially filled holder is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
