/*
 * Binds the views of layout mall_activity_move_direct, whose top view is a LinearLayout, to typed
 * final fields, in the same way as the inorder detail binding. inflate inflates the layout and
 * passes its root to bind. bind resolves each id in a fixed order and hands the views to a private
 * constructor, throwing a NullPointerException that names the first id not found. Fields are set
 * once and never changed.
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
import com.evlevia.staff.widget.AmountView;

public final class MallActivityMoveDirectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  /**
   * fieldBarcode and the two container-code fields are the editable EditText views; the other text
   * fields are TextView, which bind accepts in any subclass.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldFcontainercode;

  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldScanQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final EditText fieldTcontainercode;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Same object as the private rootView: bind stores the root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * Private; bind is the only caller and has null-checked every view first.
   */
  private MallActivityMoveDirectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull EditText fieldBarcode, @NonNull EditText fieldFcontainercode,
      @NonNull AmountView fieldQty, @NonNull TextView fieldScanQty,
      @NonNull TextView fieldScanresult, @NonNull EditText fieldTcontainercode,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldFcontainercode = fieldFcontainercode;
    this.fieldQty = fieldQty;
    this.fieldScanQty = fieldScanQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldTcontainercode = fieldTcontainercode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityMoveDirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityMoveDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachToRoot false makes inflate return the
    // layout root, which bind needs, and attaching is done below.
    View root = inflater.inflate(R.layout.mall_activity_move_direct, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityMoveDirectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is overwritten before each lookup, so a null result breaks out with id still naming the
      // failing view. Example: without field_scan_qty, the six lookups from activity_title to
      // field_qty pass and the error names field_scan_qty; later views are not checked.
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_fcontainercode;
      EditText fieldFcontainercode = (EditText) rootView.findViewById(id);
      if (fieldFcontainercode == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = (AmountView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_scan_qty;
      TextView fieldScanQty = (TextView) rootView.findViewById(id);
      if (fieldScanQty == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_tcontainercode;
      EditText fieldTcontainercode = (EditText) rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // Casting the root directly leaves id unchanged, and it fails with a ClassCastException, not
      // the missing-view error, if the root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      // Like the other casts, this throws a ClassCastException if the view under the id is of
      // another class.
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = (Spinner) rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is passed once as the root and once,
      // through layoutMain, as the same LinearLayout.
      return new MallActivityMoveDirectBinding((LinearLayout) rootView, activityTitle, btnReset,
          btnSave, fieldBarcode, fieldFcontainercode, fieldQty, fieldScanQty, fieldScanresult,
          fieldTcontainercode, fieldTotalpcs, layoutMain, pullRefreshList, spinnerBussiness,
          spinnerHouse);
    }
    // Only reached via break; the name has the form package:id/entry, for example ending in
    // id/field_scan_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
