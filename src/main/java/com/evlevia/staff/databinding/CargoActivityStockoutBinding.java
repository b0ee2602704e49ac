/*
 * Binds the stock-out layout to typed view references. inflate creates the tree and passes its
 * root to bind. bind fetches each required id in order, casts it to its widget type, and returns a
 * holder with all views set. It throws a NullPointerException naming the first id that cannot be
 * found, or a ClassCastException when a view or the root has an unexpected class.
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

/**
 * The only way to get an instance is through bind, so none of the public fields can be null.
 */
public final class CargoActivityStockoutBinding implements ViewBinding {
  /**
   * The same object as layoutMain; this field is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the id Lay_number, which keeps its capital letter, so the field name begins with
   * an upper-case letter.
   */
  @NonNull
  public final LinearLayout LayNumber;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnReset2;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkPrint;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final TextView fieldScanresult;

  /**
   * Filled from the root view itself, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerAwbno;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Private, so all construction goes through the checks in bind; the argument order must match
   * the call that ends bind.
   */
  private CargoActivityStockoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayNumber, @NonNull TextView activityTitle,
      @NonNull Button btnConnect, @NonNull Button btnReset, @NonNull Button btnReset2,
      @NonNull Button btnSearch, @NonNull CheckBox chkPrint, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
      @NonNull TextView fieldScanresult, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerAwbno,
      @NonNull Spinner spinnerBussiness, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.LayNumber = LayNumber;
    this.activityTitle = activityTitle;
    this.btnConnect = btnConnect;
    this.btnReset = btnReset;
    this.btnReset2 = btnReset2;
    this.btnSearch = btnSearch;
    this.chkPrint = chkPrint;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldScanresult = fieldScanresult;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerAwbno = spinnerAwbno;
    this.spinnerBussiness = spinnerBussiness;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller is responsible for placing getRoot() in
   * a window or container.
   */
  @NonNull
  public static CargoActivityStockoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced for addView.
   */
  @NonNull
  public static CargoActivityStockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root instead of the parent. The
    // parent still provides layout params for the root.
    View root = inflater.inflate(R.layout.cargo_activity_stockout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id a failure reports. For example, if btn_reset2 and
   * txt_sdate are both absent, the exception names btn_reset2.
   */
  @NonNull
  public static CargoActivityStockoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from any check jumps past the return to the throw, with id left at the value whose
    // lookup came back null.
    missingId: {
      // This is the first id checked, so a layout lacking it fails before any other view is
      // examined.
      id = R.id.Lay_number;
      LinearLayout LayNumber = (LinearLayout) rootView.findViewById(id);
      if (LayNumber == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_reset2;
      Button btnReset2 = (Button) rootView.findViewById(id);
      if (btnReset2 == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_print;
      CheckBox chkPrint = (CheckBox) rootView.findViewById(id);
      if (chkPrint == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = (TextView) rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      // The root is cast after field_scanresult is found. A root of another type throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_awbno;
      Spinner spinnerAwbno = (Spinner) rootView.findViewById(id);
      if (spinnerAwbno == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.txt_edate;
      TextView txtEdate = (TextView) rootView.findViewById(id);
      if (txtEdate == null) {
        break missingId;
      }

      id = R.id.txt_sdate;
      TextView txtSdate = (TextView) rootView.findViewById(id);
      if (txtSdate == null) {
        break missingId;
      }

      // The root is passed as both rootView and layoutMain.
      return new CargoActivityStockoutBinding((LinearLayout) rootView, LayNumber, activityTitle,
          btnConnect, btnReset, btnReset2, btnSearch, chkPrint, fieldBarcode, fieldCurrentpcs,
          fieldOutpcs, fieldScanresult, layoutMain, pullRefreshList, spinnerAwbno, spinnerBussiness,
          txtEdate, txtSdate);
    }
    // getResourceName converts the failing numeric id into its package:id/entry name so the
    // exception message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
