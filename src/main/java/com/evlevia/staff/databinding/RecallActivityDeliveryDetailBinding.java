/*
 * Binds the views of the recall_activity_delivery_detail layout to typed, final fields. Both
 * inflate methods inflate the layout detached and then hand the root to bind, which is also public
 * for trees inflated elsewhere. bind looks up each required view by ID in a fixed order, casts it
 * to its declared type where one is given, and builds the binding through the private constructor
 * only when none is missing. Otherwise it throws a NullPointerException naming the first ID it
 * could not find. getRoot returns the root that bind was given.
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
 * Holds references to views in one inflated tree without creating any, and all of its fields are
 * assigned once and never change.
 */
public final class RecallActivityDeliveryDetailBinding implements ViewBinding {
  /**
   * Same object as layoutMain; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView, so a Button or any other TextView subclass in the layout also binds here,
   * and Button-only methods need a cast.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnRecheck;

  @NonNull
  public final Button btnResetpcs;

  /**
   * Any CheckBox subclass in the layout passes the cast in bind; its checked state is read and
   * written through this reference.
   */
  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldDeliverydate;

  @NonNull
  public final TextView fieldDeliveryno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtyInbox;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final LinearLayout layoutHide0;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Filled from the root itself instead of an ID lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as plain View, so bind stores whatever view carries this ID without a cast, and only
   * View methods such as setVisibility are available here.
   */
  @NonNull
  public final View lineHide0;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so every instance comes from bind after each argument has been checked for null.
   */
  private RecallActivityDeliveryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnFinish, @NonNull Button btnRecheck, @NonNull Button btnResetpcs,
      @NonNull CheckBox chkDelete, @NonNull EditText fieldBarcode, @NonNull TextView fieldBoxno,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldDeliverydate,
      @NonNull TextView fieldDeliveryno, @NonNull TextView fieldQty, @NonNull TextView fieldQtyInbox,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull LinearLayout layoutHide0, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain, @NonNull View lineHide0,
      @NonNull View lineHide1, @NonNull View lineHide2, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnFinish = btnFinish;
    this.btnRecheck = btnRecheck;
    this.btnResetpcs = btnResetpcs;
    this.chkDelete = chkDelete;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxno = fieldBoxno;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldDeliverydate = fieldDeliverydate;
    this.fieldDeliveryno = fieldDeliveryno;
    this.fieldQty = fieldQty;
    this.fieldQtyInbox = fieldQtyInbox;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.layoutHide0 = layoutHide0;
    this.layoutHide1 = layoutHide1;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide0 = lineHide0;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, attached to a parent only if the three-argument inflate was
    // asked to attach it.
    return rootView;
  }

  @NonNull
  public static RecallActivityDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root has no parent-derived layout params and
    // must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the inflated root rather than parent; the
    // parent still supplies layout params suited to it.
    View root = inflater.inflate(R.layout.recall_activity_delivery_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Binding comes after attaching, so a failure here leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static RecallActivityDeliveryDetailBinding bind(@NonNull View rootView) {
    // Generated lookup: each required view is checked in turn, and the first missing one is reported.
    int id;
    // On a failed lookup, break leaves this block with id naming the view that was not found; on
    // success the return inside the block means the error path never runs.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and its descendants; if an ID is used more than once, only
      // the view it returns is bound.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = (Button) rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = (Button) rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_recheck;
      Button btnRecheck = (Button) rootView.findViewById(id);
      if (btnRecheck == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = (Button) rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = (CheckBox) rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      TextView fieldBoxno = (TextView) rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_deliverydate;
      TextView fieldDeliverydate = (TextView) rootView.findViewById(id);
      if (fieldDeliverydate == null) {
        break missingId;
      }

      id = R.id.field_deliveryno;
      TextView fieldDeliveryno = (TextView) rootView.findViewById(id);
      if (fieldDeliveryno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_inbox;
      TextView fieldQtyInbox = (TextView) rootView.findViewById(id);
      if (fieldQtyInbox == null) {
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

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a LinearLayout throws ClassCastException, unless
      // an earlier lookup has already broken out.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide0;
      // No cast is applied, so any view type with this ID is accepted and only the null check can
      // fail.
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

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Example: if layout_hide1 alone were absent, the lookups up to layout_hide0 would succeed,
      // id would be set to layout_hide1's ID, and the break would skip the remaining lookups and
      // this call, so the message would name layout_hide1.
      return new RecallActivityDeliveryDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnEnter, btnFinish, btnRecheck, btnResetpcs, chkDelete, fieldBarcode, fieldBoxno,
          fieldCurrentpcs, fieldDeliverydate, fieldDeliveryno, fieldQty, fieldQtyInbox,
          fieldScanresult, fieldStatus, layoutHide0, layoutHide1, layoutHide3, layoutMain,
          lineHide0, lineHide1, lineHide2, lineHide3, pullRefreshList);
    }
    // Resolves the failed ID to its full resource name; an ID these resources do not know makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, and the exception is thrown
    // before any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
