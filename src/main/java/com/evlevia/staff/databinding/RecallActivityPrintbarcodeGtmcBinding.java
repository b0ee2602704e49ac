/*
 * Binds the views of the recall_activity_printbarcode_gtmc layout to typed final fields, so
 * callers reach them without repeated lookups. Callers either go through inflate, which inflates
 * the layout and hands its root to bind, or call bind on a root they already have. bind looks up
 * each required view in a fixed order and calls the private constructor only after all of them are
 * found, so a finished binding holds no null field. The first view that is not found stops the
 * lookups and raises a NullPointerException that names that view's resource. The root must be a
 * LinearLayout, and layoutMain is that root itself, not a child.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * Every field is final and set once by the private constructor, so the only way to get an instance
 * is through bind or through the inflate methods that end in it.
 */
public final class RecallActivityPrintbarcodeGtmcBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; callers reach it through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkAutoprint;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldCode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldProducttype;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldShopname;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * This is not a child lookup: bind assigns the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerBussiness;

  /**
   * Receives only views that bind has already checked for null, which is what lets every field
   * carry the NonNull annotation.
   */
  private RecallActivityPrintbarcodeGtmcBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull Button btnSearch, @NonNull CheckBox chkAutoprint,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldCode, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldProducttype,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldShopname,
      @NonNull TextView fieldSuppliercode, @NonNull TextView fieldSuppliername,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain,
      @NonNull Spinner spinnerBussiness) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnSearch = btnSearch;
    this.chkAutoprint = chkAutoprint;
    this.fieldBarcode = fieldBarcode;
    this.fieldCode = fieldCode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldProductname = fieldProductname;
    this.fieldProducttype = fieldProducttype;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldShopname = fieldShopname;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.spinnerBussiness = spinnerBussiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallActivityPrintbarcodeGtmcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityPrintbarcodeGtmcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from it.
    // Attaching is left to the next step so that the returned View is the inflated root and not
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.recall_activity_printbarcode_gtmc, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallActivityPrintbarcodeGtmcBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Any break out of this labeled block skips the constructor call and goes to the error after
    // the block, with id still holding the lookup that failed.
    missingId: {
      id = R.id.activity_title;
      // The cast is not checked at compile time, so a view with this id but of another type throws
      // ClassCastException here instead of the missing-view error.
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

      id = R.id.btn_print;
      Button btnPrint = (Button) rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_autoprint;
      CheckBox chkAutoprint = (CheckBox) rootView.findViewById(id);
      if (chkAutoprint == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_code;
      TextView fieldCode = (TextView) rootView.findViewById(id);
      if (fieldCode == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = (TextView) rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_producttype;
      TextView fieldProducttype = (TextView) rootView.findViewById(id);
      if (fieldProducttype == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = (EditText) rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_shopname;
      TextView fieldShopname = (TextView) rootView.findViewById(id);
      if (fieldShopname == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = (TextView) rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_suppliername;
      TextView fieldSuppliername = (TextView) rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException, and this step leaves id unchanged.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      return new RecallActivityPrintbarcodeGtmcBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnConnect, btnPrint, btnSearch, chkAutoprint, fieldBarcode, fieldCode,
          fieldGoodscode, fieldProductname, fieldProducttype, fieldScanbarcode, fieldShopname,
          fieldSuppliercode, fieldSuppliername, fieldTotalpcs, layoutMain, spinnerBussiness);
    }
    // This line is reached only by a break. For example, if activity_title through field_barcode
    // are found but field_code is not, id still holds R.id.field_code, and the name returned has
    // the form package:id/field_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
