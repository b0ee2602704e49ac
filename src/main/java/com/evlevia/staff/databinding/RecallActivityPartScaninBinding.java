/*
 * Binds the recall scan-in screen's layout to typed view references, so callers can reach its
 * buttons, check boxes, text fields and two spinners without looking them up. Callers either use
 * inflate, which inflates the layout and hands the root to bind, or pass an already inflated root
 * straight to bind. bind looks up each required id under the root in a fixed order. It throws on
 * the first id that is absent; otherwise it builds one holder whose final public fields point at
 * the found views. getRoot returns the same LinearLayout that bind was given.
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
 * An instance is only created by bind, and only after every required view was found, so no public
 * field is ever null; the fields are final and are never reassigned.
 */
public final class RecallActivityPartScaninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView rather than Button, so the layout may put any TextView subclass under
   * btn_back.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkAutoprint;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkScanin;

  @NonNull
  public final CheckBox chkScaninstock;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldCode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldInputpcs;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldProducttype;

  /**
   * The only EditText in this binding; bind requires the view with id field_scanbarcode to be an
   * EditText, while the other field views need only be TextViews.
   */
  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldShopname;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Not found by id: bind sets it to the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * Private, so bind is the only way to get an instance; it stores the references and runs no
   * checks of its own.
   */
  private RecallActivityPartScaninBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull Button btnSearch, @NonNull CheckBox chkAutoprint, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkDelete, @NonNull CheckBox chkScanin, @NonNull CheckBox chkScaninstock,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode, @NonNull TextView fieldCode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldInputpcs, @NonNull TextView fieldProductname,
      @NonNull TextView fieldProducttype, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldShopname,
      @NonNull TextView fieldStatus, @NonNull TextView fieldSuppliercode,
      @NonNull TextView fieldSuppliername, @NonNull TextView fieldTotalpcs,
      @NonNull LinearLayout layoutMain, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.chkAutoprint = chkAutoprint;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.chkScanin = chkScanin;
    this.chkScaninstock = chkScaninstock;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldCode = fieldCode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldInputpcs = fieldInputpcs;
    this.fieldProductname = fieldProductname;
    this.fieldProducttype = fieldProducttype;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScanresult = fieldScanresult;
    this.fieldShopname = fieldShopname;
    this.fieldStatus = fieldStatus;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root view held since bind, which is the view to place on screen or in a
    // container.
    return rootView;
  }

  @NonNull
  public static RecallActivityPartScaninBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityPartScaninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching while still passing parent, so the root gets layout
    // parameters generated by parent but is not added yet; attaching happens separately below.
    View root = inflater.inflate(R.layout.recall_activity_part_scanin, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception comes after the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Finds views with findViewById, which searches rootView and its descendants. Only the first
   * missing view is reported: if both btn_print and field_status were absent, the exception would
   * name btn_print, and field_status would never be checked.
   */
  @NonNull
  public static RecallActivityPartScaninBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.activity_title;
      // Assigning findViewById's result to a typed local casts it, so a view with this id but an
      // unrelated type throws ClassCastException instead of reaching the null check; the same
      // holds for each lookup below.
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

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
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

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_autoprint;
      CheckBox chkAutoprint = rootView.findViewById(id);
      if (chkAutoprint == null) {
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

      id = R.id.chk_scanin;
      CheckBox chkScanin = rootView.findViewById(id);
      if (chkScanin == null) {
        break missingId;
      }

      id = R.id.chk_scaninstock;
      CheckBox chkScaninstock = rootView.findViewById(id);
      if (chkScaninstock == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_code;
      TextView fieldCode = rootView.findViewById(id);
      if (fieldCode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_inputpcs;
      TextView fieldInputpcs = rootView.findViewById(id);
      if (fieldInputpcs == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_producttype;
      TextView fieldProducttype = rootView.findViewById(id);
      if (fieldProducttype == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_shopname;
      TextView fieldShopname = rootView.findViewById(id);
      if (fieldShopname == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_suppliername;
      TextView fieldSuppliername = rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException here, after all the earlier lookups have already succeeded.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and layoutMain end up as the same object.
      return new RecallActivityPartScaninBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnPrint, btnReset, btnSave, btnSearch, chkAutoprint, chkAutosave, chkDelete,
          chkScanin, chkScaninstock, fieldAwbno, fieldBarcode, fieldCode, fieldCurrentpcs,
          fieldGoodscode, fieldInputpcs, fieldProductname, fieldProducttype, fieldScanbarcode,
          fieldScanresult, fieldShopname, fieldStatus, fieldSuppliercode, fieldSuppliername,
          fieldTotalpcs, layoutMain, spinnerBussiness, spinnerHouse);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable name of the form package:id/entry, for example one ending in id/btn_print.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with only some of its
    // views filled in.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
