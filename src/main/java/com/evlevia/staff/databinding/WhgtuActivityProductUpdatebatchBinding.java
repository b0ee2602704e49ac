/*
 * Binds the views of the whgtu_activity_product_updatebatch layout to typed, final fields, so an
 * activity can reach them without repeated lookups. A caller either uses inflate, which builds the
 * view tree and passes its root to bind, or calls bind on a tree it already has. bind looks up
 * each required ID in turn and calls the private constructor only when all of them are found. A
 * binding therefore refers to one inflated tree for its whole life, and getRoot returns that
 * tree's top LinearLayout.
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

public final class WhgtuActivityProductUpdatebatchBinding implements ViewBinding {
  /**
   * Same object as layoutMain, because bind passes the root view in both positions; getRoot
   * exposes it under the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final EditText fieldBatchNew;

  @NonNull
  public final TextView fieldBatchOld;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScanresult;

  /**
   * These three sections and lineHide3 are plain references; nothing in this class changes their
   * visibility.
   */
  @NonNull
  public final LinearLayout layoutHide0;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblSupplier;

  @NonNull
  public final View lineHide3;

  /**
   * The layout must declare a PullToRefreshListView under this ID. findViewById is generic, so a
   * different class would fail with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerSupplier;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument. The
   * argument order must match the call at the end of bind exactly: neighbouring parameters share
   * types, so a swap would still compile and silently bind the wrong view.
   */
  private WhgtuActivityProductUpdatebatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnResetpcs,
      @NonNull Button btnUpdate, @NonNull TextView fieldBarcode, @NonNull EditText fieldBatchNew,
      @NonNull TextView fieldBatchOld, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldModel,
      @NonNull TextView fieldProductcode, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldScanresult, @NonNull LinearLayout layoutHide0,
      @NonNull LinearLayout layoutHide2, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblSupplier, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnResetpcs = btnResetpcs;
    this.btnUpdate = btnUpdate;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatchNew = fieldBatchNew;
    this.fieldBatchOld = fieldBatchOld;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScanresult = fieldScanresult;
    this.layoutHide0 = layoutHide0;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lblSupplier = lblSupplier;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
    this.spinnerSupplier = spinnerSupplier;
  }

  /**
   * Returns the top of the tree, which is the view to hand to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a parent and stays
   * detached until the caller attaches it.
   */
  @NonNull
  public static WhgtuActivityProductUpdatebatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityProductUpdatebatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate would otherwise return the parent
    // instead of the layout's own root, and bind needs that root. parent is still passed so the
    // root's layout params are built for that container.
    View root = inflater.inflate(R.layout.whgtu_activity_product_updatebatch, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds these IDs, including one inflated elsewhere. The root itself must
   * be a LinearLayout.
   */
  @NonNull
  public static WhgtuActivityProductUpdatebatchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first ID not found, so id names the first
    // absent view. For example, if btn_back is missing, id is still R.id.btn_back when control
    // leaves the block.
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

      id = R.id.btn_resetpcs;
      Button btnResetpcs = rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch_new;
      EditText fieldBatchNew = rootView.findViewById(id);
      if (fieldBatchNew == null) {
        break missingId;
      }

      id = R.id.field_batch_old;
      TextView fieldBatchOld = rootView.findViewById(id);
      if (fieldBatchOld == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.layout_hide0;
      LinearLayout layoutHide0 = rootView.findViewById(id);
      if (layoutHide0 == null) {
        break missingId;
      }

      id = R.id.layout_hide2;
      LinearLayout layoutHide2 = rootView.findViewById(id);
      if (layoutHide2 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // layout_main is not looked up; the root view itself serves as layoutMain, and this cast
      // throws a ClassCastException if the root is another view type. Because the cast comes after
      // sixteen lookups, a missing earlier view is reported first.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_supplier;
      TextView lblSupplier = rootView.findViewById(id);
      if (lblSupplier == null) {
        break missingId;
      }

      id = R.id.line_hide3;
      // Typed as plain View, so any view class declared under this ID is accepted.
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again and passed as both the
      // root and layoutMain.
      return new WhgtuActivityProductUpdatebatchBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnResetpcs, btnUpdate, fieldBarcode, fieldBatchNew, fieldBatchOld,
          fieldContainercode, fieldCurrentpcs, fieldModel, fieldProductcode, fieldScanbarcode,
          fieldScanresult, layoutHide0, layoutHide2, layoutHide3, layoutMain, lblSupplier,
          lineHide3, pullRefreshList, spinnerSupplier);
    }
    // getResourceName returns the package:type/entry form, so the message reads like …:id/btn_back
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A missing view fails here, at bind
    // time, not later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
