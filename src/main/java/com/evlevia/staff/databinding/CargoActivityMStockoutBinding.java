/*
 * Binds the views of the cargo_activity_m_stockout layout to typed, final, non-null fields,
 * including four buttons, two spinners, two editable fields and a pull-to-refresh list. Both
 * inflate overloads inflate the layout and hand the root to bind, which callers can also invoke on
 * a root they inflated themselves. bind looks up every id in a fixed order and uses the root
 * itself as layoutMain. It constructs the holder only when nothing is missing and otherwise
 * throws, naming the first absent id. Fields are assigned once in the private constructor and
 * never reassigned.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class CargoActivityMStockoutBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the root to that type; a differently typed layout root
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * btnConnect, btnReset, btnSave and btnSearch are each typed Button, so each id must name a
   * Button or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkPrint;

  @NonNull
  public final TextView fieldAwbno;

  /**
   * Bound as a plain TextView in this layout, so only TextView methods are available on it without
   * a cast.
   */
  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldFest;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final TextView fieldPackagenum;

  /**
   * One of two EditText fields, with fieldSearch; every other field* view here is bound as
   * TextView, and a mismatched element type fails the assignment in bind.
   */
  @NonNull
  public final EditText fieldPcs;

  @NonNull
  public final EditText fieldSearch;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldToaddress;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldUnit;

  @NonNull
  public final TextView fieldZfdest;

  /**
   * Holds the root view, not a child found by id, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Type from the imported pull-to-refresh library; the layout element must be this class or a
   * subclass.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * spinnerAwbno and spinnerBussiness are both Spinner. Because they share a type, swapping them
   * in the constructor call in bind would compile unnoticed.
   */
  @NonNull
  public final Spinner spinnerAwbno;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null. The argument
   * order in bind must follow this parameter order exactly.
   */
  private CargoActivityMStockoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnConnect, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull Button btnSearch, @NonNull CheckBox chkPrint,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode, @NonNull TextView fieldBatch,
      @NonNull TextView fieldBrand, @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldFest,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldGuestid,
      @NonNull TextView fieldModel, @NonNull TextView fieldOrderno, @NonNull TextView fieldOutpcs,
      @NonNull TextView fieldPackagenum, @NonNull EditText fieldPcs, @NonNull EditText fieldSearch,
      @NonNull TextView fieldSpecs, @NonNull TextView fieldToaddress, @NonNull TextView fieldToname,
      @NonNull TextView fieldUnit, @NonNull TextView fieldZfdest, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerAwbno,
      @NonNull Spinner spinnerBussiness, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnConnect = btnConnect;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.chkPrint = chkPrint;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFest = fieldFest;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldGuestid = fieldGuestid;
    this.fieldModel = fieldModel;
    this.fieldOrderno = fieldOrderno;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldPackagenum = fieldPackagenum;
    this.fieldPcs = fieldPcs;
    this.fieldSearch = fieldSearch;
    this.fieldSpecs = fieldSpecs;
    this.fieldToaddress = fieldToaddress;
    this.fieldToname = fieldToname;
    this.fieldUnit = fieldUnit;
    this.fieldZfdest = fieldZfdest;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerAwbno = spinnerAwbno;
    this.spinnerBussiness = spinnerBussiness;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  /**
   * Returns LinearLayout in place of the View declared by ViewBinding, matching the cast made in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no LayoutParams from a parent during
   * inflation.
   */
  @NonNull
  public static CargoActivityMStockoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityMStockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only so LayoutParams can be built for it; attachToRoot is false,
    // and the add is done separately below.
    View root = inflater.inflate(R.layout.cargo_activity_m_stockout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the root and all its descendants, so binding works the same on a detached or
    // an attached root.
    return bind(root);
  }

  @NonNull
  public static CargoActivityMStockoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with id set to that view.
    int id;
    missingId: {
      // The first missing id in this order is the one reported. For example, with field_pcs
      // absent, every lookup through field_packagenum passes, id is set to R.id.field_pcs, the
      // null check breaks, and the message ends with id/field_pcs.
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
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

      id = R.id.chk_print;
      CheckBox chkPrint = rootView.findViewById(id);
      if (chkPrint == null) {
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

      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_brand;
      TextView fieldBrand = rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fest;
      TextView fieldFest = rootView.findViewById(id);
      if (fieldFest == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_packagenum;
      TextView fieldPackagenum = rootView.findViewById(id);
      if (fieldPackagenum == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      EditText fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_search;
      EditText fieldSearch = rootView.findViewById(id);
      if (fieldSearch == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      id = R.id.field_toaddress;
      TextView fieldToaddress = rootView.findViewById(id);
      if (fieldToaddress == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_unit;
      TextView fieldUnit = rootView.findViewById(id);
      if (fieldUnit == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast, so this step cannot jump to the missing-view
      // error. A non-LinearLayout root throws ClassCastException here, after field_zfdest has been
      // found.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_awbno;
      Spinner spinnerAwbno = rootView.findViewById(id);
      if (spinnerAwbno == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.txt_edate;
      TextView txtEdate = rootView.findViewById(id);
      if (txtEdate == null) {
        break missingId;
      }

      id = R.id.txt_sdate;
      TextView txtSdate = rootView.findViewById(id);
      if (txtSdate == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded; the root is passed twice, as rootView and as
      // layoutMain.
      return new CargoActivityMStockoutBinding((LinearLayout) rootView, activityTitle, btnConnect,
          btnReset, btnSave, btnSearch, chkPrint, fieldAwbno, fieldBarcode, fieldBatch, fieldBrand,
          fieldCurrentpcs, fieldFest, fieldGoodscode, fieldGuestid, fieldModel, fieldOrderno,
          fieldOutpcs, fieldPackagenum, fieldPcs, fieldSearch, fieldSpecs, fieldToaddress,
          fieldToname, fieldUnit, fieldZfdest, layoutMain, pullRefreshList, spinnerAwbno,
          spinnerBussiness, txtEdate, txtSdate);
    }
    // id still holds the last id assigned before the break, so the name resolved here is exactly
    // the missing view, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a complete holder or this exception, never a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
