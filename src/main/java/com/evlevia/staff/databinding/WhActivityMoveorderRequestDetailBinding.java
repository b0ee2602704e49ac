/*
 * Binds the wh_activity_moveorder_request_detail layout, which holds a list plus a block of
 * read-only text fields for order number, departments, customer, request date, status, current
 * pieces and three piece totals. A caller inflates the layout or passes an existing tree to bind,
 * which looks up sixteen views by id in a fixed order and gives up with an exception at the first
 * absent one. The root LinearLayout fills two more fields, rootView and layoutMain, so a built
 * instance carries seventeen references, none of them null. getRoot returns that root for
 * attaching to a window or container.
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

public final class WhActivityMoveorderRequestDetailBinding implements ViewBinding {
  /**
   * Same object as layoutMain; both come from casting the view passed to bind.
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
  public final TextView fieldFrmdepartment;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldRequestdate;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTodepartment;

  @NonNull
  public final TextView fieldTotalPiece;

  @NonNull
  public final TextView fieldTotalPieceScan;

  @NonNull
  public final TextView fieldTotalPieceUsed;

  /**
   * Looked up as a LinearLayout; if the layout gives layout_hide1 another type, the assignment in
   * bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as plain View, so any widget type with the line_hide1 id satisfies the lookup.
   */
  @NonNull
  public final View lineHide1;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private WhActivityMoveorderRequestDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldCustomername,
      @NonNull TextView fieldFrmdepartment, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldRequestdate, @NonNull TextView fieldStatus,
      @NonNull TextView fieldTodepartment, @NonNull TextView fieldTotalPiece,
      @NonNull TextView fieldTotalPieceScan, @NonNull TextView fieldTotalPieceUsed,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutMain, @NonNull View lineHide1,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldCustomername = fieldCustomername;
    this.fieldFrmdepartment = fieldFrmdepartment;
    this.fieldOrderno = fieldOrderno;
    this.fieldRequestdate = fieldRequestdate;
    this.fieldStatus = fieldStatus;
    this.fieldTodepartment = fieldTodepartment;
    this.fieldTotalPiece = fieldTotalPiece;
    this.fieldTotalPieceScan = fieldTotalPieceScan;
    this.fieldTotalPieceUsed = fieldTotalPieceUsed;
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

  /**
   * Inflates detached and without a parent, leaving placement to the caller.
   */
  @NonNull
  public static WhActivityMoveorderRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityMoveorderRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives the root its layout params, and addView
    // below attaches it when asked; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.wh_activity_moveorder_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivityMoveorderRequestDetailBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so the exception after the block can name the one that
    // was missing.
    int id;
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

      id = R.id.field_frmdepartment;
      TextView fieldFrmdepartment = rootView.findViewById(id);
      if (fieldFrmdepartment == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_requestdate;
      TextView fieldRequestdate = rootView.findViewById(id);
      if (fieldRequestdate == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_todepartment;
      TextView fieldTodepartment = rootView.findViewById(id);
      if (fieldTodepartment == null) {
        break missingId;
      }

      id = R.id.field_total_piece;
      TextView fieldTotalPiece = rootView.findViewById(id);
      if (fieldTotalPiece == null) {
        break missingId;
      }

      id = R.id.field_total_piece_scan;
      TextView fieldTotalPieceScan = rootView.findViewById(id);
      if (fieldTotalPieceScan == null) {
        break missingId;
      }

      id = R.id.field_total_piece_used;
      TextView fieldTotalPieceUsed = rootView.findViewById(id);
      if (fieldTotalPieceUsed == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      // Assigned from the root without a lookup or null check, so layout_main never stops the
      // bind; a root that is not a LinearLayout throws ClassCastException here.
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

      // The root is cast again for the rootView argument and is the same object passed as
      // layoutMain.
      return new WhActivityMoveorderRequestDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, fieldCurrentpcs, fieldCustomername, fieldFrmdepartment, fieldOrderno,
          fieldRequestdate, fieldStatus, fieldTodepartment, fieldTotalPiece, fieldTotalPieceScan,
          fieldTotalPieceUsed, layoutHide1, layoutMain, lineHide1, pullRefreshList);
    }
    // Example: if all views through layout_hide1 are found but line_hide1 is absent, id is
    // R.id.line_hide1, and getResourceName puts its package:type/entry name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
