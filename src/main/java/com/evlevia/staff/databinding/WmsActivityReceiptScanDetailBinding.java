/*
 * Binds the views of the wms_activity_receipt_scan_detail layout to typed final fields: a barcode
 * EditText, three check boxes, buttons, many read-only text views, two inner LinearLayouts and a
 * pull-to-refresh list. Both inflate methods inflate the layout and hand its root to bind; bind
 * can also be called on a root inflated elsewhere. bind looks up 25 ids one after another and
 * constructs the object only if every one is present, else it throws with the name of the first
 * missing id. The root must be a LinearLayout, and it doubles as layoutMain.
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

public final class WmsActivityReceiptScanDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root once for this field and once for layoutMain, which
   * makes them the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnAdddetail;

  /**
   * Declared as TextView, so the element with id btn_back may be any TextView subclass; calls
   * beyond TextView's methods need a cast.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnEnter;

  /**
   * The three CheckBox fields give isChecked and setOnCheckedChangeListener directly, with no cast
   * at the call site.
   */
  @NonNull
  public final CheckBox chkAutosku;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkIssuniquecode;

  /**
   * The one editable field in this layout; it is typed EditText, so the element with id
   * field_barcode must be an EditText or a subclass.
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
  public final TextView fieldHouse;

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

  /**
   * Found by id inside the root, unlike layoutMain; this binding only holds the reference and
   * leaves visibility as the layout sets it.
   */
  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not found by id: bind assigns the root itself, so this and getRoot return one object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Must be the pull-to-refresh list class from the imported library or a subclass, or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private and free of checks; bind is its only caller and has already rejected any null view.
   */
  private WmsActivityReceiptScanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnAdddetail, @NonNull TextView btnBack,
      @NonNull Button btnConnect, @NonNull Button btnEnter, @NonNull CheckBox chkAutosku,
      @NonNull CheckBox chkDelete, @NonNull CheckBox chkIssuniquecode, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldBatch, @NonNull TextView fieldBoxtype, @NonNull TextView fieldConfirmQty,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldHouse, @NonNull TextView fieldModel, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldQtyInUnit,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldTotalQty, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnAdddetail = btnAdddetail;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnEnter = btnEnter;
    this.chkAutosku = chkAutosku;
    this.chkDelete = chkDelete;
    this.chkIssuniquecode = chkIssuniquecode;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldConfirmQty = fieldConfirmQty;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldHouse = fieldHouse;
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
    // The view to put on screen, for example through setContentView; every public field is this
    // view or one inside it.
    return rootView;
  }

  @NonNull
  public static WmsActivityReceiptScanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params are built from the root's layout_ attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityReceiptScanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching because with true the inflater returns parent
    // rather than the layout root, and bind would then search parent and cast it; parent is still
    // given so layout params match it.
    View root = inflater.inflate(R.layout.wms_activity_receipt_scan_detail, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityReceiptScanDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps to the throw after this block with id still set to that lookup; a
    // block that runs to its end returns, so the throw is reached only on a miss. The order sets
    // which id is reported: if chk_delete and field_status were both missing, the message names
    // chk_delete.
    missingId: {
      id = R.id.activity_title;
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

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.chk_autosku;
      CheckBox chkAutosku = rootView.findViewById(id);
      if (chkAutosku == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.chk_issuniquecode;
      CheckBox chkIssuniquecode = rootView.findViewById(id);
      if (chkIssuniquecode == null) {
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

      id = R.id.field_house;
      TextView fieldHouse = rootView.findViewById(id);
      if (fieldHouse == null) {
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

      // No lookup here, so id still holds layout_hide3; if the root is not a LinearLayout this
      // cast throws ClassCastException rather than the missing-view exception.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only after all 25 lookups returned non-null; the root is cast again for rootView,
      // which makes it the same object as layoutMain.
      return new WmsActivityReceiptScanDetailBinding((LinearLayout) rootView, activityTitle,
          btnAdddetail, btnBack, btnConnect, btnEnter, chkAutosku, chkDelete, chkIssuniquecode,
          fieldBarcode, fieldBatch, fieldBoxtype, fieldConfirmQty, fieldContainercode,
          fieldCurrentpcs, fieldHouse, fieldModel, fieldOrderno, fieldProductcode, fieldQtyInUnit,
          fieldScanresult, fieldStatus, fieldTotalQty, layoutHide1, layoutHide3, layoutMain,
          pullRefreshList);
    }
    // getResourceName returns package:type/entry, so the message ends like :id/field_barcode.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout without one of these ids crashes at bind time instead of leaving a
    // null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
