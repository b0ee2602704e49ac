/*
 * Gives typed access to the print-label screen's views. inflate builds the tree from
 * R.layout.logistic_activity_print_label and passes its root to bind, which looks up each required
 * view by id in a fixed order. If every lookup succeeds, bind hands them all to the private
 * constructor and the object keeps them as final fields. The first lookup that returns null ends
 * the search, and bind throws a NullPointerException carrying that view's resource name. The root
 * view doubles as layoutMain, so those two fields point at the same LinearLayout.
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

public final class LogisticActivityPrintLabelBinding implements ViewBinding {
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
  public final CheckBox chkAutofayun;

  @NonNull
  public final CheckBox chkAutoprint;

  @NonNull
  public final CheckBox chkNobarcode;

  @NonNull
  public final CheckBox chkPrintone;

  @NonNull
  public final TextView fieldAddressid;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final EditText fieldAwbnoclient;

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
  public final EditText fieldRange;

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
   * FlowRadioGroup is the app's own widget from com.evlevia.staff.widget, held here under that
   * type rather than as a plain RadioGroup.
   */
  @NonNull
  public final FlowRadioGroup groupCosttype;

  @NonNull
  public final FlowRadioGroup groupPassget;

  @NonNull
  public final RadioGroup groupRangeType;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutPrintRange;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final RadioButton rdoNew;

  @NonNull
  public final RadioButton rdoPrintRange;

  @NonNull
  public final RadioButton rdoPrintall;

  @NonNull
  public final RadioButton rdoReprint;

  @NonNull
  public final Spinner spinnerBusiness;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind once every lookup has returned a view, so no field is ever null; it
   * stores the references in the order bind passes them.
   */
  private LogisticActivityPrintLabelBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConnect, @NonNull Button btnDownloadData, @NonNull Button btnPrint,
      @NonNull Button btnReset, @NonNull Button btnSave, @NonNull CheckBox chkAutofayun,
      @NonNull CheckBox chkAutoprint, @NonNull CheckBox chkNobarcode, @NonNull CheckBox chkPrintone,
      @NonNull TextView fieldAddressid, @NonNull TextView fieldAwbno,
      @NonNull EditText fieldAwbnoclient, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldFdest, @NonNull EditText fieldFpno,
      @NonNull TextView fieldInputpcs, @NonNull EditText fieldPcs, @NonNull EditText fieldRange,
      @NonNull AutoCompleteTextView fieldSearch, @NonNull EditText fieldToname,
      @NonNull TextView fieldTotalpcs, @NonNull EditText fieldVolume, @NonNull EditText fieldWeight,
      @NonNull AutoCompleteTextView fieldZfdest, @NonNull RadioGroup groupActionType,
      @NonNull FlowRadioGroup groupCosttype, @NonNull FlowRadioGroup groupPassget,
      @NonNull RadioGroup groupRangeType, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutPrintRange, @NonNull LinearLayout lineCenter,
      @NonNull RadioButton rdoNew, @NonNull RadioButton rdoPrintRange,
      @NonNull RadioButton rdoPrintall, @NonNull RadioButton rdoReprint,
      @NonNull Spinner spinnerBusiness, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnDownloadData = btnDownloadData;
    this.btnPrint = btnPrint;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkAutofayun = chkAutofayun;
    this.chkAutoprint = chkAutoprint;
    this.chkNobarcode = chkNobarcode;
    this.chkPrintone = chkPrintone;
    this.fieldAddressid = fieldAddressid;
    this.fieldAwbno = fieldAwbno;
    this.fieldAwbnoclient = fieldAwbnoclient;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdest = fieldFdest;
    this.fieldFpno = fieldFpno;
    this.fieldInputpcs = fieldInputpcs;
    this.fieldPcs = fieldPcs;
    this.fieldRange = fieldRange;
    this.fieldSearch = fieldSearch;
    this.fieldToname = fieldToname;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.fieldZfdest = fieldZfdest;
    this.groupActionType = groupActionType;
    this.groupCosttype = groupCosttype;
    this.groupPassget = groupPassget;
    this.groupRangeType = groupRangeType;
    this.layoutMain = layoutMain;
    this.layoutPrintRange = layoutPrintRange;
    this.lineCenter = lineCenter;
    this.rdoNew = rdoNew;
    this.rdoPrintRange = rdoPrintRange;
    this.rdoPrintall = rdoPrintall;
    this.rdoReprint = rdoReprint;
    this.spinnerBusiness = spinnerBusiness;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticActivityPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticActivityPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the root. The addView below attaches it, so attachToParent true requires a non-null parent,
    // and the view is attached before bind checks it.
    View root = inflater.inflate(R.layout.logistic_activity_print_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticActivityPrintLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so at a break id still names the missing view.
    // Reaching the end of the block means all views were found and the method returns, so the code
    // after the block runs only on a miss.
    missingId: {
      // Lookups run in the order of the constructor's parameters, and with several views missing
      // only the first in that order is reported. For example, if btn_connect is present and both
      // btn_print and title are absent, the message names btn_print.
      id = R.id.btn_connect;
      // findViewById searches the whole subtree under rootView, not only its direct children. If
      // the view under an id is not of the declared type, this assignment throws
      // ClassCastException instead of taking the missing-id path.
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

      id = R.id.chk_autofayun;
      CheckBox chkAutofayun = rootView.findViewById(id);
      if (chkAutofayun == null) {
        break missingId;
      }

      id = R.id.chk_autoprint;
      CheckBox chkAutoprint = rootView.findViewById(id);
      if (chkAutoprint == null) {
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

      // Some field_ ids are bound as plain TextView and others as EditText; the declared type must
      // match the widget in the layout, or the assignment fails as above.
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

      id = R.id.field_awbnoclient;
      EditText fieldAwbnoclient = rootView.findViewById(id);
      if (fieldAwbnoclient == null) {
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

      id = R.id.field_range;
      EditText fieldRange = rootView.findViewById(id);
      if (fieldRange == null) {
        break missingId;
      }

      id = R.id.field_search;
      // AutoCompleteTextView is a subclass of EditText, so the two autocomplete fields also take
      // text input like the EditText fields.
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
      // The two FlowRadioGroup lookups need the layout to hold that custom widget under these ids;
      // a plain RadioGroup there would fail the assignment.
      FlowRadioGroup groupCosttype = rootView.findViewById(id);
      if (groupCosttype == null) {
        break missingId;
      }

      id = R.id.group_passget;
      FlowRadioGroup groupPassget = rootView.findViewById(id);
      if (groupPassget == null) {
        break missingId;
      }

      id = R.id.group_range_type;
      RadioGroup groupRangeType = rootView.findViewById(id);
      if (groupRangeType == null) {
        break missingId;
      }

      // There is no lookup and no null check for layoutMain: the root itself is used, and the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_print_range;
      LinearLayout layoutPrintRange = rootView.findViewById(id);
      if (layoutPrintRange == null) {
        break missingId;
      }

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.rdo_new;
      RadioButton rdoNew = rootView.findViewById(id);
      if (rdoNew == null) {
        break missingId;
      }

      id = R.id.rdo_print_range;
      RadioButton rdoPrintRange = rootView.findViewById(id);
      if (rdoPrintRange == null) {
        break missingId;
      }

      id = R.id.rdo_printall;
      RadioButton rdoPrintall = rootView.findViewById(id);
      if (rdoPrintall == null) {
        break missingId;
      }

      id = R.id.rdo_reprint;
      RadioButton rdoReprint = rootView.findViewById(id);
      if (rdoReprint == null) {
        break missingId;
      }

      id = R.id.spinner_business;
      Spinner spinnerBusiness = rootView.findViewById(id);
      if (spinnerBusiness == null) {
        break missingId;
      }

      // title is looked up last, so its absence is reported only when every earlier view was
      // found.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast repeats the one made for layoutMain, so by this point it cannot fail; the
      // constructor receives rootView twice, as root and as layoutMain.
      return new LogisticActivityPrintLabelBinding((LinearLayout) rootView, btnConnect,
          btnDownloadData, btnPrint, btnReset, btnSave, chkAutofayun, chkAutoprint, chkNobarcode,
          chkPrintone, fieldAddressid, fieldAwbno, fieldAwbnoclient, fieldBarcode, fieldCurrentpcs,
          fieldFdest, fieldFpno, fieldInputpcs, fieldPcs, fieldRange, fieldSearch, fieldToname,
          fieldTotalpcs, fieldVolume, fieldWeight, fieldZfdest, groupActionType, groupCosttype,
          groupPassget, groupRangeType, layoutMain, layoutPrintRange, lineCenter, rdoNew,
          rdoPrintRange, rdoPrintall, rdoReprint, spinnerBusiness, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
