/*
 * Binds the stock-in detail screen's inflated layout to typed view references, one final field per
 * view. The inflate methods create the layout tree, and bind then looks up each required id on the
 * root in a fixed order. It wraps the results in an instance whose fields are all non-null. If an
 * id is absent, bind stops at the first gap and throws a NullPointerException naming that id. If a
 * found view or the root has the wrong class, the cast fails with a ClassCastException instead.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Instances can only come from bind, directly or through inflate, so holding one means every
 * required view was found and cast successfully.
 */
public final class CargoActivityStockinDetailBinding implements ViewBinding {
  /**
   * Same object as layoutMain; getRoot hands it out so a caller can install or attach the whole
   * tree.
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
  public final CheckBox chkVerifymodel;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyDelivery;

  @NonNull
  public final TextView fieldTotalQtyscan;

  /**
   * Each of the five layoutHide containers and five lineHide views has its own id and is required,
   * so a layout missing any one of them fails binding.
   */
  @NonNull
  public final LinearLayout layoutHide0;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutHide4;

  /**
   * Not found by id: bind fills this with the root view itself, so it and getRoot() refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final View lineHide0;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final View lineHide4;

  /**
   * The view behind pull_refresh_list must be a PullToRefreshListView; a plain list view with that
   * id makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * Kept private so the null checks in bind cannot be bypassed; argument order must match the call
   * at the end of bind.
   */
  private CargoActivityStockinDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnResetpcs,
      @NonNull CheckBox chkVerifymodel, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldBatch, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldModel,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtyDelivery, @NonNull TextView fieldTotalQtyscan,
      @NonNull LinearLayout layoutHide0, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide2, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutHide4, @NonNull LinearLayout layoutMain, @NonNull View lineHide0,
      @NonNull View lineHide1, @NonNull View lineHide2, @NonNull View lineHide3,
      @NonNull View lineHide4, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnResetpcs = btnResetpcs;
    this.chkVerifymodel = chkVerifymodel;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldOrderno = fieldOrderno;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyDelivery = fieldTotalQtyDelivery;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
    this.layoutHide0 = layoutHide0;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutHide4 = layoutHide4;
    this.layoutMain = layoutMain;
    this.lineHide0 = lineHide0;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.lineHide4 = lineHide4;
    this.pullRefreshList = pullRefreshList;
    this.spinnerHouse = spinnerHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater builds no layout params for the root; this suits callers
   * that hand getRoot() to something that supplies its own params.
   */
  @NonNull
  public static CargoActivityStockinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityStockinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done
    // separately below, so the returned view is always the layout root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.cargo_activity_stockin_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported. For example, if both btn_back and field_batch
   * are missing, the exception names btn_back, because its check runs first.
   */
  @NonNull
  public static CargoActivityStockinDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every successful lookup falls through to the return inside the block. Any break skips to the
    // code after it, where id still holds the id whose lookup returned null.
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

      id = R.id.btn_resetpcs;
      Button btnResetpcs = (Button) rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.chk_verifymodel;
      CheckBox chkVerifymodel = (CheckBox) rootView.findViewById(id);
      if (chkVerifymodel == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch;
      TextView fieldBatch = (TextView) rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = (TextView) rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = (TextView) rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = (TextView) rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = (TextView) rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qty_delivery;
      TextView fieldTotalQtyDelivery = (TextView) rootView.findViewById(id);
      if (fieldTotalQtyDelivery == null) {
        break missingId;
      }

      id = R.id.field_total_qtyscan;
      TextView fieldTotalQtyscan = (TextView) rootView.findViewById(id);
      if (fieldTotalQtyscan == null) {
        break missingId;
      }

      id = R.id.layout_hide0;
      LinearLayout layoutHide0 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide0 == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      id = R.id.layout_hide2;
      LinearLayout layoutHide2 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide2 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      id = R.id.layout_hide4;
      LinearLayout layoutHide4 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide4 == null) {
        break missingId;
      }

      // The root is cast here, before the lineHide lookups. A root that is not a LinearLayout
      // therefore raises ClassCastException, even if the lines below would also have failed.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide0;
      View lineHide0 = rootView.findViewById(id);
      if (lineHide0 == null) {
        break missingId;
      }

      id = R.id.line_hide1;
      View lineHide1 = rootView.findViewById(id);
      if (lineHide1 == null) {
        break missingId;
      }

      id = R.id.line_hide2;
      View lineHide2 = rootView.findViewById(id);
      if (lineHide2 == null) {
        break missingId;
      }

      id = R.id.line_hide3;
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.line_hide4;
      View lineHide4 = rootView.findViewById(id);
      if (lineHide4 == null) {
        break missingId;
      }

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

      // The root is passed twice, once as rootView and once as layoutMain.
      return new CargoActivityStockinDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnResetpcs, chkVerifymodel, fieldBarcode, fieldBatch, fieldContainercode,
          fieldCurrentpcs, fieldModel, fieldOrderno, fieldScanresult, fieldStatus, fieldTotalQty,
          fieldTotalQtyDelivery, fieldTotalQtyscan, layoutHide0, layoutHide1, layoutHide2,
          layoutHide3, layoutHide4, layoutMain, lineHide0, lineHide1, lineHide2, lineHide3,
          lineHide4, pullRefreshList, spinnerHouse);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/field_batch, so the message is clear without a resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
