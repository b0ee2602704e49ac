/*
 * Wraps the view tree of the wms_activity_printloc layout: a title, connect and print buttons,
 * four spinners and a pull-to-refresh list, all reachable as public final fields. Both inflate
 * overloads end in bind, which finds each view under the root and passes them to the private
 * constructor, or throws naming the first view it cannot find.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class WmsActivityPrintlocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerHousesmall;

  @NonNull
  public final Spinner spinnerParent;

  @NonNull
  public final Spinner spinnerParentSmall;

  /**
   * Called only from bind; it stores the references exactly as given, with no checks of its own.
   */
  private WmsActivityPrintlocBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnConnect, @NonNull Button btnPrint,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerHouse, @NonNull Spinner spinnerHousesmall,
      @NonNull Spinner spinnerParent, @NonNull Spinner spinnerParentSmall) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerHouse = spinnerHouse;
    this.spinnerHousesmall = spinnerHousesmall;
    this.spinnerParent = spinnerParent;
    this.spinnerParentSmall = spinnerParentSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the caller places getRoot() itself.
   */
  @NonNull
  public static WmsActivityPrintlocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityPrintlocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to the check below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wms_activity_printloc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityPrintlocBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id still set to the failed lookup, skipping the return.
    missingId: {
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

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      // The root itself is layoutMain, so no lookup is needed and it matches getRoot(). If the
      // root is not a LinearLayout, the cast throws ClassCastException.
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

      // spinner_housesmall and spinner_parent_small are separate ids from spinner_house and
      // spinner_parent. Each must exist on its own.
      id = R.id.spinner_housesmall;
      Spinner spinnerHousesmall = rootView.findViewById(id);
      if (spinnerHousesmall == null) {
        break missingId;
      }

      id = R.id.spinner_parent;
      Spinner spinnerParent = rootView.findViewById(id);
      if (spinnerParent == null) {
        break missingId;
      }

      id = R.id.spinner_parent_small;
      Spinner spinnerParentSmall = rootView.findViewById(id);
      if (spinnerParentSmall == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the rootView field; it
      // is the same object as layoutMain.
      return new WmsActivityPrintlocBinding((LinearLayout) rootView, activityTitle, btnConnect,
          btnPrint, layoutMain, pullRefreshList, spinnerHouse, spinnerHousesmall, spinnerParent,
          spinnerParentSmall);
    }
    // getResourceName turns the numeric id into its resource name, so a layout lacking
    // spinner_parent_small produces a message ending in id/spinner_parent_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
