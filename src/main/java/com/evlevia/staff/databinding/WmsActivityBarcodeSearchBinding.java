/*
 * Binds the widgets of the wms_activity_barcode_search layout to typed, final fields so callers
 * can reach them without their own findViewById calls. A caller either inflates the layout through
 * one of the inflate methods or hands an already inflated root to bind. bind looks up each
 * required view by resource ID and builds the binding only when every lookup succeeds. If a view
 * is absent, it throws with the resource name of the first missing ID. The binding holds
 * references only; it keeps no other state and adds no listeners.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * One instance wraps one inflated view tree; every field points into that tree, so a binding
 * should not be reused after its root is discarded.
 */
public final class WmsActivityBarcodeSearchBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated tree; getRoot returns it for use with
   * setContentView or when adding it to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBrandFind;

  @NonNull
  public final TextView fieldContainercodeFind;

  @NonNull
  public final TextView fieldGoodscodeFind;

  @NonNull
  public final TextView fieldHousenameFind;

  @NonNull
  public final TextView fieldIndateFind;

  @NonNull
  public final TextView fieldInordernoFind;

  @NonNull
  public final TextView fieldOutdateFind;

  @NonNull
  public final TextView fieldOutordernoFind;

  @NonNull
  public final TextView fieldPackinfoFind;

  @NonNull
  public final TextView fieldProducttypeFind;

  @NonNull
  public final TextView fieldQrcodeFind;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSkuFind;

  @NonNull
  public final TextView fieldSkuinfoFind;

  @NonNull
  public final TextView fieldStatusFind;

  @NonNull
  public final TextView fieldSupplierFind;

  @NonNull
  public final TextView fieldSupplierskuFind;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * bind never looks this up by ID; it is the root itself cast to LinearLayout, so it is the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * A view from the pull-to-refresh library rather than the platform; bind requires it like every
   * other view.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerBussiness;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private WmsActivityBarcodeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldBrandFind,
      @NonNull TextView fieldContainercodeFind, @NonNull TextView fieldGoodscodeFind,
      @NonNull TextView fieldHousenameFind, @NonNull TextView fieldIndateFind,
      @NonNull TextView fieldInordernoFind, @NonNull TextView fieldOutdateFind,
      @NonNull TextView fieldOutordernoFind, @NonNull TextView fieldPackinfoFind,
      @NonNull TextView fieldProducttypeFind, @NonNull TextView fieldQrcodeFind,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSkuFind,
      @NonNull TextView fieldSkuinfoFind, @NonNull TextView fieldStatusFind,
      @NonNull TextView fieldSupplierFind, @NonNull TextView fieldSupplierskuFind,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerBussiness) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.fieldBarcode = fieldBarcode;
    this.fieldBrandFind = fieldBrandFind;
    this.fieldContainercodeFind = fieldContainercodeFind;
    this.fieldGoodscodeFind = fieldGoodscodeFind;
    this.fieldHousenameFind = fieldHousenameFind;
    this.fieldIndateFind = fieldIndateFind;
    this.fieldInordernoFind = fieldInordernoFind;
    this.fieldOutdateFind = fieldOutdateFind;
    this.fieldOutordernoFind = fieldOutordernoFind;
    this.fieldPackinfoFind = fieldPackinfoFind;
    this.fieldProducttypeFind = fieldProducttypeFind;
    this.fieldQrcodeFind = fieldQrcodeFind;
    this.fieldScanresult = fieldScanresult;
    this.fieldSkuFind = fieldSkuFind;
    this.fieldSkuinfoFind = fieldSkuinfoFind;
    this.fieldStatusFind = fieldStatusFind;
    this.fieldSupplierFind = fieldSupplierFind;
    this.fieldSupplierskuFind = fieldSupplierskuFind;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
  }

  /**
   * Satisfies ViewBinding by returning the layout's top-level view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static WmsActivityBarcodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static WmsActivityBarcodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that match the
    // parent type. The call still returns the inflated root itself; with attach set to true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.wms_activity_barcode_search, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view, which
    // bind needs in order to find the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a LinearLayout. If a view is found with the wrong
   * widget type, the cast throws ClassCastException rather than the missing-view exception below.
   */
  @NonNull
  public static WmsActivityBarcodeSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding its resource ID.
    int id;
    // Each step records the ID before its lookup, so after a break the variable still names the
    // view that failed.
    missingId: {
      // Views are checked in the listed order, and only the first absent one is reported. For
      // example, if only field_sku_find is missing, every earlier lookup succeeds, id is set to
      // R.id.field_sku_find, and the break skips the rest.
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

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_brand_find;
      TextView fieldBrandFind = (TextView) rootView.findViewById(id);
      if (fieldBrandFind == null) {
        break missingId;
      }

      id = R.id.field_containercode_find;
      TextView fieldContainercodeFind = (TextView) rootView.findViewById(id);
      if (fieldContainercodeFind == null) {
        break missingId;
      }

      id = R.id.field_goodscode_find;
      TextView fieldGoodscodeFind = (TextView) rootView.findViewById(id);
      if (fieldGoodscodeFind == null) {
        break missingId;
      }

      id = R.id.field_housename_find;
      TextView fieldHousenameFind = (TextView) rootView.findViewById(id);
      if (fieldHousenameFind == null) {
        break missingId;
      }

      id = R.id.field_indate_find;
      TextView fieldIndateFind = (TextView) rootView.findViewById(id);
      if (fieldIndateFind == null) {
        break missingId;
      }

      id = R.id.field_inorderno_find;
      TextView fieldInordernoFind = (TextView) rootView.findViewById(id);
      if (fieldInordernoFind == null) {
        break missingId;
      }

      id = R.id.field_outdate_find;
      TextView fieldOutdateFind = (TextView) rootView.findViewById(id);
      if (fieldOutdateFind == null) {
        break missingId;
      }

      id = R.id.field_outorderno_find;
      TextView fieldOutordernoFind = (TextView) rootView.findViewById(id);
      if (fieldOutordernoFind == null) {
        break missingId;
      }

      id = R.id.field_packinfo_find;
      TextView fieldPackinfoFind = (TextView) rootView.findViewById(id);
      if (fieldPackinfoFind == null) {
        break missingId;
      }

      id = R.id.field_producttype_find;
      TextView fieldProducttypeFind = (TextView) rootView.findViewById(id);
      if (fieldProducttypeFind == null) {
        break missingId;
      }

      id = R.id.field_qrcode_find;
      TextView fieldQrcodeFind = (TextView) rootView.findViewById(id);
      if (fieldQrcodeFind == null) {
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

      id = R.id.field_skuinfo_find;
      TextView fieldSkuinfoFind = (TextView) rootView.findViewById(id);
      if (fieldSkuinfoFind == null) {
        break missingId;
      }

      id = R.id.field_status_find;
      TextView fieldStatusFind = (TextView) rootView.findViewById(id);
      if (fieldStatusFind == null) {
        break missingId;
      }

      id = R.id.field_supplier_find;
      TextView fieldSupplierFind = (TextView) rootView.findViewById(id);
      if (fieldSupplierFind == null) {
        break missingId;
      }

      id = R.id.field_suppliersku_find;
      TextView fieldSupplierskuFind = (TextView) rootView.findViewById(id);
      if (fieldSupplierskuFind == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // Unlike the views around it, this needs no null check. rootView is declared non-null, and
      // the cast fails at once if the root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      // Reached only when all required lookups returned non-null, which is what lets the
      // constructor's parameters and the fields carry @NonNull.
      return new WmsActivityBarcodeSearchBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, fieldBarcode, fieldBrandFind, fieldContainercodeFind, fieldGoodscodeFind,
          fieldHousenameFind, fieldIndateFind, fieldInordernoFind, fieldOutdateFind,
          fieldOutordernoFind, fieldPackinfoFind, fieldProducttypeFind, fieldQrcodeFind,
          fieldScanresult, fieldSkuFind, fieldSkuinfoFind, fieldStatusFind, fieldSupplierFind,
          fieldSupplierskuFind, fieldTotalpcs, layoutMain, pullRefreshList, spinnerBussiness);
    }
    // Turns the recorded numeric ID into its full resource name, ending in id/ followed by the
    // entry name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view as a NullPointerException at bind time, instead
    // of letting a null field fail later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
