/*
 * Wraps the inflated print-label form layout so callers reach its buttons, check boxes, text
 * fields, radio groups and spinner through typed final fields instead of repeated lookups. Either
 * inflate overload builds the view tree from R.layout.activity_print_label_factory and hands its
 * root to bind. bind finds every required child by id, checks that it is present and passes all of
 * them to the private constructor. The resulting object holds only references to views inside that
 * one tree and keeps no other state. Callers inflate or bind once, place getRoot in the window or
 * a parent, and then read fields such as btnPrint or fieldBarcode.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
import com.evlevia.staff.widget.FlowRadioGroup;

/**
 * Instances come only from bind, since the constructor is private, so every public field points at
 * a non-null view found in the same tree as rootView.
 */
public final class ActivityPrintLabelFactoryBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It must be a LinearLayout because bind casts it, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnDownloadData;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkAutomerge;

  @NonNull
  public final CheckBox chkAutoprint;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkNobarcode;

  @NonNull
  public final CheckBox chkPrintone;

  @NonNull
  public final TextView fieldAddressid;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldFdest;

  @NonNull
  public final EditText fieldFpno;

  @NonNull
  public final TextView fieldInputpcs;

  @NonNull
  public final EditText fieldPcs;

  @NonNull
  public final TextView fieldScanbarcode;

  @NonNull
  public final AutoCompleteTextView fieldSearch;

  @NonNull
  public final EditText fieldToname;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final EditText fieldVolume;

  @NonNull
  public final EditText fieldWeight;

  @NonNull
  public final AutoCompleteTextView fieldZfdest;

  @NonNull
  public final RadioGroup groupActionType;

  /**
   * FlowRadioGroup is the app's own widget type; bind only needs the view with id group_costtype
   * to be assignable to it, and the same holds for group_passget.
   */
  @NonNull
  public final FlowRadioGroup groupCosttype;

  @NonNull
  public final FlowRadioGroup groupPassget;

  /**
   * Not looked up by id: bind stores the root itself here, so layoutMain and getRoot refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final RadioButton rdoDelete;

  @NonNull
  public final RadioButton rdoReprint;

  @NonNull
  public final RadioButton rdoScan;

  @NonNull
  public final Spinner spinnerBusiness;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional and many share a type, for example six Buttons and six EditTexts, so
   * two swapped same-typed arguments would still compile but wire fields to the wrong views. The
   * order must match the call at the end of bind.
   */
  private ActivityPrintLabelFactoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConnect, @NonNull Button btnDownloadData, @NonNull Button btnPrint,
      @NonNull Button btnReset, @NonNull Button btnSave, @NonNull Button btnSearch,
      @NonNull CheckBox chkAutomerge, @NonNull CheckBox chkAutoprint, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkNobarcode, @NonNull CheckBox chkPrintone,
      @NonNull TextView fieldAddressid, @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldFdest, @NonNull EditText fieldFpno,
      @NonNull TextView fieldInputpcs, @NonNull EditText fieldPcs,
      @NonNull TextView fieldScanbarcode, @NonNull AutoCompleteTextView fieldSearch,
      @NonNull EditText fieldToname, @NonNull TextView fieldTotalpcs, @NonNull EditText fieldVolume,
      @NonNull EditText fieldWeight, @NonNull AutoCompleteTextView fieldZfdest,
      @NonNull RadioGroup groupActionType, @NonNull FlowRadioGroup groupCosttype,
      @NonNull FlowRadioGroup groupPassget, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout lineCenter, @NonNull RadioButton rdoDelete,
      @NonNull RadioButton rdoReprint, @NonNull RadioButton rdoScan, @NonNull Spinner spinnerBusiness,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnDownloadData = btnDownloadData;
    this.btnPrint = btnPrint;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.chkAutomerge = chkAutomerge;
    this.chkAutoprint = chkAutoprint;
    this.chkAutosave = chkAutosave;
    this.chkNobarcode = chkNobarcode;
    this.chkPrintone = chkPrintone;
    this.fieldAddressid = fieldAddressid;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdest = fieldFdest;
    this.fieldFpno = fieldFpno;
    this.fieldInputpcs = fieldInputpcs;
    this.fieldPcs = fieldPcs;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldSearch = fieldSearch;
    this.fieldToname = fieldToname;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.fieldZfdest = fieldZfdest;
    this.groupActionType = groupActionType;
    this.groupCosttype = groupCosttype;
    this.groupPassget = groupPassget;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.rdoDelete = rdoDelete;
    this.rdoReprint = rdoReprint;
    this.rdoScan = rdoScan;
    this.spinnerBusiness = spinnerBusiness;
    this.title = title;
  }

  /**
   * Returns the LinearLayout that bind received. Callers add it to a window or parent themselves
   * unless inflate already attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityPrintLabelFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintLabelFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the call returns the layout's own root rather than parent. A non-null
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_print_label_factory, parent, false);
    // Attaching is done by hand here. Passing attachToParent as true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the tree is
    // already inside parent.
    return bind(root);
  }

  /**
   * Each lookup uses findViewById, which returns the first view with that id found in a search of
   * rootView and its descendants. If that view's type differs from the local variable's type, the
   * assignment fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityPrintLabelFactoryBinding bind(@NonNull View rootView) {
    // Holds the resource id of the most recent lookup, so after a break it names the view that was
    // not found.
    int id;
    // Any missing view breaks out of this labelled block to the error path below, skipping the
    // return. Lookups run in this fixed order, so when several ids are absent only the first is
    // reported; if both btn_print and title are missing, the message names btn_print.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_downloadData;
      Button btnDownloadData = rootView.findViewById(id);
      if (btnDownloadData == null) {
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

      id = R.id.chk_automerge;
      CheckBox chkAutomerge = rootView.findViewById(id);
      if (chkAutomerge == null) {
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

      id = R.id.chk_nobarcode;
      CheckBox chkNobarcode = rootView.findViewById(id);
      if (chkNobarcode == null) {
        break missingId;
      }

      id = R.id.chk_printone;
      CheckBox chkPrintone = rootView.findViewById(id);
      if (chkPrintone == null) {
        break missingId;
      }

      id = R.id.field_addressid;
      TextView fieldAddressid = rootView.findViewById(id);
      if (fieldAddressid == null) {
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

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      EditText fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_fpno;
      EditText fieldFpno = rootView.findViewById(id);
      if (fieldFpno == null) {
        break missingId;
      }

      id = R.id.field_inputpcs;
      TextView fieldInputpcs = rootView.findViewById(id);
      if (fieldInputpcs == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      EditText fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      TextView fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_search;
      AutoCompleteTextView fieldSearch = rootView.findViewById(id);
      if (fieldSearch == null) {
        break missingId;
      }

      id = R.id.field_toname;
      EditText fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // This resource id is spelled field_Volume, with a capital letter, unlike the neighbouring
      // field_ ids, and the layout must use the same spelling.
      id = R.id.field_Volume;
      EditText fieldVolume = rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      id = R.id.field_weight;
      EditText fieldWeight = rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      AutoCompleteTextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      id = R.id.group_action_type;
      RadioGroup groupActionType = rootView.findViewById(id);
      if (groupActionType == null) {
        break missingId;
      }

      id = R.id.group_costtype;
      FlowRadioGroup groupCosttype = rootView.findViewById(id);
      if (groupCosttype == null) {
        break missingId;
      }

      id = R.id.group_passget;
      FlowRadioGroup groupPassget = rootView.findViewById(id);
      if (groupPassget == null) {
        break missingId;
      }

      // This is a cast, not a lookup. It throws ClassCastException if the layout root is not a
      // LinearLayout, before any later id is checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.rdo_delete;
      RadioButton rdoDelete = rootView.findViewById(id);
      if (rdoDelete == null) {
        break missingId;
      }

      id = R.id.rdo_reprint;
      RadioButton rdoReprint = rootView.findViewById(id);
      if (rdoReprint == null) {
        break missingId;
      }

      id = R.id.rdo_scan;
      RadioButton rdoScan = rootView.findViewById(id);
      if (rdoScan == null) {
        break missingId;
      }

      id = R.id.spinner_business;
      Spinner spinnerBusiness = rootView.findViewById(id);
      if (spinnerBusiness == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. rootView is cast again and also passed as
      // layoutMain, so both names refer to one object.
      return new ActivityPrintLabelFactoryBinding((LinearLayout) rootView, btnConnect,
          btnDownloadData, btnPrint, btnReset, btnSave, btnSearch, chkAutomerge, chkAutoprint,
          chkAutosave, chkNobarcode, chkPrintone, fieldAddressid, fieldAwbno, fieldBarcode,
          fieldCurrentpcs, fieldFdest, fieldFpno, fieldInputpcs, fieldPcs, fieldScanbarcode,
          fieldSearch, fieldToname, fieldTotalpcs, fieldVolume, fieldWeight, fieldZfdest,
          groupActionType, groupCosttype, groupPassget, layoutMain, lineCenter, rdoDelete,
          rdoReprint, rdoScan, spinnerBusiness, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For an
    // id these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception carrying the resource name, never as a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
