/*
 * Wraps one inflated screen layout as typed view references. inflate builds the tree from
 * R.layout.inout_activity_peizai_confirm and always hands it to bind. bind looks up each required
 * child by id, casts the root, and builds the holder only once every lookup has succeeded. Callers
 * then use the public final fields for the title, the search button, five label/spinner pairs,
 * four date and time text views and the pull-to-refresh list. The fields are set once in the
 * constructor and never reassigned, so the only shared state is the views themselves.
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

/**
 * Because bind refuses to build an instance with a missing view, every field of an existing
 * instance refers to a real child of the root.
 */
public final class InoutActivityPeizaiConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnSearch;

  /**
   * This field is not looked up by id. bind casts the root itself into it, so it is always the
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblCosttype;

  @NonNull
  public final TextView lblFdest;

  @NonNull
  public final TextView lblFreightcompany;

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
  public final Spinner spinnerFreightcompany;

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
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor only stores references.
   */
  private InoutActivityPeizaiConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnSearch,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblCosttype,
      @NonNull TextView lblFdest, @NonNull TextView lblFreightcompany,
      @NonNull TextView lblPassget, @NonNull TextView lblToarea,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerCosttype,
      @NonNull Spinner spinnerFdest, @NonNull Spinner spinnerFreightcompany,
      @NonNull Spinner spinnerPassget, @NonNull Spinner spinnerToarea, @NonNull TextView txtDateFrom,
      @NonNull TextView txtDateTo, @NonNull TextView txtTimeFrom, @NonNull TextView txtTimeTo) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnSearch = btnSearch;
    this.layoutMain = layoutMain;
    this.lblCosttype = lblCosttype;
    this.lblFdest = lblFdest;
    this.lblFreightcompany = lblFreightcompany;
    this.lblPassget = lblPassget;
    this.lblToarea = lblToarea;
    this.pullRefreshList = pullRefreshList;
    this.spinnerCosttype = spinnerCosttype;
    this.spinnerFdest = spinnerFdest;
    this.spinnerFreightcompany = spinnerFreightcompany;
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
  public static InoutActivityPeizaiConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityPeizaiConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against it. Attach is kept false so
    // the inflated layout is returned rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.inout_activity_peizai_confirm, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout. A parent has to be
      // supplied when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityPeizaiConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so at a break the id names the culprit. For
    // example, if lbl_fdest is absent, activity_title through lbl_costtype are found, id is left
    // at R.id.lbl_fdest, and all later lookups are skipped.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_search;
      // findViewById is generic, so a view under this id that is not a Button fails here with
      // ClassCastException rather than the missing-view error.
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      // The root is cast, not searched. A layout whose root is not a LinearLayout throws
      // ClassCastException here, but only after the two lookups above have passed.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_costtype;
      TextView lblCosttype = rootView.findViewById(id);
      if (lblCosttype == null) {
        break missingId;
      }

      id = R.id.lbl_fdest;
      TextView lblFdest = rootView.findViewById(id);
      if (lblFdest == null) {
        break missingId;
      }

      id = R.id.lbl_freightcompany;
      TextView lblFreightcompany = rootView.findViewById(id);
      if (lblFreightcompany == null) {
        break missingId;
      }

      id = R.id.lbl_passget;
      TextView lblPassget = rootView.findViewById(id);
      if (lblPassget == null) {
        break missingId;
      }

      id = R.id.lbl_toarea;
      TextView lblToarea = rootView.findViewById(id);
      if (lblToarea == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      // This list type comes from the pull-to-refresh library, so the layout must declare that
      // class under this id for the assignment to succeed.
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_costtype;
      Spinner spinnerCosttype = rootView.findViewById(id);
      if (spinnerCosttype == null) {
        break missingId;
      }

      id = R.id.spinner_fdest;
      Spinner spinnerFdest = rootView.findViewById(id);
      if (spinnerFdest == null) {
        break missingId;
      }

      id = R.id.spinner_freightcompany;
      Spinner spinnerFreightcompany = rootView.findViewById(id);
      if (spinnerFreightcompany == null) {
        break missingId;
      }

      id = R.id.spinner_passget;
      Spinner spinnerPassget = rootView.findViewById(id);
      if (spinnerPassget == null) {
        break missingId;
      }

      id = R.id.spinner_toarea;
      Spinner spinnerToarea = rootView.findViewById(id);
      if (spinnerToarea == null) {
        break missingId;
      }

      id = R.id.txt_date_from;
      TextView txtDateFrom = rootView.findViewById(id);
      if (txtDateFrom == null) {
        break missingId;
      }

      id = R.id.txt_date_to;
      TextView txtDateTo = rootView.findViewById(id);
      if (txtDateTo == null) {
        break missingId;
      }

      id = R.id.txt_time_from;
      TextView txtTimeFrom = rootView.findViewById(id);
      if (txtTimeFrom == null) {
        break missingId;
      }

      id = R.id.txt_time_to;
      TextView txtTimeTo = rootView.findViewById(id);
      if (txtTimeTo == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found a view. The root appears twice in the call,
      // once as rootView and once as layoutMain.
      return new InoutActivityPeizaiConfirmBinding((LinearLayout) rootView, activityTitle, btnSearch,
          layoutMain, lblCosttype, lblFdest, lblFreightcompany, lblPassget, lblToarea,
          pullRefreshList, spinnerCosttype, spinnerFdest, spinnerFreightcompany, spinnerPassget,
          spinnerToarea, txtDateFrom, txtDateTo, txtTimeFrom, txtTimeTo);
    }
    // getResourceName turns the saved int back into a name of the form package:id/entry, for
    // example ending in id/lbl_fdest, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException even though nothing was dereferenced. No
    // partly built binding ever leaves this method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
