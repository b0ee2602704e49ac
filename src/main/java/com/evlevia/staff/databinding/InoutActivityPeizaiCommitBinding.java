/*
 * Wraps a view tree built from the inout_activity_peizai_commit layout and gives typed, final
 * references to its eighteen views: title and back texts, a search Button, a barcode EditText,
 * four Spinners that each have a label TextView named after them, four date and time TextViews,
 * and a PullToRefreshListView. Instances come from bind, either directly on an existing tree or
 * through the inflate overloads, which build the tree first. bind checks each required view in a
 * fixed order and throws on the first absent one, naming it by resource name. Because the
 * constructor is the only place fields are set, a binding never changes which views it refers to.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class InoutActivityPeizaiCommitBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as layoutMain; both are the object passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText fieldBarcode;

  /**
   * Filled with the root view itself rather than a looked-up child, so it is never a separate view
   * from getRoot().
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblCosttype;

  @NonNull
  public final TextView lblFdest;

  @NonNull
  public final TextView lblPassget;

  @NonNull
  public final TextView lblToarea;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerCosttype;

  @NonNull
  public final Spinner spinnerFdest;

  @NonNull
  public final Spinner spinnerPassget;

  @NonNull
  public final Spinner spinnerToarea;

  @NonNull
  public final TextView txtDateFrom;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtTimeFrom;

  @NonNull
  public final TextView txtTimeTo;

  /**
   * Private, so callers can only get an instance through bind, after every lookup has produced a
   * non-null view.
   */
  private InoutActivityPeizaiCommitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSearch,
      @NonNull EditText fieldBarcode, @NonNull LinearLayout layoutMain,
      @NonNull TextView lblCosttype, @NonNull TextView lblFdest, @NonNull TextView lblPassget,
      @NonNull TextView lblToarea, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerCosttype, @NonNull Spinner spinnerFdest,
      @NonNull Spinner spinnerPassget, @NonNull Spinner spinnerToarea, @NonNull TextView txtDateFrom,
      @NonNull TextView txtDateTo, @NonNull TextView txtTimeFrom, @NonNull TextView txtTimeTo) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.layoutMain = layoutMain;
    this.lblCosttype = lblCosttype;
    this.lblFdest = lblFdest;
    this.lblPassget = lblPassget;
    this.lblToarea = lblToarea;
    this.pullRefreshList = pullRefreshList;
    this.spinnerCosttype = spinnerCosttype;
    this.spinnerFdest = spinnerFdest;
    this.spinnerPassget = spinnerPassget;
    this.spinnerToarea = spinnerToarea;
    this.txtDateFrom = txtDateFrom;
    this.txtDateTo = txtDateTo;
    this.txtTimeFrom = txtTimeFrom;
    this.txtTimeTo = txtTimeTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutActivityPeizaiCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no container
    // layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityPeizaiCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent is used only to compute layout parameters, and
    // attaching happens through addView, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.inout_activity_peizai_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityPeizaiCommitBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is kept outside the block so the error path after
    // it can still read the failing id.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and reaching the
    // exception below.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      // A view with this id that is not a Button fails on this cast with ClassCastException, not
      // with the missing-view message; the same holds for each typed cast below.
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so if btn_search is present but the root is not a
      // LinearLayout, the error is a ClassCastException raised before the label lookups run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_costtype;
      TextView lblCosttype = (TextView) rootView.findViewById(id);
      if (lblCosttype == null) {
        break missingId;
      }

      id = R.id.lbl_fdest;
      TextView lblFdest = (TextView) rootView.findViewById(id);
      if (lblFdest == null) {
        break missingId;
      }

      id = R.id.lbl_passget;
      TextView lblPassget = (TextView) rootView.findViewById(id);
      if (lblPassget == null) {
        break missingId;
      }

      id = R.id.lbl_toarea;
      TextView lblToarea = (TextView) rootView.findViewById(id);
      if (lblToarea == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // The four spinners are checked one after another; if several are absent, only the first one
      // in this order is reported.
      id = R.id.spinner_costtype;
      Spinner spinnerCosttype = (Spinner) rootView.findViewById(id);
      if (spinnerCosttype == null) {
        break missingId;
      }

      id = R.id.spinner_fdest;
      Spinner spinnerFdest = (Spinner) rootView.findViewById(id);
      if (spinnerFdest == null) {
        break missingId;
      }

      id = R.id.spinner_passget;
      Spinner spinnerPassget = (Spinner) rootView.findViewById(id);
      if (spinnerPassget == null) {
        break missingId;
      }

      id = R.id.spinner_toarea;
      Spinner spinnerToarea = (Spinner) rootView.findViewById(id);
      if (spinnerToarea == null) {
        break missingId;
      }

      id = R.id.txt_date_from;
      TextView txtDateFrom = (TextView) rootView.findViewById(id);
      if (txtDateFrom == null) {
        break missingId;
      }

      id = R.id.txt_date_to;
      TextView txtDateTo = (TextView) rootView.findViewById(id);
      if (txtDateTo == null) {
        break missingId;
      }

      id = R.id.txt_time_from;
      TextView txtTimeFrom = (TextView) rootView.findViewById(id);
      if (txtTimeFrom == null) {
        break missingId;
      }

      id = R.id.txt_time_to;
      TextView txtTimeTo = (TextView) rootView.findViewById(id);
      if (txtTimeTo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time for the rootView field; it cannot fail
      // here, since the same cast already succeeded for layoutMain.
      return new InoutActivityPeizaiCommitBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSearch, fieldBarcode, layoutMain, lblCosttype, lblFdest, lblPassget, lblToarea,
          pullRefreshList, spinnerCosttype, spinnerFdest, spinnerPassget, spinnerToarea,
          txtDateFrom, txtDateTo, txtTimeFrom, txtTimeTo);
    }
    // Example: if txt_time_to alone is absent, every earlier lookup succeeds, id is left at
    // R.id.txt_time_to, and the exception message ends with that resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
