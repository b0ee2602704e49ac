/*
 * Binds a scanning screen's layout to typed, final references for each view that callers use, so
 * lookups and casts happen once and not at each use. Control flows one way: either inflate method
 * builds the tree from R.layout.recall_activity_part_cage_scan, optionally attaches it to a
 * parent, then hands the root to bind. bind finds each required id under that root, casts it to
 * its field type and passes all results to the private constructor. If any required id is absent,
 * no instance is created; a NullPointerException naming that id is thrown instead. Instances share
 * no state beyond the view tree they point into.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * Implementing ViewBinding requires getRoot. Every field is final and non-null once the
 * constructor returns, so code holding an instance can read any view without null checks. The
 * views themselves are still live Android widgets, so the usual main-thread rule for touching them
 * applies.
 */
public final class RecallActivityPartCageScanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind passes the same root object here and to
   * layoutMain, so the two always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView rather than Button, so bind casts it to TextView. A layout that declares
   * this id as a Button still binds, because Button extends TextView, but only TextView methods
   * are reachable through this field.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnBoxRepint;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnNewbox;

  @NonNull
  public final Button btnNewboxSave;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnReplay;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnScanRpt;

  @NonNull
  public final CheckBox chkAbnormal;

  @NonNull
  public final CheckBox chkAutoprint;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkMergebox;

  @NonNull
  public final CheckBox chkNoawbbarcode;

  @NonNull
  public final CheckBox chkScanin;

  /**
   * The field* views are declared as TextView, except fieldScanbarcode. By the same subclass rule,
   * a layout entry that is an EditText or Button under one of these ids still casts to TextView
   * without error.
   */
  @NonNull
  public final TextView fieldAwbBarcode;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldBoxnoLarge;

  @NonNull
  public final TextView fieldBoxnoMid;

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

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtyLarge;

  @NonNull
  public final TextView fieldQtyMid;

  @NonNull
  public final TextView fieldRecalldate;

  /**
   * The only field declared as EditText. If the layout defines this id as a plain TextView, the
   * cast in bind throws ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldShopname;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * bind fetches the four rdoType* buttons straight from the root, not through either group.
   * Nothing here checks which RadioGroup each button sits in.
   */
  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final RadioGroup groupType2;

  @NonNull
  public final LinearLayout layoutAwbno;

  @NonNull
  public final LinearLayout layoutBoxLarge;

  @NonNull
  public final LinearLayout layoutBoxMid;

  /**
   * Not found by id. bind assigns the root view itself, so this is the same object getRoot
   * returns, and it needs no null check.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNewbox;

  @NonNull
  public final RadioButton rdoType0;

  @NonNull
  public final RadioButton rdoType1;

  @NonNull
  public final RadioButton rdoType20;

  @NonNull
  public final RadioButton rdoType21;

  /**
   * Nothing in this class sets an adapter or a selection on either spinner, checks a box, or sets
   * any text. All view state comes from the layout or from the caller after binding.
   */
  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * Private, so bind is the only way to create an instance. Arguments are positional, so two
   * swapped views of the same type, such as btnSave and btnReset, would still compile but bind
   * each field to the wrong widget.
   */
  private RecallActivityPartCageScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnBoxRepint,
      @NonNull Button btnConnect, @NonNull Button btnEnter, @NonNull Button btnNewbox,
      @NonNull Button btnNewboxSave, @NonNull Button btnPrint, @NonNull Button btnReplay,
      @NonNull Button btnReset, @NonNull Button btnResetpcs, @NonNull Button btnSave,
      @NonNull Button btnScanRpt, @NonNull CheckBox chkAbnormal, @NonNull CheckBox chkAutoprint,
      @NonNull CheckBox chkAutosave, @NonNull CheckBox chkDelete, @NonNull CheckBox chkMergebox,
      @NonNull CheckBox chkNoawbbarcode, @NonNull CheckBox chkScanin, @NonNull TextView fieldAwbBarcode,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode, @NonNull TextView fieldBoxno,
      @NonNull TextView fieldBoxnoLarge, @NonNull TextView fieldBoxnoMid, @NonNull TextView fieldCode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldInputpcs, @NonNull TextView fieldProductname,
      @NonNull TextView fieldProducttype, @NonNull TextView fieldQty, @NonNull TextView fieldQtyLarge,
      @NonNull TextView fieldQtyMid, @NonNull TextView fieldRecalldate,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldShopname, @NonNull TextView fieldSuppliercode,
      @NonNull TextView fieldSuppliername, @NonNull TextView fieldTotalpcs,
      @NonNull RadioGroup groupType, @NonNull RadioGroup groupType2,
      @NonNull LinearLayout layoutAwbno, @NonNull LinearLayout layoutBoxLarge,
      @NonNull LinearLayout layoutBoxMid, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutNewbox, @NonNull RadioButton rdoType0,
      @NonNull RadioButton rdoType1, @NonNull RadioButton rdoType20,
      @NonNull RadioButton rdoType21, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse) {
    // Stored apart from layoutMain even though bind supplies the same LinearLayout for both
    // parameters.
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnBoxRepint = btnBoxRepint;
    this.btnConnect = btnConnect;
    this.btnEnter = btnEnter;
    this.btnNewbox = btnNewbox;
    this.btnNewboxSave = btnNewboxSave;
    this.btnPrint = btnPrint;
    this.btnReplay = btnReplay;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.btnScanRpt = btnScanRpt;
    this.chkAbnormal = chkAbnormal;
    this.chkAutoprint = chkAutoprint;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.chkMergebox = chkMergebox;
    this.chkNoawbbarcode = chkNoawbbarcode;
    this.chkScanin = chkScanin;
    this.fieldAwbBarcode = fieldAwbBarcode;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxno = fieldBoxno;
    this.fieldBoxnoLarge = fieldBoxnoLarge;
    this.fieldBoxnoMid = fieldBoxnoMid;
    this.fieldCode = fieldCode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldInputpcs = fieldInputpcs;
    this.fieldProductname = fieldProductname;
    this.fieldProducttype = fieldProducttype;
    this.fieldQty = fieldQty;
    this.fieldQtyLarge = fieldQtyLarge;
    this.fieldQtyMid = fieldQtyMid;
    this.fieldRecalldate = fieldRecalldate;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScanresult = fieldScanresult;
    this.fieldShopname = fieldShopname;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.fieldTotalpcs = fieldTotalpcs;
    this.groupType = groupType;
    this.groupType2 = groupType2;
    this.layoutAwbno = layoutAwbno;
    this.layoutBoxLarge = layoutBoxLarge;
    this.layoutBoxMid = layoutBoxMid;
    this.layoutMain = layoutMain;
    this.layoutNewbox = layoutNewbox;
    this.rdoType0 = rdoType0;
    this.rdoType1 = rdoType1;
    this.rdoType20 = rdoType20;
    this.rdoType21 = rdoType21;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's concrete
   * type without a cast. The result is the same object as layoutMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallActivityPartCageScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to resolve against, so
    // LayoutInflater drops them. Attaching the root is left entirely to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityPartCageScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would then cast the wrong view. The parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.recall_activity_part_cage_scan, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on the parent, so lookups stay inside this layout even
    // after attaching. Views with the same ids elsewhere in the parent cannot be picked up.
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere. rootView must itself be a LinearLayout, or the casts for
   * layoutMain and the constructor's root throw ClassCastException. findViewById searches rootView
   * and all of its descendants.
   */
  @NonNull
  public static RecallActivityPartCageScanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The success path returns from inside this labelled block, so control reaches the code after
    // it only through a break. At that point id still holds the one lookup that failed, because
    // each id is assigned just before its own lookup.
    missingId: {
      id = R.id.activity_title;
      // Each cast checks type, not just presence. A view found under the right id but of an
      // unrelated class throws ClassCastException at once, and that case never reaches the
      // missing-id message.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_box_repint;
      Button btnBoxRepint = (Button) rootView.findViewById(id);
      if (btnBoxRepint == null) {
        break missingId;
      }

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

      id = R.id.btn_newbox_save;
      Button btnNewboxSave = (Button) rootView.findViewById(id);
      if (btnNewboxSave == null) {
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

      id = R.id.btn_resetpcs;
      Button btnResetpcs = (Button) rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_scan_rpt;
      Button btnScanRpt = (Button) rootView.findViewById(id);
      if (btnScanRpt == null) {
        break missingId;
      }

      id = R.id.chk_abnormal;
      CheckBox chkAbnormal = (CheckBox) rootView.findViewById(id);
      if (chkAbnormal == null) {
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

      id = R.id.chk_delete;
      CheckBox chkDelete = (CheckBox) rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.chk_mergebox;
      CheckBox chkMergebox = (CheckBox) rootView.findViewById(id);
      if (chkMergebox == null) {
        break missingId;
      }

      id = R.id.chk_noawbbarcode;
      CheckBox chkNoawbbarcode = (CheckBox) rootView.findViewById(id);
      if (chkNoawbbarcode == null) {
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

      id = R.id.field_boxno_large;
      TextView fieldBoxnoLarge = (TextView) rootView.findViewById(id);
      if (fieldBoxnoLarge == null) {
        break missingId;
      }

      id = R.id.field_boxno_mid;
      TextView fieldBoxnoMid = (TextView) rootView.findViewById(id);
      if (fieldBoxnoMid == null) {
        break missingId;
      }

      id = R.id.field_code;
      TextView fieldCode = (TextView) rootView.findViewById(id);
      if (fieldCode == null) {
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

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_large;
      TextView fieldQtyLarge = (TextView) rootView.findViewById(id);
      if (fieldQtyLarge == null) {
        break missingId;
      }

      id = R.id.field_qty_mid;
      TextView fieldQtyMid = (TextView) rootView.findViewById(id);
      if (fieldQtyMid == null) {
        break missingId;
      }

      id = R.id.field_recalldate;
      TextView fieldRecalldate = (TextView) rootView.findViewById(id);
      if (fieldRecalldate == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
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

      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.group_type2;
      RadioGroup groupType2 = (RadioGroup) rootView.findViewById(id);
      if (groupType2 == null) {
        break missingId;
      }

      id = R.id.layout_awbno;
      LinearLayout layoutAwbno = (LinearLayout) rootView.findViewById(id);
      if (layoutAwbno == null) {
        break missingId;
      }

      id = R.id.layout_box_large;
      LinearLayout layoutBoxLarge = (LinearLayout) rootView.findViewById(id);
      if (layoutBoxLarge == null) {
        break missingId;
      }

      id = R.id.layout_box_mid;
      LinearLayout layoutBoxMid = (LinearLayout) rootView.findViewById(id);
      if (layoutBoxMid == null) {
        break missingId;
      }

      // Taken from the parameter without findViewById or a null check, because the root is by
      // definition present. It sits in the same sequence as the looked-up views, but it can never
      // be the reported missing id.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // The order of these lookups decides which id is reported when several are missing. For
      // example, if both btn_save and chk_delete are absent, btn_save is named, because its check
      // runs first and the break skips every later lookup.
      id = R.id.layout_newbox;
      LinearLayout layoutNewbox = (LinearLayout) rootView.findViewById(id);
      if (layoutNewbox == null) {
        break missingId;
      }

      id = R.id.rdo_type_0;
      RadioButton rdoType0 = (RadioButton) rootView.findViewById(id);
      if (rdoType0 == null) {
        break missingId;
      }

      id = R.id.rdo_type_1;
      RadioButton rdoType1 = (RadioButton) rootView.findViewById(id);
      if (rdoType1 == null) {
        break missingId;
      }

      id = R.id.rdo_type2_0;
      RadioButton rdoType20 = (RadioButton) rootView.findViewById(id);
      if (rdoType20 == null) {
        break missingId;
      }

      id = R.id.rdo_type2_1;
      RadioButton rdoType21 = (RadioButton) rootView.findViewById(id);
      if (rdoType21 == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = (Spinner) rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The root is cast to LinearLayout
      // again here for the private rootView parameter, alongside the separate layoutMain local.
      return new RecallActivityPartCageScanBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnBoxRepint, btnConnect, btnEnter, btnNewbox, btnNewboxSave, btnPrint, btnReplay,
          btnReset, btnResetpcs, btnSave, btnScanRpt, chkAbnormal, chkAutoprint, chkAutosave,
          chkDelete, chkMergebox, chkNoawbbarcode, chkScanin, fieldAwbBarcode, fieldAwbno,
          fieldBarcode, fieldBoxno, fieldBoxnoLarge, fieldBoxnoMid, fieldCode, fieldCurrentpcs,
          fieldGoodscode, fieldInputpcs, fieldProductname, fieldProducttype, fieldQty, fieldQtyLarge,
          fieldQtyMid, fieldRecalldate, fieldScanbarcode, fieldScanresult, fieldShopname,
          fieldSuppliercode, fieldSuppliername, fieldTotalpcs, groupType, groupType2, layoutAwbno,
          layoutBoxLarge, layoutBoxMid, layoutMain, layoutNewbox, rdoType0, rdoType1, rdoType20,
          rdoType21, spinnerBussiness, spinnerHouse);
    }
    // Resources.getResourceName returns a qualified name of the form package:type/entry. A missing
    // btn_reset therefore yields a name ending in id/btn_reset, which points straight at the
    // layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers cannot tell a missing view from other null errors
    // by type alone. Only the message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
