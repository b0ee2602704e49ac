/*
 * Binds the views of the cargo_activity_m_stockin_detail layout to typed, non-null fields, so
 * callers use them without their own lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root to bind
 * directly. bind looks up each required id in a fixed order and builds the holder only when every
 * view is found. Otherwise it throws with the resource name of the first missing id. All fields
 * are final and set once by the private constructor, so a holder never changes which views it
 * points at.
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

public final class CargoActivityMStockinDetailBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the root view to LinearLayout, so a layout whose top element is
   * another type fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView, so the element with id btn_back may be any TextView, including a Button,
   * since Button extends TextView.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final CheckBox chkVerifymodel;

  /**
   * Bound as EditText, unlike the other field* views, which are plain TextView. The element with
   * this id must be an EditText or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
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
   * The five layoutHide and five lineHide views are numbered 0 to 4 and looked up one by one.
   * Adding another needs a field, a constructor parameter, a lookup block and an argument, each
   * kept in matching position.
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
   * Not looked up by id: bind stores the root view itself here, so layoutMain and getRoot() are
   * the same object.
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
   * List type from the imported pull-to-refresh library. The layout must declare this class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * Private, so bind is the only source of instances, and it passes each argument only after
   * checking it is not null. Many adjacent parameters share a type, so a swapped argument in bind
   * would still compile; keep the orders aligned.
   */
  private CargoActivityMStockinDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnResetpcs,
      @NonNull CheckBox chkVerifymodel, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldBatch, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldModel,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtyDelivery, @NonNull TextView fieldTotalQtyscan,
      @NonNull LinearLayout layoutHide0, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide2, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutHide4, @NonNull LinearLayout layoutMain,
      @NonNull View lineHide0, @NonNull View lineHide1, @NonNull View lineHide2,
      @NonNull View lineHide3, @NonNull View lineHide4,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerHouse) {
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

  /**
   * Narrows the View return of ViewBinding to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no LayoutParams for the root and its layout_
   * attributes are not applied here.
   */
  @NonNull
  public static CargoActivityMStockinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityMStockinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams suited to it, while attachToRoot
    // stays false so the root is not added yet.
    View root = inflater.inflate(R.layout.cargo_activity_m_stockin_detail, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView, before any
    // view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups in bind search the root and its descendants, so it works whether or not the root was
    // just added.
    return bind(root);
  }

  @NonNull
  public static CargoActivityMStockinDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with id set to that view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first missing id is reported. For example, if
      // btn_resetpcs and field_batch are both absent, id holds R.id.btn_resetpcs at the break, and
      // the message names only that view.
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

      id = R.id.chk_verifymodel;
      CheckBox chkVerifymodel = rootView.findViewById(id);
      if (chkVerifymodel == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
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

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qty_delivery;
      TextView fieldTotalQtyDelivery = rootView.findViewById(id);
      if (fieldTotalQtyDelivery == null) {
        break missingId;
      }

      id = R.id.field_total_qtyscan;
      TextView fieldTotalQtyscan = rootView.findViewById(id);
      if (fieldTotalQtyscan == null) {
        break missingId;
      }

      id = R.id.layout_hide0;
      LinearLayout layoutHide0 = rootView.findViewById(id);
      if (layoutHide0 == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = rootView.findViewById(id);
      if (layoutHide1 == null) {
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

      id = R.id.layout_hide4;
      LinearLayout layoutHide4 = rootView.findViewById(id);
      if (layoutHide4 == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step cannot break to the missing-view error. A root
      // that is not a LinearLayout throws ClassCastException here, after the layoutHide lookups
      // have passed.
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
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root goes in twice, as rootView and as
      // layoutMain.
      return new CargoActivityMStockinDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnResetpcs, chkVerifymodel, fieldBarcode, fieldBatch, fieldContainercode,
          fieldCurrentpcs, fieldModel, fieldOrderno, fieldScanresult, fieldStatus, fieldTotalQty,
          fieldTotalQtyDelivery, fieldTotalQtyscan, layoutHide0, layoutHide1, layoutHide2,
          layoutHide3, layoutHide4, layoutMain, lineHide0, lineHide1, lineHide2, lineHide3,
          lineHide4, pullRefreshList, spinnerHouse);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // name of the form package:id/entry, for example ending in id/spinner_house when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind yield either a fully populated
    // holder or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
