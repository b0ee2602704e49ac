/*
 * Wraps one inflated receipt scan detail layout in a holder with typed, non-null references to its
 * title, buttons, autoprint checkbox, barcode entry, read-only text fields, two hideable sections
 * and pull-to-refresh list. Both inflate overloads end in bind. Bind looks up each required child
 * by ID in a fixed order. It either builds the holder or throws, naming the first ID it could not
 * find. Each reference is set once in the private constructor, so a holder always describes a
 * single view tree and instances share no state.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * The constructor is private, so holders come only from bind, and any holder a caller gets has all
 * twenty-two public child references resolved.
 */
public final class WhgtuActivityReceiptScanDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the same object is also published as layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnAdddetail;

  /**
   * Looked up and typed as TextView, so the layout element with this ID only needs to be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final CheckBox chkAutoprint;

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
  public final TextView fieldTotalQty;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Stores the references exactly as passed, with no checks; bind is responsible for never passing
   * a missing view.
   */
  private WhgtuActivityReceiptScanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnAdddetail, @NonNull TextView btnBack,
      @NonNull Button btnConnect, @NonNull CheckBox chkAutoprint, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldBatch, @NonNull TextView fieldBoxtype, @NonNull TextView fieldConfirmQty,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldModel, @NonNull TextView fieldOrderno, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldQtyInUnit, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTotalQty,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnAdddetail = btnAdddetail;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.chkAutoprint = chkAutoprint;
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
    this.fieldTotalQty = fieldTotalQty;
    this.layoutHide1 = layoutHide1;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuActivityReceiptScanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for, so the root's
    // layout_ attributes from the XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityReceiptScanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams suited to
    // that parent while leaving attachment to the explicit step below.
    View root = inflater.inflate(R.layout.whgtu_activity_receipt_scan_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups search the same tree whether or not it was
    // added to a parent.
    return bind(root);
  }

  @NonNull
  public static WhgtuActivityReceiptScanDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so when a lookup fails and the block is left, id
    // still names the view that was absent.
    int id;
    // Every break skips the constructor and falls through to the throw after the block. Lookups
    // stop at the first missing view, so only one ID is reported even if several are absent.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and its descendants. A view with this ID but an
      // incompatible class fails at this assignment with ClassCastException rather than returning
      // null.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_adddetail;
      Button btnAdddetail = rootView.findViewById(id);
      if (btnAdddetail == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.chk_autoprint;
      CheckBox chkAutoprint = rootView.findViewById(id);
      if (chkAutoprint == null) {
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

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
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

      // The root itself serves as layoutMain without a lookup. The cast throws ClassCastException
      // if the root is not a LinearLayout, and it does so before the list lookup runs.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and layoutMain refer to the same
      // object.
      return new WhgtuActivityReceiptScanDetailBinding((LinearLayout) rootView, activityTitle,
          btnAdddetail, btnBack, btnConnect, chkAutoprint, fieldBarcode, fieldBatch, fieldBoxtype,
          fieldConfirmQty, fieldContainercode, fieldCurrentpcs, fieldModel, fieldOrderno,
          fieldProductcode, fieldQtyInUnit, fieldScanresult, fieldStatus, fieldTotalQty,
          layoutHide1, layoutHide3, layoutMain, pullRefreshList);
    }
    // For example, if field_batch is absent, id still equals R.id.field_batch here, and
    // getResourceName returns its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
