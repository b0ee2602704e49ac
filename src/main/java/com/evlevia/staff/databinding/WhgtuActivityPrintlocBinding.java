/*
 * Binds the views of the whgtu_activity_printloc layout to final, typed fields: a title, two
 * buttons, a PullToRefreshListView and four Spinners. inflate creates the view tree and passes its
 * root to bind, which looks up eight child views by ID in order and throws naming the first one
 * missing. The root must be a LinearLayout and is both getRoot and layoutMain.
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

public final class WhgtuActivityPrintlocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  /**
   * Not looked up by ID: bind assigns the root itself, so this equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Each of the four Spinner fields must be a Spinner or subclass in the layout, or bind fails
   * with ClassCastException at the assignment.
   */
  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerHousesmall;

  @NonNull
  public final Spinner spinnerParent;

  @NonNull
  public final Spinner spinnerParentSmall;

  /**
   * Private; bind is the only caller, after confirming every view is non-null.
   */
  private WhgtuActivityPrintlocBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static WhgtuActivityPrintlocBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityPrintlocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent's layout parameters apply and the inflated root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.whgtu_activity_printloc, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuActivityPrintlocBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one breaks out and its ID is reported.
    int id;
    // Lookups run in order and id keeps the last ID tried; if spinner_house and spinner_parent are
    // both absent, the block stops at spinner_house and reports only it.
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

      // Cast before the remaining lookups: a non-LinearLayout root throws ClassCastException
      // before pull_refresh_list or any spinner is checked.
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

      return new WhgtuActivityPrintlocBinding((LinearLayout) rootView, activityTitle, btnConnect,
          btnPrint, layoutMain, pullRefreshList, spinnerHouse, spinnerHousesmall, spinnerParent,
          spinnerParentSmall);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
