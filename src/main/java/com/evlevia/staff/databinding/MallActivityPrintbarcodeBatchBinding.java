/*
 * Exposes the views of the mall_activity_printbarcode_batch layout as typed public final fields.
 * Either inflate overload creates the tree and passes its root to bind. bind checks eleven ids in
 * order, then builds the holder through the private constructor. The root doubles as layoutMain
 * and must be a LinearLayout. A missing id makes bind throw, naming the first absent view.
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
import com.evlevia.staff.widget.AmountView;

/**
 * An immutable holder: it stores the views given at construction and holds no other state.
 */
public final class MallActivityPrintbarcodeBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkCheckall;

  /**
   * Declared as AmountView, so the field_qty element in the layout must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * The root view itself, not a looked-up child, so bind never reports it as missing.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerBussiness;

  /**
   * Only bind calls this, after every argument has passed its null check; parameter order must
   * match bind's call exactly.
   */
  private MallActivityPrintbarcodeBatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull Button btnSearch, @NonNull CheckBox chkCheckall,
      @NonNull AmountView fieldQty, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerBussiness) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnSearch = btnSearch;
    this.chkCheckall = chkCheckall;
    this.fieldQty = fieldQty;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityPrintbarcodeBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityPrintbarcodeBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's own root, which bind can
    // cast. The parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.mall_activity_printbarcode_batch, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityPrintbarcodeBatchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id" for the error message.
    int id;
    // Only the first missing id is reported. With btn_connect and spinner_bussiness both absent,
    // the message names btn_connect.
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

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_checkall;
      CheckBox chkCheckall = rootView.findViewById(id);
      if (chkCheckall == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated root is not a LinearLayout.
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

      // Runs only once all eleven lookups have returned non-null views.
      return new MallActivityPrintbarcodeBatchBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnConnect, btnPrint, btnSearch, chkCheckall, fieldQty, fieldScanbarcode,
          fieldTotalpcs, layoutMain, pullRefreshList, spinnerBussiness);
    }
    // Gives the full resource name, in package:type/entry form, for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
