/*
 * Binds the product label-printing screen, giving typed, non-null fields for its twenty views plus
 * the root. These include connect, print and search buttons, batch and barcode inputs, two
 * quantity widgets and two hideable sections. Both inflate variants expand the layout and then
 * rely on bind. bind walks the required IDs in a fixed order and reports the first one it cannot
 * find by throwing with that resource name. The private constructor runs only after all lookups
 * succeed, so an instance never exists with any view missing.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;
import com.evlevia.staff.widget.AmountView;

/**
 * All references are final and set once by the private constructor, so an instance keeps pointing
 * at the views it was bound to.
 */
public final class PartsActivityProductPrintlabelBinding implements ViewBinding {
  /**
   * The same LinearLayout is stored again as layoutMain; getRoot returns this one.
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
  public final EditText fieldBatch;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  /**
   * This field and fieldQtyinuint are both cast to AmountView in bind, so both IDs in the layout
   * must use that widget type or a subclass.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final AmountView fieldQtyinuint;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final TextView fieldUnit;

  /**
   * Like layoutHide4, this is a required child container; bind fails if layout_hide3 is missing
   * rather than leaving it null.
   */
  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutHide4;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Private; the argument order here must match the call in bind, because many adjacent parameters
   * share the same type and a swap would not be caught by type checking.
   */
  private PartsActivityProductPrintlabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull Button btnSearch, @NonNull EditText fieldBatch,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldModel,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull AmountView fieldQty, @NonNull AmountView fieldQtyinuint,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldSuppliercode,
      @NonNull TextView fieldSuppliername, @NonNull TextView fieldTotalpcs,
      @NonNull TextView fieldUnit, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutHide4, @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnSearch = btnSearch;
    this.fieldBatch = fieldBatch;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyinuint = fieldQtyinuint;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldUnit = fieldUnit;
    this.layoutHide3 = layoutHide3;
    this.layoutHide4 = layoutHide4;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivityProductPrintlabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityProductPrintlabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters; attachment happens in the next step. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.parts_activity_product_printlabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityProductPrintlabelBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the first ID that had no
    // view.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // btn_back only has to be some TextView, because the cast is to TextView and not Button.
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

      id = R.id.field_batch;
      EditText fieldBatch = (EditText) rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = (TextView) rootView.findViewById(id);
      if (fieldModel == null) {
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
      AmountView fieldQty = (AmountView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qtyinuint;
      AmountView fieldQtyinuint = (AmountView) rootView.findViewById(id);
      if (fieldQtyinuint == null) {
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

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.field_unit;
      TextView fieldUnit = (TextView) rootView.findViewById(id);
      if (fieldUnit == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      // Found by ID, so it may sit anywhere under the root, not only as a direct child.
      LinearLayout layoutHide3 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      id = R.id.layout_hide4;
      LinearLayout layoutHide4 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide4 == null) {
        break missingId;
      }

      // The root doubles as layout_main without a lookup; a root of any other type fails this cast
      // with ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new PartsActivityProductPrintlabelBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnConnect, btnPrint, btnSearch, fieldBatch, fieldGoodscode, fieldModel,
          fieldProductcode, fieldProductname, fieldQty, fieldQtyinuint, fieldScanbarcode,
          fieldSuppliercode, fieldSuppliername, fieldTotalpcs, fieldUnit, layoutHide3, layoutHide4,
          layoutMain);
    }
    // Example: if field_model is absent, the lookups for activity_title through field_goodscode
    // succeed, id remains R.id.field_model, and the message ends with a name of the form
    // package:id/field_model.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
