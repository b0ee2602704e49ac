/*
 * Holds typed references to the views of the wh_activity_plan_outorder_detail layout, so callers
 * read them as fields instead of searching by id. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up every required child and calls the private constructor only when
 * all of them are found; a missing child ends in a NullPointerException naming its id. The
 * instance holds only these final references, all resolved once, and getRoot returns the top
 * LinearLayout for the caller to show or attach.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class WhActivityPlanOutorderDetailBinding implements ViewBinding {
  /**
   * The view the binding was built from; bind casts it to LinearLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldCustomername;

  @NonNull
  public final TextView fieldDeparttime;

  @NonNull
  public final TextView fieldFrequentno;

  @NonNull
  public final TextView fieldPlanorderno;

  @NonNull
  public final TextView fieldRoute;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final TextView fieldTakeno;

  @NonNull
  public final TextView fieldTaketime;

  @NonNull
  public final TextView fieldTotalPiece;

  @NonNull
  public final TextView fieldTotalPiecePrepare;

  @NonNull
  public final TextView fieldTotalPieceScan;

  @NonNull
  public final LinearLayout layoutHide1;

  /**
   * The same object as rootView: bind takes it from the root itself rather than by id, so it never
   * goes through a null check.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as a plain View, so bind accepts a widget of any class that carries the line_hide1 id.
   */
  @NonNull
  public final View lineHide1;

  /**
   * A list from the pull-to-refresh library; bind fails if no view with the pull_refresh_list id
   * exists under the root.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so instances come only from bind, and only after every argument has been found
   * non-null; it stores the references and does nothing else.
   */
  private WhActivityPlanOutorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldCustomername, @NonNull TextView fieldDeparttime,
      @NonNull TextView fieldFrequentno, @NonNull TextView fieldPlanorderno,
      @NonNull TextView fieldRoute, @NonNull TextView fieldStatus,
      @NonNull TextView fieldSuppliercode, @NonNull TextView fieldSuppliername,
      @NonNull TextView fieldTakeno, @NonNull TextView fieldTaketime,
      @NonNull TextView fieldTotalPiece, @NonNull TextView fieldTotalPiecePrepare,
      @NonNull TextView fieldTotalPieceScan, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutMain, @NonNull View lineHide1,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldCustomername = fieldCustomername;
    this.fieldDeparttime = fieldDeparttime;
    this.fieldFrequentno = fieldFrequentno;
    this.fieldPlanorderno = fieldPlanorderno;
    this.fieldRoute = fieldRoute;
    this.fieldStatus = fieldStatus;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.fieldTakeno = fieldTakeno;
    this.fieldTaketime = fieldTaketime;
    this.fieldTotalPiece = fieldTotalPiece;
    this.fieldTotalPiecePrepare = fieldTotalPiecePrepare;
    this.fieldTotalPieceScan = fieldTotalPieceScan;
    this.layoutHide1 = layoutHide1;
    this.layoutMain = layoutMain;
    this.lineHide1 = lineHide1;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivityPlanOutorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so no parent is used to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityPlanOutorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build layout params for the root. Attaching is always
    // left to the check below, which calls addView itself, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wh_activity_plan_outorder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root in both cases, whether or not it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static WhActivityPlanOutorderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first view not found;
    // breaking out of the block is the only way to reach the throw.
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

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_customername;
      TextView fieldCustomername = rootView.findViewById(id);
      if (fieldCustomername == null) {
        break missingId;
      }

      id = R.id.field_departtime;
      TextView fieldDeparttime = rootView.findViewById(id);
      if (fieldDeparttime == null) {
        break missingId;
      }

      id = R.id.field_frequentno;
      TextView fieldFrequentno = rootView.findViewById(id);
      if (fieldFrequentno == null) {
        break missingId;
      }

      id = R.id.field_planorderno;
      TextView fieldPlanorderno = rootView.findViewById(id);
      if (fieldPlanorderno == null) {
        break missingId;
      }

      id = R.id.field_route;
      TextView fieldRoute = rootView.findViewById(id);
      if (fieldRoute == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_suppliername;
      TextView fieldSuppliername = rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      id = R.id.field_takeno;
      TextView fieldTakeno = rootView.findViewById(id);
      if (fieldTakeno == null) {
        break missingId;
      }

      id = R.id.field_taketime;
      TextView fieldTaketime = rootView.findViewById(id);
      if (fieldTaketime == null) {
        break missingId;
      }

      id = R.id.field_total_piece;
      TextView fieldTotalPiece = rootView.findViewById(id);
      if (fieldTotalPiece == null) {
        break missingId;
      }

      id = R.id.field_total_piece_prepare;
      TextView fieldTotalPiecePrepare = rootView.findViewById(id);
      if (fieldTotalPiecePrepare == null) {
        break missingId;
      }

      id = R.id.field_total_piece_scan;
      TextView fieldTotalPieceScan = rootView.findViewById(id);
      if (fieldTotalPieceScan == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      // layoutMain is the root itself, so it is cast rather than searched for; a root that is not
      // a LinearLayout fails here with ClassCastException, not with the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide1;
      View lineHide1 = rootView.findViewById(id);
      if (lineHide1 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and layoutMain are passed as the same
      // object.
      return new WhActivityPlanOutorderDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, fieldCurrentpcs, fieldCustomername, fieldDeparttime, fieldFrequentno,
          fieldPlanorderno, fieldRoute, fieldStatus, fieldSuppliercode, fieldSuppliername,
          fieldTakeno, fieldTaketime, fieldTotalPiece, fieldTotalPiecePrepare, fieldTotalPieceScan,
          layoutHide1, layoutMain, lineHide1, pullRefreshList);
    }
    // getResourceName turns the id into a full name of the form package:id/entry. For example, if
    // btn_back is absent, activity_title was found first, the break leaves id as R.id.btn_back,
    // and the message ends with id/btn_back. Lookups run in the order above, so when several views
    // are absent only the earliest is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
