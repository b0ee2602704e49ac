/*
 * Holds typed references to the views of the cargo_activity_move_direct layout, so callers can
 * reach them without doing their own lookups. Callers either go through inflate, which builds the
 * tree and hands its root to bind, or call bind directly on a tree they already have. bind finds
 * each required view by id. It then either returns an instance with every field filled or throws,
 * so a constructed binding never holds a null field.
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

public final class CargoActivityMoveDirectBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; it is the same object that layoutMain
   * holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetContainer;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldScanQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerHouse;

  private CargoActivityMoveDirectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull Button btnResetContainer,
      @NonNull Button btnSave, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldScanQty,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldTotalpcs,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.btnResetContainer = btnResetContainer;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldScanQty = fieldScanQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerHouse = spinnerHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoActivityMoveDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned tree is attached nowhere, and the caller must place it, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityMoveDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true it would return parent
    // instead of the layout's own root, and bind needs that root. Passing parent still lets the
    // inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.cargo_activity_move_direct, parent, false);
    // Here parent is dereferenced, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoActivityMoveDirectBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break the code below the block knows
    // which view was absent.
    int id;
    // Every failed lookup breaks out of this labelled block, and only the return at its end avoids
    // the exception. Lookups run in field order, so only the first missing id is reported.
    missingId: {
      id = R.id.activity_title;
      // If a view with this id exists but is not a TextView, the cast throws ClassCastException
      // instead of the missing-view exception.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_reset_container;
      Button btnResetContainer = (Button) rootView.findViewById(id);
      if (btnResetContainer == null) {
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

      id = R.id.field_containercode;
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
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

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException before the
      // remaining lookups run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = (Spinner) rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      return new CargoActivityMoveDirectBinding((LinearLayout) rootView, activityTitle, btnReset,
          btnResetContainer, btnSave, fieldBarcode, fieldContainercode, fieldScanQty,
          fieldScanresult, fieldTotalpcs, layoutMain, pullRefreshList, spinnerHouse);
    }
    // Example: when btn_reset is absent, id still holds R.id.btn_reset, and the message ends with
    // its full resource name, com.evlevia.staff:id/btn_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
