/*
 * Holds direct references to the views of the recall_activity_delivery_in_detail layout, so screen
 * code can use them without looking each one up. The inflate methods build the view tree and pass
 * its root to bind; bind can also be called alone when the tree already exists. bind looks up each
 * required id in a fixed order, stops at the first one that is absent, and throws with that id's
 * resource name. An instance therefore exists only when every field refers to a real view. The
 * root must be a LinearLayout, and it is exposed both through getRoot and as layoutMain.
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
 * Every view field is final and is set only by the private constructor, so the references never
 * change after bind returns.
 */
public final class RecallActivityDeliveryInDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView, so only TextView methods are reachable through this field, even though the
   * id suggests a button.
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
   * Not found by id; bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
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
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so bind is the only way to build an instance; bind calls it only after every lookup
   * has returned a non-null view.
   */
  private RecallActivityDeliveryInDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnFinish, @NonNull Button btnRecheck, @NonNull Button btnResetpcs,
      @NonNull CheckBox chkDelete, @NonNull EditText fieldBarcode, @NonNull TextView fieldBoxno,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldDeliverydate,
      @NonNull TextView fieldDeliveryno, @NonNull TextView fieldQty,
      @NonNull TextView fieldQtyInbox, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatus, @NonNull LinearLayout layoutHide0,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull View lineHide0, @NonNull View lineHide1,
      @NonNull View lineHide2, @NonNull View lineHide3,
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
    return rootView;
  }

  @NonNull
  public static RecallActivityDeliveryInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityDeliveryInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: the parent, if any, only supplies layout params
    // here, and the addView below does the attaching. Passing attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.recall_activity_delivery_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static RecallActivityDeliveryInDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The checks run in field order, which decides the reported id: if both btn_back and
      // field_qty are missing, the exception names btn_back, because that check fails first.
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

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_recheck;
      Button btnRecheck = rootView.findViewById(id);
      if (btnRecheck == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      TextView fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_deliverydate;
      TextView fieldDeliverydate = rootView.findViewById(id);
      if (fieldDeliverydate == null) {
        break missingId;
      }

      id = R.id.field_deliveryno;
      TextView fieldDeliveryno = rootView.findViewById(id);
      if (fieldDeliveryno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_inbox;
      TextView fieldQtyInbox = rootView.findViewById(id);
      if (fieldQtyInbox == null) {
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

      // Uses the root in place of a lookup; if the root is not a LinearLayout, this cast throws
      // ClassCastException before the line_hide ids and pull_refresh_list are checked.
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

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the same root object is passed both as rootView
      // and as layoutMain.
      return new RecallActivityDeliveryInDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnEnter, btnFinish, btnRecheck, btnResetpcs, chkDelete, fieldBarcode,
          fieldBoxno, fieldCurrentpcs, fieldDeliverydate, fieldDeliveryno, fieldQty, fieldQtyInbox,
          fieldScanresult, fieldStatus, layoutHide0, layoutHide1, layoutHide3, layoutMain, lineHide0,
          lineHide1, lineHide2, lineHide3, pullRefreshList);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported; any later missing ids show up one at a time as each
    // earlier one is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
