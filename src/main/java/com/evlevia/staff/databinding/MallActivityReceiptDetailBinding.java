/*
 * Gives typed, non-null references to the views of the mall_activity_receipt_detail layout, whose
 * root is a LinearLayout. Callers get an instance from inflate, which inflates the layout and
 * hands its root to bind, or call bind directly on a view that is already inflated. bind looks up
 * every required child by ID before the private constructor runs, so no instance exists with a
 * missing view. If any required ID is absent, bind throws NullPointerException naming the first
 * missing resource instead of returning a partial binding. An instance holds nothing but these
 * final view references.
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
import com.evlevia.staff.widget.AmountView;

public final class MallActivityReceiptDetailBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind stores the same object here and in layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final Button btnSignAll;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldConfirmQty;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldHousename;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final AmountView fieldQtysignNew;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuname;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSupplierDeliveryno;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final LinearLayout layoutHide0;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not found by ID: bind fills it with the root view cast to LinearLayout, so it is the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final View lineHide0;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded; it only stores
   * the references it is given.
   */
  private MallActivityReceiptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSign,
      @NonNull Button btnSignAll, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldConfirmQty, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldHousecode, @NonNull TextView fieldHousename,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldQty,
      @NonNull AmountView fieldQtysignNew, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldSku, @NonNull TextView fieldSkuname, @NonNull TextView fieldStatus,
      @NonNull TextView fieldSupplierDeliveryno, @NonNull TextView fieldTotalQty,
      @NonNull LinearLayout layoutHide0, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain, @NonNull View lineHide0,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSign = btnSign;
    this.btnSignAll = btnSignAll;
    this.fieldBarcode = fieldBarcode;
    this.fieldConfirmQty = fieldConfirmQty;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldHousecode = fieldHousecode;
    this.fieldHousename = fieldHousename;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductcode = fieldProductcode;
    this.fieldQty = fieldQty;
    this.fieldQtysignNew = fieldQtysignNew;
    this.fieldScanresult = fieldScanresult;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
    this.fieldStatus = fieldStatus;
    this.fieldSupplierDeliveryno = fieldSupplierDeliveryno;
    this.fieldTotalQty = fieldTotalQty;
    this.layoutHide0 = layoutHide0;
    this.layoutHide1 = layoutHide1;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide0 = lineHide0;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * Satisfies ViewBinding by exposing the inflated LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static MallActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed so it can build layout params
    // for the root, and any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.mall_activity_receipt_detail, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its ID in id, so when a lookup returns null and breaks out, id still
   * names the missing view. findViewById searches the whole subtree under rootView, so a required
   * view may sit at any depth. Lookups run in the order shown, which decides which ID is reported
   * when several are missing.
   */
  @NonNull
  public static MallActivityReceiptDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every break jumps past the constructor call straight to the throw after the
    // block.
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

      id = R.id.btn_sign;
      Button btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_sign_all;
      Button btnSignAll = rootView.findViewById(id);
      if (btnSignAll == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_confirm_qty;
      TextView fieldConfirmQty = rootView.findViewById(id);
      if (fieldConfirmQty == null) {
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

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_housename;
      TextView fieldHousename = rootView.findViewById(id);
      if (fieldHousename == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qtysign_new;
      AmountView fieldQtysignNew = rootView.findViewById(id);
      if (fieldQtysignNew == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_sku;
      TextView fieldSku = rootView.findViewById(id);
      if (fieldSku == null) {
        break missingId;
      }

      id = R.id.field_skuname;
      TextView fieldSkuname = rootView.findViewById(id);
      if (fieldSkuname == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_supplier_deliveryno;
      TextView fieldSupplierDeliveryno = rootView.findViewById(id);
      if (fieldSupplierDeliveryno == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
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

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // The root itself is reused here with no null check; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide0;
      View lineHide0 = rootView.findViewById(id);
      if (lineHide0 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when all lookups found their views; the root is cast again for rootView, so
      // rootView and layoutMain refer to one object.
      return new MallActivityReceiptDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSign, btnSignAll, fieldBarcode, fieldConfirmQty, fieldContainercode, fieldCurrentpcs,
          fieldGoodscode, fieldHousecode, fieldHousename, fieldOrderno, fieldPackinfo,
          fieldProductcode, fieldQty, fieldQtysignNew, fieldScanresult, fieldSku, fieldSkuname,
          fieldStatus, fieldSupplierDeliveryno, fieldTotalQty, layoutHide0, layoutHide1, layoutHide3,
          layoutMain, lineHide0, pullRefreshList);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing field_sku
    // gives a message ending in id/field_sku.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception at bind time, so a bad layout fails here rather than later through a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
