/*
 * Holds typed references to the views of the mall_activity_printbarcode layout that the code
 * requires: buttons, text fields, the scan input, the quantity widget and the spinner. Callers
 * then reach these views without repeated lookups. A caller either uses one of the inflate
 * methods, which inflate the layout and hand the new tree to bind, or passes an already inflated
 * tree straight to bind. bind resolves each view by ID and throws at the first one that is absent.
 * Otherwise it passes every reference to the private constructor, so a returned instance never has
 * a null field.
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

public final class MallActivityPrintbarcodeBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind assigns it and layoutMain from the same root view,
   * so both fields refer to one object.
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
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBarcodeunit;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final TextView fieldSupplierqrcode;

  @NonNull
  public final TextView fieldSuppliersn;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final LinearLayout layoutHide4;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so this field can never
   * be the cause of the missing-view error.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerBussiness;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores the references and checks nothing.
   */
  private MallActivityPrintbarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull Button btnSearch, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldBarcodeunit, @NonNull TextView fieldBrand,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull AmountView fieldQty, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldSuppliercode, @NonNull TextView fieldSuppliername,
      @NonNull TextView fieldSupplierqrcode, @NonNull TextView fieldSuppliersn,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutHide4,
      @NonNull LinearLayout layoutMain, @NonNull Spinner spinnerBussiness) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.fieldBarcodeunit = fieldBarcodeunit;
    this.fieldBrand = fieldBrand;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
    this.fieldSuppliersn = fieldSuppliersn;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutHide4 = layoutHide4;
    this.layoutMain = layoutMain;
    this.spinnerBussiness = spinnerBussiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityPrintbarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere; the caller has to place getRoot() into the UI itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityPrintbarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attachToParent is true: the parent only supplies the root's
    // layout parameters, and attaching happens by hand below, so inflate returns the layout's own
    // root rather than the parent, and that root is what bind receives.
    View root = inflater.inflate(R.layout.mall_activity_printbarcode, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here;
    // with false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static MallActivityPrintbarcodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block with id still
    // holding the ID just searched for, and only a full set of successful lookups reaches the
    // return inside it. For example, if the layout lacks field_brand, id equals R.id.field_brand
    // at the break, and the message ends with that ID's resource name.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches the root and its descendants; if a view with this ID exists but is
      // not a TextView, the cast throws ClassCastException before the null check is reached.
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

      id = R.id.field_barcode;
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_barcodeunit;
      TextView fieldBarcodeunit = (TextView) rootView.findViewById(id);
      if (fieldBarcodeunit == null) {
        break missingId;
      }

      id = R.id.field_brand;
      TextView fieldBrand = (TextView) rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = (TextView) rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = (TextView) rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      // The view under field_qty must be an AmountView or a subclass of it, or this cast fails in
      // the same way.
      AmountView fieldQty = (AmountView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = (EditText) rootView.findViewById(id);
      if (fieldScanbarcode == null) {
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

      id = R.id.field_supplierqrcode;
      TextView fieldSupplierqrcode = (TextView) rootView.findViewById(id);
      if (fieldSupplierqrcode == null) {
        break missingId;
      }

      id = R.id.field_suppliersn;
      TextView fieldSuppliersn = (TextView) rootView.findViewById(id);
      if (fieldSuppliersn == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.layout_hide4;
      LinearLayout layoutHide4 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide4 == null) {
        break missingId;
      }

      // No lookup and no change to id here; a root that is not a LinearLayout throws
      // ClassCastException at this cast instead of the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and layoutMain are passed
      // the same object.
      return new MallActivityPrintbarcodeBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnPrint, btnSearch, fieldBarcode, fieldBarcodeunit, fieldBrand,
          fieldProductcode, fieldProductname, fieldQty, fieldScanbarcode, fieldSuppliercode,
          fieldSuppliername, fieldSupplierqrcode, fieldSuppliersn, fieldTotalpcs, layoutHide4,
          layoutMain, spinnerBussiness);
    }
    // Reached only through a break, so id is always one of the IDs assigned above; getResourceName
    // turns that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
