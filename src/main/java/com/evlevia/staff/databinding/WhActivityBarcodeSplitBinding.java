/*
 * Gives typed access to the widgets of the wh_activity_barcode_split layout through final fields,
 * so callers never look them up by id themselves. Either inflate variant builds the view tree and
 * passes its root to bind. bind finds each required widget by id and either builds the binding or
 * throws an error that names the first id it could not find. A successful bind is the only way an
 * instance is made, so every field is set and non-null from the start. The layout root must be a
 * LinearLayout, and it is exposed both by getRoot and as layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.staff.R;

public final class WhActivityBarcodeSplitBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes the same root object for
   * layoutMain too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView, so bind accepts any TextView subclass at btn_back, a Button included, but
   * only TextView members are reachable through this field.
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
  public final Button btnSave;

  /**
   * fieldBarcode, fieldBatchNew, fieldQtyInUnit and fieldQtybox are the only EditText fields here;
   * every other field_ view, including each _find one, is typed as plain TextView.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBarcodeFind;

  @NonNull
  public final TextView fieldBatchFind;

  @NonNull
  public final EditText fieldBatchNew;

  @NonNull
  public final TextView fieldBoxtypeFind;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscodeFind;

  @NonNull
  public final TextView fieldIndateFind;

  @NonNull
  public final TextView fieldInordernoFind;

  @NonNull
  public final TextView fieldQrcodeFind;

  @NonNull
  public final EditText fieldQtyInUnit;

  @NonNull
  public final TextView fieldQtyInUnitFind;

  @NonNull
  public final TextView fieldQtyOriginalFind;

  @NonNull
  public final EditText fieldQtybox;

  @NonNull
  public final TextView fieldQtyinnerFind;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatusFind;

  @NonNull
  public final TextView fieldSuppliercodeFind;

  @NonNull
  public final TextView fieldSupplierqrcodeFind;

  /**
   * Not looked up by id: bind fills it by casting the root, so this field and getRoot yield one
   * and the same view.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed its
   * null check by the time it is stored.
   */
  private WhActivityBarcodeSplitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnEnter, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldBarcodeFind,
      @NonNull TextView fieldBatchFind, @NonNull EditText fieldBatchNew,
      @NonNull TextView fieldBoxtypeFind, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscodeFind, @NonNull TextView fieldIndateFind,
      @NonNull TextView fieldInordernoFind, @NonNull TextView fieldQrcodeFind,
      @NonNull EditText fieldQtyInUnit, @NonNull TextView fieldQtyInUnitFind,
      @NonNull TextView fieldQtyOriginalFind, @NonNull EditText fieldQtybox,
      @NonNull TextView fieldQtyinnerFind, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatusFind, @NonNull TextView fieldSuppliercodeFind,
      @NonNull TextView fieldSupplierqrcodeFind, @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldBarcodeFind = fieldBarcodeFind;
    this.fieldBatchFind = fieldBatchFind;
    this.fieldBatchNew = fieldBatchNew;
    this.fieldBoxtypeFind = fieldBoxtypeFind;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscodeFind = fieldGoodscodeFind;
    this.fieldIndateFind = fieldIndateFind;
    this.fieldInordernoFind = fieldInordernoFind;
    this.fieldQrcodeFind = fieldQrcodeFind;
    this.fieldQtyInUnit = fieldQtyInUnit;
    this.fieldQtyInUnitFind = fieldQtyInUnitFind;
    this.fieldQtyOriginalFind = fieldQtyOriginalFind;
    this.fieldQtybox = fieldQtybox;
    this.fieldQtyinnerFind = fieldQtyinnerFind;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatusFind = fieldStatusFind;
    this.fieldSuppliercodeFind = fieldSuppliercodeFind;
    this.fieldSupplierqrcodeFind = fieldSupplierqrcodeFind;
    this.layoutMain = layoutMain;
  }

  /**
   * Returns the root stored at construction; no lookup happens here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout params
   * for the root.
   */
  @NonNull
  public static WhActivityBarcodeSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent as false skips the addView branch, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityBarcodeSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet it still gets parent so it can build layout
    // params for the root; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.wh_activity_barcode_split, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required id is absent, and ClassCastException from the
   * casts if a view or the root has a type other than the one declared. Lookups run in field
   * order, so with several absent views the message names the first one reached; for example, with
   * both btn_enter and field_qtybox absent it names btn_enter.
   */
  @NonNull
  public static WhActivityBarcodeSplitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // findViewById checks the root and all of its descendants, so each widget may sit at any
      // depth under the root.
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

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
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

      id = R.id.field_batch_find;
      TextView fieldBatchFind = rootView.findViewById(id);
      if (fieldBatchFind == null) {
        break missingId;
      }

      id = R.id.field_batch_new;
      EditText fieldBatchNew = rootView.findViewById(id);
      if (fieldBatchNew == null) {
        break missingId;
      }

      id = R.id.field_boxtype_find;
      TextView fieldBoxtypeFind = rootView.findViewById(id);
      if (fieldBoxtypeFind == null) {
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

      id = R.id.field_indate_find;
      TextView fieldIndateFind = rootView.findViewById(id);
      if (fieldIndateFind == null) {
        break missingId;
      }

      id = R.id.field_inorderno_find;
      TextView fieldInordernoFind = rootView.findViewById(id);
      if (fieldInordernoFind == null) {
        break missingId;
      }

      id = R.id.field_qrcode_find;
      TextView fieldQrcodeFind = rootView.findViewById(id);
      if (fieldQrcodeFind == null) {
        break missingId;
      }

      id = R.id.field_qty_in_unit;
      EditText fieldQtyInUnit = rootView.findViewById(id);
      if (fieldQtyInUnit == null) {
        break missingId;
      }

      id = R.id.field_qty_in_unit_find;
      TextView fieldQtyInUnitFind = rootView.findViewById(id);
      if (fieldQtyInUnitFind == null) {
        break missingId;
      }

      id = R.id.field_qty_original_find;
      TextView fieldQtyOriginalFind = rootView.findViewById(id);
      if (fieldQtyOriginalFind == null) {
        break missingId;
      }

      id = R.id.field_qtybox;
      EditText fieldQtybox = rootView.findViewById(id);
      if (fieldQtybox == null) {
        break missingId;
      }

      id = R.id.field_qtyinner_find;
      TextView fieldQtyinnerFind = rootView.findViewById(id);
      if (fieldQtyinnerFind == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_status_find;
      TextView fieldStatusFind = rootView.findViewById(id);
      if (fieldStatusFind == null) {
        break missingId;
      }

      id = R.id.field_suppliercode_find;
      TextView fieldSuppliercodeFind = rootView.findViewById(id);
      if (fieldSuppliercodeFind == null) {
        break missingId;
      }

      id = R.id.field_supplierqrcode_find;
      TextView fieldSupplierqrcodeFind = rootView.findViewById(id);
      if (fieldSupplierqrcodeFind == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so an absent widget is reported
      // before a wrong root type would be.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new WhActivityBarcodeSplitBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnEnter, btnReset, btnSave, fieldBarcode, fieldBarcodeFind, fieldBatchFind,
          fieldBatchNew, fieldBoxtypeFind, fieldCurrentpcs, fieldGoodscodeFind, fieldIndateFind,
          fieldInordernoFind, fieldQrcodeFind, fieldQtyInUnit, fieldQtyInUnitFind,
          fieldQtyOriginalFind, fieldQtybox, fieldQtyinnerFind, fieldScanresult, fieldStatusFind,
          fieldSuppliercodeFind, fieldSupplierqrcodeFind, layoutMain);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/btn_save, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id still holds the last id tried, which is the absent one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
