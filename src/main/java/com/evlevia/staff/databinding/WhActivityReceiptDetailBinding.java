/*
 * Gives typed access to the views of the receipt detail layout, which holds a barcode entry box,
 * scan and status labels, sign buttons, five hideable rows and a pull-to-refresh list. Both
 * inflate overloads build the tree from R.layout.wh_activity_receipt_detail and then call bind.
 * bind walks twenty-seven ID lookups in a fixed order inside one labelled block, with the root
 * cast to LinearLayout in the middle of them. It reaches the private constructor only if every
 * lookup succeeds. Otherwise it throws NullPointerException with the resource name of the first ID
 * that was not found, so callers either get a fully populated binding or no binding.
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

public final class WhActivityReceiptDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same instance as layoutMain, because bind derives both from
   * the view it was given.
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

  /**
   * The only EditText in this binding. Code that reads typed input uses this field; the other
   * field views are TextViews.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldConfirmQty;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldQtyInUnit;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSupplierDeliveryno;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final TextView fieldTotalQty;

  /**
   * layoutHide0 to layoutHide4 are each typed LinearLayout. bind requires all five IDs to be
   * present and each to resolve to a LinearLayout, or the lookup assignment throws
   * ClassCastException.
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
   * Filled from the root, not by ID. It can never be absent, and a root of another type fails with
   * ClassCastException in bind instead.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as plain View, so the layout may use any view class for line_hide0 without breaking
   * bind.
   */
  @NonNull
  public final View lineHide0;

  /**
   * A view class from the pulltorefresh library. The assignment in bind enforces this type, so a
   * plain ListView under the ID pull_refresh_list would throw ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Twenty-nine arguments: the root and twenty-seven looked-up views, with the root again as
   * layoutMain. Private, so instances come only through bind after every view has been found.
   */
  private WhActivityReceiptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSign,
      @NonNull Button btnSignAll, @NonNull EditText fieldBarcode, @NonNull TextView fieldBatch,
      @NonNull TextView fieldBoxtype, @NonNull TextView fieldConfirmQty,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldModel, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldQtyInUnit,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldSupplierDeliveryno, @NonNull TextView fieldSuppliercode,
      @NonNull TextView fieldSuppliername, @NonNull TextView fieldTotalQty,
      @NonNull LinearLayout layoutHide0, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide2, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutHide4, @NonNull LinearLayout layoutMain,
      @NonNull View lineHide0, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSign = btnSign;
    this.btnSignAll = btnSignAll;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldConfirmQty = fieldConfirmQty;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldOrderno = fieldOrderno;
    this.fieldProductcode = fieldProductcode;
    this.fieldQtyInUnit = fieldQtyInUnit;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldSupplierDeliveryno = fieldSupplierDeliveryno;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.fieldTotalQty = fieldTotalQty;
    this.layoutHide0 = layoutHide0;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutHide4 = layoutHide4;
    this.layoutMain = layoutMain;
    this.lineHide0 = lineHide0;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form used when the root will be attached by the caller, such as an activity passing
    // getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, while parent still gives the root layout parameters of the
    // parent's type. Attaching is done manually below so that the root, not the parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.wh_activity_receipt_detail, parent, false);
    // Requires a non-null parent when true. The root is added before the views are checked, so a
    // bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root, not the parent, so lookups search only this layout's own
    // tree.
    return bind(root);
  }

  @NonNull
  public static WhActivityReceiptDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a check breaks out it still holds the ID that came back
    // null.
    int id;
    // Every failed check breaks to the throw after the block. The return at the end of the block
    // is the only path out of bind that yields a binding.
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

      // Checks run strictly in this order. If fieldBarcode and fieldStatus were both absent, only
      // barcode would be reported, because the first break ends the lookups.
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

      id = R.id.field_boxtype;
      TextView fieldBoxtype = rootView.findViewById(id);
      if (fieldBoxtype == null) {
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

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_qty_in_unit;
      TextView fieldQtyInUnit = rootView.findViewById(id);
      if (fieldQtyInUnit == null) {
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

      id = R.id.field_supplier_deliveryno;
      TextView fieldSupplierDeliveryno = rootView.findViewById(id);
      if (fieldSupplierDeliveryno == null) {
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

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      // The five hideable rows are looked up one by one, so a layout that removes one of them
      // makes bind throw with that row's ID.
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

      // The root cast sits between the lookups. A non-LinearLayout root throws ClassCastException
      // here, even if line_hide0 or pull_refresh_list is also absent.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide0;
      View lineHide0 = rootView.findViewById(id);
      if (lineHide0 == null) {
        break missingId;
      }

      // Final lookup. On failure, id equals R.id.pull_refresh_list when control reaches the throw.
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups have returned views, so every public field of
      // the new binding is non-null.
      return new WhActivityReceiptDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSign, btnSignAll, fieldBarcode, fieldBatch, fieldBoxtype, fieldConfirmQty,
          fieldContainercode, fieldCurrentpcs, fieldModel, fieldOrderno, fieldProductcode,
          fieldQtyInUnit, fieldScanresult, fieldStatus, fieldSupplierDeliveryno, fieldSuppliercode,
          fieldSuppliername, fieldTotalQty, layoutHide0, layoutHide1, layoutHide2, layoutHide3,
          layoutHide4, layoutMain, lineHide0, pullRefreshList);
    }
    // getResourceName maps the int ID to its full name, for example package:id/field_total_qty
    // when that lookup failed, so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
