/*
 * Builds a typed holder over the views of the wms_activity_stock_search layout, so callers reach
 * each widget through a final field instead of repeated id lookups. Both inflate overloads parse
 * the layout and pass the new root to bind. bind finds every required child by id, fails on the
 * first one absent, and only then calls the private constructor. Fields are set once and never
 * change, so a binding stays tied to the view tree it was built from; inflating again gives a new
 * tree and a new binding.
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

public final class WmsActivityStockSearchBinding implements ViewBinding {
  /**
   * Holds the same object as layoutMain, because bind casts the root view to LinearLayout for
   * both.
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

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldKeyword;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSumqty;

  /**
   * Not a child lookup: bind stores the root itself here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * Private so that every instance comes from bind, which has already rejected any null view
   * before getting here.
   */
  private WmsActivityStockSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull CheckBox chkOnlyScanIn, @NonNull EditText fieldBarcode,
      @NonNull EditText fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull EditText fieldKeyword, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldSumqty, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.chkOnlyScanIn = chkOnlyScanIn;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldKeyword = fieldKeyword;
    this.fieldScanresult = fieldScanresult;
    this.fieldSumqty = fieldSumqty;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
  }

  /**
   * Returns the LinearLayout that bind received as the root of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater creates no layout params for the root and leaves it
   * detached for the caller to place.
   */
  @NonNull
  public static WmsActivityStockSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityStockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's layout params from
    // parent. It also makes inflate return the new root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.wms_activity_stock_search, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityStockSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Lookups run in the order below and only the first missing one is reported. Example:
    // if btn_reset is absent, activity_title and btn_back are found, id stays at R.id.btn_reset,
    // and the exception names that view.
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
      EditText fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_keyword;
      EditText fieldKeyword = rootView.findViewById(id);
      if (fieldKeyword == null) {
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

      // The root is used as layoutMain with no lookup, so this step cannot break out. The cast
      // throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups above returned non-null views.
      return new WmsActivityStockSearchBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, btnSearch, chkOnlyScanIn, fieldBarcode, fieldContainercode, fieldCurrentpcs,
          fieldKeyword, fieldScanresult, fieldSumqty, layoutMain, pullRefreshList, spinnerBussiness,
          spinnerHouse);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
