/*
 * Binds the cargo_activity_oilin layout to one object whose final fields point at its title, back
 * and save controls, the barcode input, seven labels, the pull-to-refresh list and two spinners.
 * inflate creates the view tree and delegates to bind. bind resolves each id in turn and succeeds
 * only when all of them are found, so every public field of a returned instance is non-null.
 * btnBack is held as a TextView rather than a Button, so callers get only TextView methods on it.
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

public final class CargoActivityOilinBinding implements ViewBinding {
  /**
   * Top of the view tree; both getRoot and layoutMain expose this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldBarcode;

  /**
   * Filled from the root itself rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblBatch;

  @NonNull
  public final TextView lblOrder;

  @NonNull
  public final TextView lblSc;

  @NonNull
  public final TextView lblSc1;

  @NonNull
  public final TextView lblScan;

  @NonNull
  public final TextView lblUid;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerUid;

  private CargoActivityOilinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull EditText fieldBarcode, @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull TextView lblBatch, @NonNull TextView lblOrder, @NonNull TextView lblSc,
      @NonNull TextView lblSc1, @NonNull TextView lblScan, @NonNull TextView lblUid,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerUid) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.lblBatch = lblBatch;
    this.lblOrder = lblOrder;
    this.lblSc = lblSc;
    this.lblSc1 = lblSc1;
    this.lblScan = lblScan;
    this.lblUid = lblUid;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerUid = spinnerUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoActivityOilinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the new tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityOilinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step rather than to the inflater. With attachToRoot true the
    // inflater would return parent, not the layout root that bind expects.
    View root = inflater.inflate(R.layout.cargo_activity_oilin, parent, false);
    // A true flag with a null parent fails here, because parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoActivityOilinBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name it after leaving the block.
    int id;
    // A null result at any step breaks to the code after this block. Reaching the constructor call
    // at its end therefore means every view was found.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // The cast is to TextView, so the back control may be any TextView subclass in the layout, a
      // Button included.
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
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

      // The cast runs before lbl_area is looked up. A root that is not a LinearLayout therefore
      // throws ClassCastException, even if later ids are also missing.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = (TextView) rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.lbl_batch;
      TextView lblBatch = (TextView) rootView.findViewById(id);
      if (lblBatch == null) {
        break missingId;
      }

      id = R.id.lbl_order;
      TextView lblOrder = (TextView) rootView.findViewById(id);
      if (lblOrder == null) {
        break missingId;
      }

      id = R.id.lbl_sc;
      TextView lblSc = (TextView) rootView.findViewById(id);
      if (lblSc == null) {
        break missingId;
      }

      id = R.id.lbl_sc1;
      TextView lblSc1 = (TextView) rootView.findViewById(id);
      if (lblSc1 == null) {
        break missingId;
      }

      id = R.id.lbl_scan;
      TextView lblScan = (TextView) rootView.findViewById(id);
      if (lblScan == null) {
        break missingId;
      }

      id = R.id.lbl_uid;
      TextView lblUid = (TextView) rootView.findViewById(id);
      if (lblUid == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_uid;
      // This is the last lookup, so a missing spinner_uid is reported only when every earlier view
      // exists.
      Spinner spinnerUid = (Spinner) rootView.findViewById(id);
      if (spinnerUid == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, so rootView and layoutMain refer to
      // the same object.
      return new CargoActivityOilinBinding((LinearLayout) rootView, activityTitle, btnBack, btnSave,
          fieldBarcode, layoutMain, lblArea, lblBatch, lblOrder, lblSc, lblSc1, lblScan, lblUid,
          pullRefreshList, spinnerBussiness, spinnerUid);
    }
    // getResourceName turns the numeric id into the form package:type/entry, for example
    // com.evlevia.staff:id/spinner_uid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
