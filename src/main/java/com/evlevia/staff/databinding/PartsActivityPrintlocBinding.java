/*
 * Wraps an inflated print-location screen so that callers get typed, non-null references to its
 * views instead of repeated lookups. Either inflate method expands the layout and passes the root
 * to bind. bind looks up each required child by ID in a fixed order, and the first one that is
 * absent stops the search and raises an exception naming that ID. Only when every lookup succeeds
 * does the private constructor run, so any instance holds all fourteen views plus the root.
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

public final class PartsActivityPrintlocBinding implements ViewBinding {
  /**
   * The root also serves as layoutMain, so both fields refer to the same LinearLayout object.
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

  /**
   * A pull-to-refresh list from an external library; bind casts the found view to this type, so
   * the layout must declare it or a subclass.
   */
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
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private PartsActivityPrintlocBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnConnect, @NonNull Button btnFilter,
      @NonNull Button btnPrint, @NonNull CheckBox chkPrintall,
      @NonNull EditText fieldContainercode, @NonNull TextView fieldCurrentCount,
      @NonNull TextView fieldTotalCount, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerAreaSmall, @NonNull Spinner spinnerHouse,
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
  public static PartsActivityPrintlocBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityPrintlocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters for that parent
    // without attaching; attachment is done separately below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.parts_activity_printloc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityPrintlocBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, which the code after the block uses for the message.
    missingId: {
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

      // layout_main is not searched for because it is the root itself; if the root is not a
      // LinearLayout, this cast throws ClassCastException before any binding is made.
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

      return new PartsActivityPrintlocBinding((LinearLayout) rootView, activityTitle, btnConnect,
          btnFilter, btnPrint, chkPrintall, fieldContainercode, fieldCurrentCount, fieldTotalCount,
          layoutMain, pullRefreshList, spinnerArea, spinnerAreaSmall, spinnerHouse,
          spinnerHousesmall);
    }
    // For example, if every view up to btn_filter is found but btn_print is not, id is left at
    // R.id.btn_print and the message ends with a resource name of the form package:id/btn_print.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
