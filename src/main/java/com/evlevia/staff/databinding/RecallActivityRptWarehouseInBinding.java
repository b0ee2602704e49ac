/*
 * Binds the recall_activity_rpt_warehouse_in layout to typed fields. The layout holds two editable
 * text fields, count text views, date and time text views, two spinners and a pull-to-refresh
 * list. Every instance is created by bind, which is either called directly on an existing root or
 * reached through inflate. bind checks the required views one after another and builds the binding
 * only when none is missing, so code holding an instance may use every field without null checks.
 * A missing view aborts the whole binding with a NullPointerException that names its resource,
 * while a view of the wrong type fails its cast instead.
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

/**
 * Instances cannot change once built: every field is final and set only in the private
 * constructor.
 */
public final class RecallActivityRptWarehouseInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSearch;

  /**
   * fieldAwbno and fieldInuser are the EditText fields; the layout must declare editable views
   * under these ids, or the cast in bind fails.
   */
  @NonNull
  public final EditText fieldAwbno;

  @NonNull
  public final TextView fieldCountAwbno;

  @NonNull
  public final TextView fieldCountPcs;

  @NonNull
  public final TextView fieldCountVolume;

  @NonNull
  public final TextView fieldCountWeight;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldInuser;

  @NonNull
  public final TextView fieldOutpcs;

  /**
   * The same object as the root returned by getRoot; bind takes it from the root and does not find
   * it by id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerSupplier;

  @NonNull
  public final TextView txtDateFrom;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtTimeFrom;

  @NonNull
  public final TextView txtTimeTo;

  /**
   * The argument order in the call at the end of bind must match this parameter list exactly. Many
   * adjacent parameters share the TextView type, so a swap would still compile but would bind
   * views to the wrong fields.
   */
  private RecallActivityRptWarehouseInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSearch,
      @NonNull EditText fieldAwbno, @NonNull TextView fieldCountAwbno,
      @NonNull TextView fieldCountPcs, @NonNull TextView fieldCountVolume,
      @NonNull TextView fieldCountWeight, @NonNull TextView fieldCurrentpcs,
      @NonNull EditText fieldInuser, @NonNull TextView fieldOutpcs,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerSupplier,
      @NonNull TextView txtDateFrom, @NonNull TextView txtDateTo, @NonNull TextView txtTimeFrom,
      @NonNull TextView txtTimeTo) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.fieldAwbno = fieldAwbno;
    this.fieldCountAwbno = fieldCountAwbno;
    this.fieldCountPcs = fieldCountPcs;
    this.fieldCountVolume = fieldCountVolume;
    this.fieldCountWeight = fieldCountWeight;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldInuser = fieldInuser;
    this.fieldOutpcs = fieldOutpcs;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerSupplier = spinnerSupplier;
    this.txtDateFrom = txtDateFrom;
    this.txtDateTo = txtDateTo;
    this.txtTimeFrom = txtTimeFrom;
    this.txtTimeTo = txtTimeTo;
  }

  /**
   * Satisfies ViewBinding and returns the same LinearLayout that is stored in layoutMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallActivityRptWarehouseInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no container from which to build layout parameters
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityRptWarehouseInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned View is always the layout root that bind expects;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.recall_activity_rpt_warehouse_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallActivityRptWarehouseInBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The label lets one shared error path serve all the lookups: a break jumps past the return to
    // the code after the block.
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
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      EditText fieldAwbno = (EditText) rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_count_awbno;
      TextView fieldCountAwbno = (TextView) rootView.findViewById(id);
      if (fieldCountAwbno == null) {
        break missingId;
      }

      id = R.id.field_count_pcs;
      TextView fieldCountPcs = (TextView) rootView.findViewById(id);
      if (fieldCountPcs == null) {
        break missingId;
      }

      id = R.id.field_count_volume;
      TextView fieldCountVolume = (TextView) rootView.findViewById(id);
      if (fieldCountVolume == null) {
        break missingId;
      }

      id = R.id.field_count_weight;
      TextView fieldCountWeight = (TextView) rootView.findViewById(id);
      if (fieldCountWeight == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_inuser;
      EditText fieldInuser = (EditText) rootView.findViewById(id);
      if (fieldInuser == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = (TextView) rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      // No findViewById call here: the root is reused, so this step cannot break out of the block
      // and does not change id.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      // The cast needs the library class at run time and needs the layout to use it under
      // pull_refresh_list.
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = (Spinner) rootView.findViewById(id);
      if (spinnerSupplier == null) {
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

      // Only reached when every lookup above returned non-null, so every argument passed here is a
      // checked view.
      return new RecallActivityRptWarehouseInBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSearch, fieldAwbno, fieldCountAwbno, fieldCountPcs, fieldCountVolume, fieldCountWeight,
          fieldCurrentpcs, fieldInuser, fieldOutpcs, layoutMain, pullRefreshList, spinnerBussiness,
          spinnerSupplier, txtDateFrom, txtDateTo, txtTimeFrom, txtTimeTo);
    }
    // For example, with field_count_volume missing, the lookups before it succeed, the break
    // leaves id as R.id.field_count_volume, and the message becomes the fixed text followed by a
    // name of the form package:id/field_count_volume.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers are not forced to catch it, and a missing
    // view ends the caller's flow unless something handles it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
