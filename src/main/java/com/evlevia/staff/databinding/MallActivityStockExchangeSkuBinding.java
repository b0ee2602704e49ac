/*
 * Gives typed access to the widgets of the layout mall_activity_stock_exchange_sku, so callers use
 * final fields instead of repeated id lookups. Either inflate method builds that layout and passes
 * its root to bind, and bind can also be called directly on a view tree the caller already has.
 * bind looks up each required child by id and casts it, and creates an instance only after every
 * lookup succeeds, so no field of a returned object is null. The root LinearLayout is kept
 * privately for getRoot and is also exposed as layoutMain.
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

import com.evlevia.staff.R;
import com.evlevia.staff.widget.AmountView;

public final class MallActivityStockExchangeSkuBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind requires it to be a LinearLayout, and it is the same object that
   * is also stored in layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnBarcodeEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldFcontainercode;

  @NonNull
  public final TextView fieldPackinfoFrm;

  @NonNull
  public final TextView fieldPackinfoTo;

  /**
   * A project widget type rather than a platform one; bind casts the field_qty view to it, so a
   * view of any other class under that id fails with ClassCastException.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSkuFrm;

  @NonNull
  public final TextView fieldSkuTo;

  @NonNull
  public final TextView fieldSkunameFrm;

  @NonNull
  public final TextView fieldSkunameTo;

  @NonNull
  public final TextView fieldTcontainercode;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Not found by id: bind stores the root itself here, so layoutMain and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * Private, so instances come only from bind after each argument has been checked; the
   * constructor only stores references and checks nothing itself.
   */
  private MallActivityStockExchangeSkuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnBarcodeEnter, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull EditText fieldBarcode, @NonNull TextView fieldFcontainercode,
      @NonNull TextView fieldPackinfoFrm, @NonNull TextView fieldPackinfoTo,
      @NonNull AmountView fieldQty, @NonNull TextView fieldScanresult, @NonNull TextView fieldSkuFrm,
      @NonNull TextView fieldSkuTo, @NonNull TextView fieldSkunameFrm,
      @NonNull TextView fieldSkunameTo, @NonNull TextView fieldTcontainercode,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBarcodeEnter = btnBarcodeEnter;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldFcontainercode = fieldFcontainercode;
    this.fieldPackinfoFrm = fieldPackinfoFrm;
    this.fieldPackinfoTo = fieldPackinfoTo;
    this.fieldQty = fieldQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldSkuFrm = fieldSkuFrm;
    this.fieldSkuTo = fieldSkuTo;
    this.fieldSkunameFrm = fieldSkunameFrm;
    this.fieldSkunameTo = fieldSkunameTo;
    this.fieldTcontainercode = fieldTcontainercode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityStockExchangeSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root is not attached and gets no layout params from a parent;
    // adding it to the screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityStockExchangeSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; parent is still passed so the inflater can create layout params suited to it.
    View root = inflater.inflate(R.layout.mall_activity_stock_exchange_sku, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a layout missing a required id throws here with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static MallActivityStockExchangeSkuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this block, skipping the return below, and id is left
    // holding the id that was not found.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and all its descendants; the cast throws ClassCastException
      // if the view under that id is of another class.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_barcode_enter;
      Button btnBarcodeEnter = (Button) rootView.findViewById(id);
      if (btnBarcodeEnter == null) {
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

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_fcontainercode;
      TextView fieldFcontainercode = (TextView) rootView.findViewById(id);
      if (fieldFcontainercode == null) {
        break missingId;
      }

      id = R.id.field_packinfo_frm;
      TextView fieldPackinfoFrm = (TextView) rootView.findViewById(id);
      if (fieldPackinfoFrm == null) {
        break missingId;
      }

      id = R.id.field_packinfo_to;
      TextView fieldPackinfoTo = (TextView) rootView.findViewById(id);
      if (fieldPackinfoTo == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = (AmountView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_sku_frm;
      TextView fieldSkuFrm = (TextView) rootView.findViewById(id);
      if (fieldSkuFrm == null) {
        break missingId;
      }

      id = R.id.field_sku_to;
      TextView fieldSkuTo = (TextView) rootView.findViewById(id);
      if (fieldSkuTo == null) {
        break missingId;
      }

      id = R.id.field_skuname_frm;
      TextView fieldSkunameFrm = (TextView) rootView.findViewById(id);
      if (fieldSkunameFrm == null) {
        break missingId;
      }

      id = R.id.field_skuname_to;
      TextView fieldSkunameTo = (TextView) rootView.findViewById(id);
      if (fieldSkunameTo == null) {
        break missingId;
      }

      id = R.id.field_tcontainercode;
      TextView fieldTcontainercode = (TextView) rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // The root itself is used here; if rootView is not a LinearLayout, this cast throws
      // ClassCastException, but only after the sixteen lookups above have passed.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = (Spinner) rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the root is cast again for the
      // private field, so both fields hold one object.
      return new MallActivityStockExchangeSkuBinding((LinearLayout) rootView, activityTitle,
          btnBarcodeEnter, btnReset, btnSave, fieldBarcode, fieldFcontainercode, fieldPackinfoFrm,
          fieldPackinfoTo, fieldQty, fieldScanresult, fieldSkuFrm, fieldSkuTo, fieldSkunameFrm,
          fieldSkunameTo, fieldTcontainercode, fieldTotalpcs, layoutMain, spinnerBussiness,
          spinnerHouse);
    }
    // Turns the numeric id into its resource name: if btn_save were absent, id would still equal
    // R.id.btn_save and the message would end in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means a layout without a required view is caught at
    // bind time, not when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
