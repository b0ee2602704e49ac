/*
 * Ties the wh_item_splitbox_record layout to two Buttons and nine TextViews inside a root
 * LinearLayout, so a caller can reach all of them through one object. inflate produces the view
 * tree and hands it to bind. bind checks the eleven ids in turn and only then calls the private
 * constructor; if one is absent it throws and no object is returned.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class WhItemSplitboxRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two Button fields are looked up like the TextViews; bind gives them no listeners, so click
   * handling is left to the caller.
   */
  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBarcodeNew;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldBoxtypeNew;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductcodeNew;

  @NonNull
  public final TextView fieldQtyinuint;

  @NonNull
  public final TextView fieldSupplierqrcode;

  /**
   * Receives views already checked by bind and only stores them.
   */
  private WhItemSplitboxRecordBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
      @NonNull Button btnPrint, @NonNull TextView fieldBarcode, @NonNull TextView fieldBarcodeNew,
      @NonNull TextView fieldBoxtype, @NonNull TextView fieldBoxtypeNew,
      @NonNull TextView fieldModel, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductcodeNew, @NonNull TextView fieldQtyinuint,
      @NonNull TextView fieldSupplierqrcode) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnPrint = btnPrint;
    this.fieldBarcode = fieldBarcode;
    this.fieldBarcodeNew = fieldBarcodeNew;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldBoxtypeNew = fieldBoxtypeNew;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductcodeNew = fieldProductcodeNew;
    this.fieldQtyinuint = fieldQtyinuint;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhItemSplitboxRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from its XML layout
    // attributes, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemSplitboxRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false gets layout params built for the root but defers
    // attaching to the addView step. That step runs only when attachToParent is true, and it then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wh_item_splitbox_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemSplitboxRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The buttons are checked first, then the text fields in id order: a layout missing
      // btn_print stops at the second lookup and reports btn_print, even if later fields are also
      // missing.
      id = R.id.btn_bind;
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_barcode_new;
      TextView fieldBarcodeNew = rootView.findViewById(id);
      if (fieldBarcodeNew == null) {
        break missingId;
      }

      id = R.id.field_boxtype;
      TextView fieldBoxtype = rootView.findViewById(id);
      if (fieldBoxtype == null) {
        break missingId;
      }

      id = R.id.field_boxtype_new;
      TextView fieldBoxtypeNew = rootView.findViewById(id);
      if (fieldBoxtypeNew == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_productcode_new;
      TextView fieldProductcodeNew = rootView.findViewById(id);
      if (fieldProductcodeNew == null) {
        break missingId;
      }

      id = R.id.field_qtyinuint;
      TextView fieldQtyinuint = rootView.findViewById(id);
      if (fieldQtyinuint == null) {
        break missingId;
      }

      id = R.id.field_supplierqrcode;
      TextView fieldSupplierqrcode = rootView.findViewById(id);
      if (fieldSupplierqrcode == null) {
        break missingId;
      }

      // Only reached after all eleven views were found; the LinearLayout cast still throws
      // ClassCastException for any other root type.
      return new WhItemSplitboxRecordBinding((LinearLayout) rootView, btnBind, btnPrint,
          fieldBarcode, fieldBarcodeNew, fieldBoxtype, fieldBoxtypeNew, fieldModel,
          fieldProductcode, fieldProductcodeNew, fieldQtyinuint, fieldSupplierqrcode);
    }
    // Converts the int id into its resource name so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
