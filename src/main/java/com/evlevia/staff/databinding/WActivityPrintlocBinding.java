/*
 * Binds a view tree inflated from R.layout.w_activity_printloc, giving direct typed access to its
 * buttons, checkbox, text fields, four spinners and pull-to-refresh list. The inflate overloads
 * create the tree and delegate to bind. bind resolves each child by ID and either returns a fully
 * populated instance or throws, naming the first view it could not find. No state is kept beyond
 * the view references themselves.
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

public final class WActivityPrintlocBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same view again as layoutMain, so both fields point to
   * one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final CheckBox chkPrintall;

  @NonNull
  public final EditText fieldContainercode;

  @NonNull
  public final TextView fieldCurrentCount;

  @NonNull
  public final TextView fieldTotalCount;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerAreaSmall;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerHousesmall;

  /**
   * Private, so bind is the only way to build an instance, which keeps every field non-null.
   */
  private WActivityPrintlocBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnConnect, @NonNull Button btnFilter,
      @NonNull Button btnPrint, @NonNull CheckBox chkPrintall, @NonNull EditText fieldContainercode,
      @NonNull TextView fieldCurrentCount, @NonNull TextView fieldTotalCount,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerArea, @NonNull Spinner spinnerAreaSmall, @NonNull Spinner spinnerHouse,
      @NonNull Spinner spinnerHousesmall) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnConnect = btnConnect;
    this.btnFilter = btnFilter;
    this.btnPrint = btnPrint;
    this.chkPrintall = chkPrintall;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentCount = fieldCurrentCount;
    this.fieldTotalCount = fieldTotalCount;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerArea = spinnerArea;
    this.spinnerAreaSmall = spinnerAreaSmall;
    this.spinnerHouse = spinnerHouse;
    this.spinnerHousesmall = spinnerHousesmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WActivityPrintlocBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityPrintlocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so root is always the layout's
    // own top view, whatever parent is given.
    View root = inflater.inflate(R.layout.w_activity_printloc, parent, false);
    // A true flag with a null parent fails on the next line with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WActivityPrintlocBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below run in sequence; the first that returns null jumps past the return to the
    // exception, with id still naming that view.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and all its descendants. The cast assumes the declared view
      // type and throws ClassCastException if the layout uses a different widget for this ID.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      Button btnFilter = (Button) rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = (Button) rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.chk_printall;
      CheckBox chkPrintall = (CheckBox) rootView.findViewById(id);
      if (chkPrintall == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      EditText fieldContainercode = (EditText) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_current_count;
      TextView fieldCurrentCount = (TextView) rootView.findViewById(id);
      if (fieldCurrentCount == null) {
        break missingId;
      }

      id = R.id.field_total_count;
      TextView fieldTotalCount = (TextView) rootView.findViewById(id);
      if (fieldTotalCount == null) {
        break missingId;
      }

      // No lookup and no null check: layoutMain is the root view cast to LinearLayout, which fails
      // with ClassCastException if the root is any other type.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = (Spinner) rootView.findViewById(id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_area_small;
      Spinner spinnerAreaSmall = (Spinner) rootView.findViewById(id);
      if (spinnerAreaSmall == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = (Spinner) rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      id = R.id.spinner_housesmall;
      Spinner spinnerHousesmall = (Spinner) rootView.findViewById(id);
      if (spinnerHousesmall == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the same rootView appears twice here, once as
      // the root and once as layoutMain.
      return new WActivityPrintlocBinding((LinearLayout) rootView, activityTitle, btnConnect,
          btnFilter, btnPrint, chkPrintall, fieldContainercode, fieldCurrentCount, fieldTotalCount,
          layoutMain, pullRefreshList, spinnerArea, spinnerAreaSmall, spinnerHouse,
          spinnerHousesmall);
    }
    // The resource name gives a readable identifier in the message instead of a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
