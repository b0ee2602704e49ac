/*
 * Wraps the layout wh_activity_printloc in typed fields. inflate builds the tree from that
 * resource and passes its root to bind. bind resolves eight children by id, throws naming the
 * first absent one, and stores them with the root in final fields. Callers get the title, connect
 * and print buttons, four spinners and a pull-to-refresh list, and getRoot returns the same
 * LinearLayout held in layoutMain.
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

public final class WhActivityPrintlocBinding implements ViewBinding {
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

  /**
   * The four spinners are separate views with separate ids; nothing in this binding links their
   * contents or selections.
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
   * Argument order must match the call in bind. The four Spinner parameters sit side by side, so
   * swapping two would compile and bind each spinner to the wrong field.
   */
  private WhActivityPrintlocBinding(@NonNull LinearLayout rootView,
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
  public static WhActivityPrintlocBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityPrintlocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens only through addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wh_activity_printloc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivityPrintlocBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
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

      // The cast precedes the pull_refresh_list and spinner lookups, so a root that is not a
      // LinearLayout throws ClassCastException before those ids are checked.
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

      return new WhActivityPrintlocBinding((LinearLayout) rootView, activityTitle, btnConnect,
          btnPrint, layoutMain, pullRefreshList, spinnerHouse, spinnerHousesmall, spinnerParent,
          spinnerParentSmall);
    }
    // Only a break reaches here; id still holds the failed view's id, turned into its
    // package:id/name form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
