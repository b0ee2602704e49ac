/*
 * Wraps R.layout.whgtu_activity_stock_search in typed, non-null fields, including two Spinners, a
 * CheckBox and an EditText. Each inflate overload inflates the layout, optionally attaches it, and
 * hands the root to bind. bind looks each required child up by id in a fixed order, treats the
 * root itself as layoutMain, and creates the instance through the private constructor. The first
 * missing id aborts with a NullPointerException naming that id, so there is no partly filled
 * binding.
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

public final class WhgtuActivityStockSearchBinding implements ViewBinding {
  /**
   * Shares its object with layoutMain, because bind casts rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkOnlyScanIn;

  /**
   * Declared as an EditText here, so the layout must give field_barcode an EditText or a subclass,
   * or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSumqty;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Both Spinners are looked up last, so a layout missing either of them still passes every
   * earlier check before failing.
   */
  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerSupplier;

  /**
   * Private; bind is the only caller, and it calls this only after all lookups have succeeded.
   */
  private WhgtuActivityStockSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull CheckBox chkOnlyScanIn, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSumqty,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerHouse, @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.chkOnlyScanIn = chkOnlyScanIn;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldScanresult = fieldScanresult;
    this.fieldSumqty = fieldSumqty;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerHouse = spinnerHouse;
    this.spinnerSupplier = spinnerSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuActivityStockSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot() to a container or pass it to
    // the activity itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityStockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // leaving attachment to the explicit check below.
    View root = inflater.inflate(R.layout.whgtu_activity_stock_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after attachment, so a missing view still leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static WhgtuActivityStockSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Stops at the first null, so with both btn_reset and spinner_supplier absent, only btn_reset
    // is reported.
    missingId: {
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

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_only_scan_in;
      CheckBox chkOnlyScanIn = rootView.findViewById(id);
      if (chkOnlyScanIn == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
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

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_sumqty;
      TextView fieldSumqty = rootView.findViewById(id);
      if (fieldSumqty == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before pull_refresh_list
      // and the Spinners are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      // The same root object fills both rootView and layoutMain.
      return new WhgtuActivityStockSearchBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, btnSearch, chkOnlyScanIn, fieldBarcode, fieldContainercode, fieldCurrentpcs,
          fieldScanresult, fieldSumqty, layoutMain, pullRefreshList, spinnerHouse, spinnerSupplier);
    }
    // The qualified resource name of the failing id goes into the message, for example
    // "com.evlevia.staff:id/spinner_house".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
