/*
 * Binds the views of the recall barcode-search layout to typed fields, so callers reach each
 * widget without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which hand the new tree to bind, or pass an already inflated root straight to bind.
 * bind looks up each required id in a fixed order, and the first one not found stops the search
 * and raises a NullPointerException naming that resource. On success all the views go into one
 * instance whose final fields never change.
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

public final class RecallActivityPartBarcodeSearchBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the inflated layout, returned by getRoot; bind uses the same object for
   * layoutMain.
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
  public final TextView fieldAwbno;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCagenum;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldProducttype;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  /**
   * layoutHide2 and layoutHide3 are held like every other view here; this class never changes
   * their visibility.
   */
  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final Spinner spinnerBussiness;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private RecallActivityPartBarcodeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull TextView fieldAwbno, @NonNull EditText fieldBarcode, @NonNull TextView fieldCagenum,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldProducttype,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSuppliercode,
      @NonNull TextView fieldSuppliername, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain, @NonNull View lineHide2,
      @NonNull View lineHide3, @NonNull Spinner spinnerBussiness) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldCagenum = fieldCagenum;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldProducttype = fieldProducttype;
    this.fieldScanresult = fieldScanresult;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.spinnerBussiness = spinnerBussiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallActivityPartBarcodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params from the root XML element are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityPartBarcodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root, not the parent; attaching is
    // done by hand below, which keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.recall_activity_part_barcode_search, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallActivityPartBarcodeSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below, skipping the
    // constructor call, so no partly filled binding is ever built.
    missingId: {
      id = R.id.activity_title;
      // The cast throws ClassCastException if the view with this id is not a TextView; a wrong
      // type fails differently from a missing id.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      // Unlike btnBack, which is held as a TextView, this one must be a Button or the cast fails.
      Button btnEnter = (Button) rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = (TextView) rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_cagenum;
      TextView fieldCagenum = (TextView) rootView.findViewById(id);
      if (fieldCagenum == null) {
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

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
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

      id = R.id.field_producttype;
      TextView fieldProducttype = (TextView) rootView.findViewById(id);
      if (fieldProducttype == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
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

      id = R.id.layout_hide2;
      LinearLayout layoutHide2 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide2 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // Casts the root rather than searching for it; if the layout's root is not a LinearLayout
      // this throws ClassCastException before lineHide2 is looked up.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide2;
      // Kept as a plain View, so any widget type with this id is accepted and no cast can fail.
      View lineHide2 = rootView.findViewById(id);
      if (lineHide2 == null) {
        break missingId;
      }

      id = R.id.line_hide3;
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast once more here for
      // the rootView field, matching layoutMain.
      return new RecallActivityPartBarcodeSearchBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnEnter, fieldAwbno, fieldBarcode, fieldCagenum, fieldContainercode,
          fieldCurrentpcs, fieldGoodscode, fieldProductcode, fieldProductname, fieldProducttype,
          fieldScanresult, fieldSuppliercode, fieldSuppliername, layoutHide2, layoutHide3,
          layoutMain, lineHide2, lineHide3, spinnerBussiness);
    }
    // Turns the numeric id left by the failed lookup into its resource name, e.g. a missing
    // btn_enter gives a name ending in id/btn_enter, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
