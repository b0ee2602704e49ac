/*
 * Binds the views of the logistic_activity_add_with_collect layout to typed final fields, so
 * callers can reach each button, check box, text field, radio group and spinner without their own
 * lookups. A caller either inflates the layout through one of the inflate overloads, which end in
 * bind, or passes an already inflated root to bind directly. bind looks up each view by id under
 * the root and hands them all to the private constructor, so any instance that exists holds a
 * non-null reference in every field. The root must be a LinearLayout; it is exposed through
 * getRoot and also as layoutMain.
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
 * Every field is final and set once from bind, so an instance stays tied to the one view tree its
 * views were found in; a second inflated tree needs a new instance.
 */
public final class LogisticActivityAddWithCollectBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to LinearLayout; getRoot returns it and it is the same
   * object as layoutMain.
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
  public final CheckBox chkAutopeiz;

  @NonNull
  public final CheckBox chkAutoprint;

  @NonNull
  public final CheckBox chkAutoshipping;

  @NonNull
  public final CheckBox chkNobarcode;

  @NonNull
  public final CheckBox chkPrintone;

  @NonNull
  public final CheckBox chkPrintsum;

  @NonNull
  public final TextView fieldAddress;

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

  @NonNull
  public final FlowRadioGroup groupCosttype;

  @NonNull
  public final FlowRadioGroup groupPassget;

  @NonNull
  public final RadioGroup groupRangeType;

  /**
   * Not found by id: bind assigns the root view itself here, so layoutMain and getRoot() are the
   * same object.
   */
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
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor stores the references without checking them again.
   */
  private LogisticActivityAddWithCollectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConnect, @NonNull Button btnDownloadData, @NonNull Button btnPrint,
      @NonNull Button btnReset, @NonNull Button btnSave, @NonNull CheckBox chkAutopeiz,
      @NonNull CheckBox chkAutoprint, @NonNull CheckBox chkAutoshipping,
      @NonNull CheckBox chkNobarcode, @NonNull CheckBox chkPrintone, @NonNull CheckBox chkPrintsum,
      @NonNull TextView fieldAddress, @NonNull TextView fieldAddressid, @NonNull TextView fieldAwbno,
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
    this.chkAutopeiz = chkAutopeiz;
    this.chkAutoprint = chkAutoprint;
    this.chkAutoshipping = chkAutoshipping;
    this.chkNobarcode = chkNobarcode;
    this.chkPrintone = chkPrintone;
    this.chkPrintsum = chkPrintsum;
    this.fieldAddress = fieldAddress;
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
    // Returns the LinearLayout given to bind; when the binding came from inflate with
    // attachToParent false, this view has no parent yet and the caller must add it somewhere for
    // it to be shown.
    return rootView;
  }

  @NonNull
  public static LogisticActivityAddWithCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no LayoutParams from a parent and
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticActivityAddWithCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even with a parent: the parent only supplies LayoutParams
    // for the root. Attaching happens below, so the inflated root itself, not the parent that
    // LayoutInflater would otherwise return, is what bind receives.
    View root = inflater.inflate(R.layout.logistic_activity_add_with_collect, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout. Each findViewById searches rootView and its
   * descendants, and assigning the result to a typed local casts it, so a view with the right id
   * but an incompatible class throws ClassCastException instead of returning null.
   */
  @NonNull
  public static LogisticActivityAddWithCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block acting as a single failure exit: each step writes its id into id before
    // searching, so when a lookup returns null the break leaves id naming exactly that view, and
    // the code after the block reports it. Only the first missing view in this order is reported;
    // for example, if btn_print and title are both absent, the error names btn_print.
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

      id = R.id.chk_autopeiz;
      CheckBox chkAutopeiz = rootView.findViewById(id);
      if (chkAutopeiz == null) {
        break missingId;
      }

      id = R.id.chk_autoprint;
      CheckBox chkAutoprint = rootView.findViewById(id);
      if (chkAutoprint == null) {
        break missingId;
      }

      id = R.id.chk_autoshipping;
      CheckBox chkAutoshipping = rootView.findViewById(id);
      if (chkAutoshipping == null) {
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

      id = R.id.chk_printsum;
      CheckBox chkPrintsum = rootView.findViewById(id);
      if (chkPrintsum == null) {
        break missingId;
      }

      id = R.id.field_address;
      TextView fieldAddress = rootView.findViewById(id);
      if (fieldAddress == null) {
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

      // This id is spelled field_Volume with a capital V; the lookup matches it as written, so the
      // layout must declare that exact spelling.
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

      id = R.id.group_range_type;
      RadioGroup groupRangeType = rootView.findViewById(id);
      if (groupRangeType == null) {
        break missingId;
      }

      // No lookup for layoutMain: it is the root itself, and this cast is where a root that is not
      // a LinearLayout fails with ClassCastException, before the remaining views are searched.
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for the rootView
      // field, giving the same object as layoutMain.
      return new LogisticActivityAddWithCollectBinding((LinearLayout) rootView, btnConnect,
          btnDownloadData, btnPrint, btnReset, btnSave, chkAutopeiz, chkAutoprint, chkAutoshipping,
          chkNobarcode, chkPrintone, chkPrintsum, fieldAddress, fieldAddressid, fieldAwbno,
          fieldAwbnoclient, fieldBarcode, fieldCurrentpcs, fieldFdest, fieldFpno, fieldInputpcs,
          fieldPcs, fieldRange, fieldSearch, fieldToname, fieldTotalpcs, fieldVolume, fieldWeight,
          fieldZfdest, groupActionType, groupCosttype, groupPassget, groupRangeType, layoutMain,
          layoutPrintRange, lineCenter, rdoNew, rdoPrintRange, rdoPrintall, rdoReprint,
          spinnerBusiness, title);
    }
    // id still holds the id of the lookup that failed; getResourceName turns it into its full
    // resource name (package:type/entry), so the message identifies the view rather than showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive an instance with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
