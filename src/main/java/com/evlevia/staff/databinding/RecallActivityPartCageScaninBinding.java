/*
 * Connects the views of the recall_activity_part_cage_scanin layout to typed fields, so callers
 * can reach each widget without looking it up by id themselves. Both inflate methods build the
 * view tree and pass its root to bind. bind then finds every required id under that root in a
 * fixed order, or throws as soon as one is absent. A finished instance holds only final
 * references. It therefore reflects the views that existed at bind time, and inflating or binding
 * again yields a new, separate object.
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
 * The constructor is private, so instances come only from bind, directly or through inflate. bind
 * has already checked every lookup for null, so each public field here is non-null for the whole
 * life of the object.
 */
public final class RecallActivityPartCageScaninBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout. It is the same object stored in
   * layoutMain, so changes made through either field affect one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * The field is typed as TextView despite its name. The view with id btn_back therefore only has
   * to be a TextView or a subclass of it, such as a Button.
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
  public final CheckBox chkAutoContainer;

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
   * This field is declared as an EditText, not a plain TextView. A caller can read and change
   * typed input through the Editable that getText returns.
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
   * bind does not look this up by id. It is rootView cast to LinearLayout, so the layout's root
   * element must itself be a LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * The constructor only stores its arguments and does no checks of its own. It relies on bind
   * having rejected null lookups and a root that is not a LinearLayout.
   */
  private RecallActivityPartCageScaninBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnReset, @NonNull Button btnResetpcs, @NonNull Button btnSave,
      @NonNull CheckBox chkAutoContainer, @NonNull CheckBox chkAutosave, @NonNull CheckBox chkDelete,
      @NonNull CheckBox chkScanin, @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldBoxno, @NonNull TextView fieldCode, @NonNull TextView fieldContainercode,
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
    this.chkAutoContainer = chkAutoContainer;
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
   * Returns the root stored at bind time, typed as LinearLayout. Every call returns that same
   * object, identical to layoutMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater has no container to take layout parameters from. The
   * root keeps only what its own XML declares, and it is left unattached.
   */
  @NonNull
  public static RecallActivityPartCageScaninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, even when a parent is given. The
   * parent still supplies layout parameters for the root, and the explicit addView attaches it
   * only when asked. If attachToParent is true, parent must not be null, or addView throws a
   * NullPointerException after inflation. Either way the result goes through bind, so a layout
   * missing any required id fails here too.
   */
  @NonNull
  public static RecallActivityPartCageScaninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recall_activity_part_cage_scanin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and all its descendants. When several ids are absent, only
   * the first one in this sequence is reported. If a view exists but has the wrong class, the
   * implicit cast on assignment throws a ClassCastException, not the NullPointerException at the
   * end.
   */
  @NonNull
  public static RecallActivityPartCageScaninBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup. When the block is left early, it holds the id that
      // failed; for example, a missing btn_enter leaves id equal to R.id.btn_enter.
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

      id = R.id.chk_auto_container;
      CheckBox chkAutoContainer = rootView.findViewById(id);
      if (chkAutoContainer == null) {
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

      // If the view with id field_scanbarcode is only a TextView, this assignment fails with a
      // ClassCastException. The null check below does not catch that case.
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

      // There is no null check here because rootView is annotated @NonNull. If the root is not a
      // LinearLayout, this cast throws a ClassCastException before the two spinner lookups are
      // tried.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      // This is the final lookup. Passing it means every required view was found, and control
      // reaches the return instead of the throw.
      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView argument, so that argument and layoutMain
      // are the same reference.
      return new RecallActivityPartCageScaninBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnEnter, btnReset, btnResetpcs, btnSave, chkAutoContainer, chkAutosave,
          chkDelete, chkScanin, fieldAwbno, fieldBarcode, fieldBoxno, fieldCode, fieldContainercode,
          fieldCurrentpcs, fieldGoodscode, fieldInputpcs, fieldProductname, fieldProducttype,
          fieldQty, fieldScanbarcode, fieldScanresult, fieldShopname, fieldStatus, fieldSuppliercode,
          fieldSuppliername, fieldTotalpcs, layoutMain, spinnerBussiness, spinnerHouse);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.evlevia.staff:id/btn_save" when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the first failed id, joined to the fixed prefix.
    // Code that catches it can tell which entry the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
