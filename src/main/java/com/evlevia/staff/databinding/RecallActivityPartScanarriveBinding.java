/*
 * Gives typed, non-null references to the views of the recall_activity_part_scanarrive layout:
 * title and back controls, a set of action buttons, option checkboxes, a scan input, many read-out
 * text fields and a spinner. Either inflate method builds the layout and hands its root to bind.
 * bind finds every required view by id in a fixed order and constructs the binding only when all
 * are present. The first absent view stops binding with a NullPointerException naming that
 * resource. The root must be a LinearLayout, and it is exposed both through getRoot and as
 * layoutMain.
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

public final class RecallActivityPartScanarriveBinding implements ViewBinding {
  /**
   * This is held privately and returned by getRoot; bind stores the same object in layoutMain.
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
  public final Button btnEnter;

  @NonNull
  public final Button btnNewbox;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnReplay;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  /**
   * chkAutoprint, chkAutosave, chkDelete and chkScanin are typed as CheckBox, so isChecked and
   * setChecked are available without a cast.
   */
  @NonNull
  public final CheckBox chkAutoprint;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkScanin;

  @NonNull
  public final TextView fieldAwbBarcode;

  @NonNull
  public final TextView fieldAwbno;

  /**
   * field_barcode is typed as TextView here but as EditText in the product search binding; the
   * only EditText in this binding is fieldScanbarcode.
   */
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

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerBussiness;

  /**
   * Only bind calls this constructor, after all lookups succeed, so every stored reference is
   * non-null; it only copies its arguments into the final fields.
   */
  private RecallActivityPartScanarriveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnEnter, @NonNull Button btnNewbox, @NonNull Button btnPrint,
      @NonNull Button btnReplay, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull CheckBox chkAutoprint, @NonNull CheckBox chkAutosave, @NonNull CheckBox chkDelete,
      @NonNull CheckBox chkScanin, @NonNull TextView fieldAwbBarcode, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBoxno, @NonNull TextView fieldCode,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldInputpcs,
      @NonNull TextView fieldProductname, @NonNull TextView fieldProducttype,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldShopname, @NonNull TextView fieldStatus,
      @NonNull TextView fieldSuppliercode, @NonNull TextView fieldSuppliername,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain,
      @NonNull Spinner spinnerBussiness) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnEnter = btnEnter;
    this.btnNewbox = btnNewbox;
    this.btnPrint = btnPrint;
    this.btnReplay = btnReplay;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkAutoprint = chkAutoprint;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.chkScanin = chkScanin;
    this.fieldAwbBarcode = fieldAwbBarcode;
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
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScanresult = fieldScanresult;
    this.fieldShopname = fieldShopname;
    this.fieldStatus = fieldStatus;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.spinnerBussiness = spinnerBussiness;
  }

  /**
   * Returns the top of the bound tree for a caller to display or add to a container; it is the
   * same LinearLayout bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no container layout params and the
   * caller must place it.
   */
  @NonNull
  public static RecallActivityPartScanarriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is passed to
   * parent.addView.
   */
  @NonNull
  public static RecallActivityPartScanarriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind needs. Parent is still passed so the root's layout params match that
    // container.
    View root = inflater.inflate(R.layout.recall_activity_part_scanarrive, parent, false);
    // Adding the view here, after inflation, keeps the returned binding tied to the new root
    // rather than to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallActivityPartScanarriveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A break from this labeled block skips the constructor call and goes straight to the throw,
    // with id still set to the id that was not found.
    missingId: {
      id = R.id.activity_title;
      // A view found with this id but of an incompatible type fails this cast with
      // ClassCastException, not with the missing-view error.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, and the product search binding also looks
      // up activity_title and btn_back. If its root were bound here, the lookups would pass those
      // two and break at this step, unless that tree also holds btn_connect.
      id = R.id.btn_connect;
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = (Button) rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_newbox;
      Button btnNewbox = (Button) rootView.findViewById(id);
      if (btnNewbox == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = (Button) rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_replay;
      Button btnReplay = (Button) rootView.findViewById(id);
      if (btnReplay == null) {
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

      id = R.id.chk_autoprint;
      CheckBox chkAutoprint = (CheckBox) rootView.findViewById(id);
      if (chkAutoprint == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = (CheckBox) rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      // If chk_delete and field_status are both absent, the block breaks here, id keeps
      // R.id.chk_delete, and field_status is never searched for.
      id = R.id.chk_delete;
      CheckBox chkDelete = (CheckBox) rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.chk_scanin;
      CheckBox chkScanin = (CheckBox) rootView.findViewById(id);
      if (chkScanin == null) {
        break missingId;
      }

      id = R.id.field_awb_barcode;
      TextView fieldAwbBarcode = (TextView) rootView.findViewById(id);
      if (fieldAwbBarcode == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = (TextView) rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      TextView fieldBoxno = (TextView) rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_code;
      TextView fieldCode = (TextView) rootView.findViewById(id);
      if (fieldCode == null) {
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

      id = R.id.field_inputpcs;
      TextView fieldInputpcs = (TextView) rootView.findViewById(id);
      if (fieldInputpcs == null) {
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
      // This is the only lookup in this binding cast to EditText; a view with this id that is a
      // plain TextView throws ClassCastException here.
      EditText fieldScanbarcode = (EditText) rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_shopname;
      TextView fieldShopname = (TextView) rootView.findViewById(id);
      if (fieldShopname == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = (TextView) rootView.findViewById(id);
      if (fieldStatus == null) {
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

      // The root itself is used as layoutMain without a lookup, so this step cannot break the
      // block and id stays at R.id.field_totalpcs. A root that is not a LinearLayout throws
      // ClassCastException here, after all earlier lookups succeeded.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      // This is reached only once every lookup has returned a view; the root is cast again for the
      // private rootView field and passed a second time as layoutMain.
      return new RecallActivityPartScanarriveBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnConnect, btnEnter, btnNewbox, btnPrint, btnReplay, btnReset, btnSave,
          chkAutoprint, chkAutosave, chkDelete, chkScanin, fieldAwbBarcode, fieldAwbno, fieldBarcode,
          fieldBoxno, fieldCode, fieldContainercode, fieldCurrentpcs, fieldGoodscode, fieldInputpcs,
          fieldProductname, fieldProducttype, fieldScanbarcode, fieldScanresult, fieldShopname,
          fieldStatus, fieldSuppliercode, fieldSuppliername, fieldTotalpcs, layoutMain,
          spinnerBussiness);
    }
    // Lookups stop at the first null, so when several views are missing only the earliest in this
    // order is named. An example is "com.evlevia.staff:id/btn_connect".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so callers
    // that handle an absent view must catch that type; a wrongly typed view fails earlier with
    // ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
