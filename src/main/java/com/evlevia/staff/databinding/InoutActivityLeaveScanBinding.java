/*
 * Maps the inout_activity_leave_scan layout to seven public view fields. Six are found by id and
 * layoutMain is the root itself. inflate creates the tree and hands it to bind. bind checks the
 * ids in field order, and the first that resolves to null aborts with a NullPointerException
 * naming that id. When all are found, the private constructor stores them in final fields. getRoot
 * returns the same view as layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class InoutActivityLeaveScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Same view as rootView; bind takes it from the root directly, so no lookup can fail for it.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblBarcode;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private InoutActivityLeaveScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnRead, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain,
      @NonNull TextView lblBarcode, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnRead = btnRead;
    this.fieldBarcode = fieldBarcode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.lblBarcode = lblBarcode;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutActivityLeaveScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-supplied LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityLeaveScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.inout_activity_leave_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityLeaveScanBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the first view that was not found.
    int id;
    missingId: {
      // Each findViewById searches the root and its subtree, and each cast fails with
      // ClassCastException if the id holds a view of another type.
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_read;
      Button btnRead = (Button) rootView.findViewById(id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // No id check here and id is left unchanged. The next step assigns R.id.lbl_barcode before
      // it can break, so error messages stay accurate.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_barcode;
      TextView lblBarcode = (TextView) rootView.findViewById(id);
      if (lblBarcode == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      // The view under this id must be the pull-to-refresh library's PullToRefreshListView or a
      // subclass of it.
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // rootView is passed both as the root and as layoutMain.
      return new InoutActivityLeaveScanBinding((LinearLayout) rootView, activityTitle, btnRead,
          fieldBarcode, fieldTotalpcs, layoutMain, lblBarcode, pullRefreshList);
    }
    // Example: with field_barcode present and field_totalpcs absent, id is R.id.field_totalpcs, so
    // the message ends in a name like com.evlevia.staff:id/field_totalpcs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
