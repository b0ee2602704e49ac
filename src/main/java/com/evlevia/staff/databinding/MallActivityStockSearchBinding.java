/*
 * Holds the mall_activity_stock_search view tree as one object whose final fields point at its
 * required child views, so screen code reaches widgets without its own lookups. Callers either use
 * inflate, which builds the tree and passes it on to bind, or hand an existing tree straight to
 * bind. bind finds every child by id in a fixed order. It either builds the object through the
 * private constructor or throws on the first id it cannot find, so a built instance never holds a
 * null view.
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
 * getRoot returns the top LinearLayout; the constructor is private, so bind is the only way to get
 * an instance.
 */
public final class MallActivityStockSearchBinding implements ViewBinding {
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
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSumqty;

  /**
   * Not found by id: bind casts the root itself, so this field and getRoot give the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  private MallActivityStockSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull CheckBox chkOnlyScanIn, @NonNull EditText fieldBarcode,
      @NonNull EditText fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldScanresult,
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
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScanresult = fieldScanresult;
    this.fieldSumqty = fieldSumqty;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityStockSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityStockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent instead of the new root; parent only lends its layout parameters at this point.
    View root = inflater.inflate(R.layout.mall_activity_stock_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is cast to the declared local type, so a view with a matching id but
   * another class throws ClassCastException instead of reaching the missing-view path.
   */
  @NonNull
  public static MallActivityStockSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this labeled block with id still holding the failed lookup and falls through
    // to the throw below; when all fourteen lookups succeed, the return exits first. For example,
    // if field_sumqty is absent, the ten earlier lookups pass and the error names field_sumqty.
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

      id = R.id.field_sumqty;
      TextView fieldSumqty = rootView.findViewById(id);
      if (fieldSumqty == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when every id
      // is present.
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

      return new MallActivityStockSearchBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, btnSearch, chkOnlyScanIn, fieldBarcode, fieldContainercode, fieldCurrentpcs,
          fieldScanbarcode, fieldScanresult, fieldSumqty, layoutMain, pullRefreshList,
          spinnerBussiness, spinnerHouse);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id therefore fails here at bind time, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
