/*
 * Gives typed access to the widgets of the recall_activity_part_cage_scanout layout through one
 * final field per view. Both inflate overloads create the tree and hand its root to bind, which
 * does all lookups and validation. bind checks the required ids one after another and stops at the
 * first that cannot be found, reporting its resource name. A successful bind fixes every
 * reference. Code that inflates the layout again needs a fresh binding to reach the new views.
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
 * bind is the only path to the private constructor, and it returns only after every lookup
 * succeeded. As a result, no public field of an instance is ever null.
 */
public final class RecallActivityPartCageScanoutBinding implements ViewBinding {
  /**
   * The root passed into bind, kept as a LinearLayout. layoutMain refers to this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Although named like a button, this field is declared as a TextView. Any TextView or subclass
   * carrying id btn_back satisfies bind.
   */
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
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkScanin;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldCode;

  @NonNull
  public final TextView fieldContainercode;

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

  @NonNull
  public final TextView fieldQty;

  /**
   * Unlike the display fields, this one is declared as an EditText. That gives callers an editable
   * text buffer through getText.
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
   * This field is filled from the root itself, not by an id lookup. So it always equals rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * The constructor assigns each argument to its field and validates nothing. Correctness depends
   * entirely on bind.
   */
  private RecallActivityPartCageScanoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnReset, @NonNull Button btnResetpcs, @NonNull Button btnSave,
      @NonNull CheckBox chkAutosave, @NonNull CheckBox chkDelete, @NonNull CheckBox chkScanin,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode, @NonNull TextView fieldBoxno,
      @NonNull TextView fieldCode, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldInputpcs, @NonNull TextView fieldProductname,
      @NonNull TextView fieldProducttype, @NonNull TextView fieldQty,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldShopname, @NonNull TextView fieldStatus,
      @NonNull TextView fieldSuppliercode, @NonNull TextView fieldSuppliername,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.chkScanin = chkScanin;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxno = fieldBoxno;
    this.fieldCode = fieldCode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldInputpcs = fieldInputpcs;
    this.fieldProductname = fieldProductname;
    this.fieldProducttype = fieldProducttype;
    this.fieldQty = fieldQty;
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

  /**
   * Returns the root captured by bind, as its LinearLayout type. It is the same view as layoutMain
   * on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment. Layout parameters come only from the XML root, and the
   * caller must add the view somewhere itself.
   */
  @NonNull
  public static RecallActivityPartCageScanoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attach false, so the parent affects only the root's layout parameters.
   * Attachment happens through the later addView call when attachToParent is true. That call needs
   * a non-null parent, or it throws a NullPointerException once the layout is already built.
   */
  @NonNull
  public static RecallActivityPartCageScanoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recall_activity_part_cage_scanout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order through rootView and its descendants, and the first absent id
   * ends the search. A later missing id is not reported in the same failure. A view found under an
   * expected id but of another class causes a ClassCastException at assignment, before any null
   * check.
   */
  @NonNull
  public static RecallActivityPartCageScanoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Each step stores its id before searching. That way, after an early break, id names exactly
      // the view that was not found.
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

      id = R.id.field_boxno;
      TextView fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_code;
      TextView fieldCode = rootView.findViewById(id);
      if (fieldCode == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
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

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // An id field_scanbarcode that resolves to a non-EditText view throws a ClassCastException
      // here instead of reaching the null check.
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

      // The root is taken as the main layout with a cast rather than a lookup. A root of another
      // class throws a ClassCastException at this point, before the spinners are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      // This is the last check. If it passes, all required views are present and the binding is
      // built.
      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      // The first argument casts rootView again, so the stored root and layoutMain are one object.
      return new RecallActivityPartCageScanoutBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnEnter, btnReset, btnResetpcs, btnSave, chkAutosave, chkDelete, chkScanin,
          fieldAwbno, fieldBarcode, fieldBoxno, fieldCode, fieldContainercode, fieldCurrentpcs,
          fieldGoodscode, fieldInputpcs, fieldProductname, fieldProducttype, fieldQty,
          fieldScanbarcode, fieldScanresult, fieldShopname, fieldStatus, fieldSuppliercode,
          fieldSuppliername, fieldTotalpcs, layoutMain, spinnerBussiness, spinnerHouse);
    }
    // The name has the "package:type/entry" form, for example "com.evlevia.staff:id/spinner_house"
    // when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the fixed prefix with the resolved resource name of the id that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
