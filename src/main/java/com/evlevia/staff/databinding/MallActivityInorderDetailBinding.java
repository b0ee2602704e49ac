/*
 * Binds the views of the layout resource mall_activity_inorder_detail, whose top view is a
 * LinearLayout, to typed final fields so callers need no findViewById calls or casts. Either
 * inflate overload inflates the layout and hands its root to bind. bind looks up every required id
 * in a fixed order and passes the results to the private constructor. A lookup that returns null
 * stops the chain at once and raises a NullPointerException naming that id, so a binding exists
 * only when every view was found. The object holds no mutable state: each field is set once and
 * points into the view tree it was bound from.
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
import com.evlevia.staff.widget.AmountView;

public final class MallActivityInorderDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same object that is stored in
   * layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkManual;

  @NonNull
  public final CheckBox chkVerifymodel;

  /**
   * fieldBarcode and fieldCost are the only EditText fields here; the other field* views are
   * declared as TextView, so bind accepts any TextView subclass for them.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final EditText fieldCost;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldHouse;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSupplierqrcode;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyConfirm;

  @NonNull
  public final TextView fieldTotalQtyscan;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutHide4;

  /**
   * Not looked up by id: bind stores the root view here, so this field and getRoot() always refer
   * to one LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNopackIn;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide4;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private MallActivityInorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnResetpcs, @NonNull Button btnSave, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkDelete, @NonNull CheckBox chkManual, @NonNull CheckBox chkVerifymodel,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldContainercode,
      @NonNull EditText fieldCost, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldHouse, @NonNull TextView fieldModel,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductname, @NonNull AmountView fieldQty,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSku, @NonNull TextView fieldStatus,
      @NonNull TextView fieldSupplierqrcode, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtyConfirm, @NonNull TextView fieldTotalQtyscan,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutHide4,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutNopackIn,
      @NonNull View lineHide1, @NonNull View lineHide2, @NonNull View lineHide4,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.chkManual = chkManual;
    this.chkVerifymodel = chkVerifymodel;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCost = fieldCost;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldHouse = fieldHouse;
    this.fieldModel = fieldModel;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldSku = fieldSku;
    this.fieldStatus = fieldStatus;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyConfirm = fieldTotalQtyConfirm;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutHide4 = layoutHide4;
    this.layoutMain = layoutMain;
    this.layoutNopackIn = layoutNopackIn;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.lineHide4 = lineHide4;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * Returns the LinearLayout that bind received, narrowed from View by the cast made there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityInorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent and is
    // attached nowhere; the caller must add getRoot() to a hierarchy itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityInorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the XML root's layout attributes become parameters for it.
    // attachToRoot stays false because with true LayoutInflater would return the parent instead of
    // the layout root, and bind would then search from and cast the wrong view.
    View root = inflater.inflate(R.layout.mall_activity_inorder_detail, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so ids are searched only inside this layout;
    // when attaching, the returned binding's root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static MallActivityInorderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, and each one overwrites id first, so when one fails id
      // still names that view and the views after it are never searched. Example: if field_cost is
      // absent, the eleven lookups from activity_title to field_containercode succeed, id stays
      // R.id.field_cost, and the error names only field_cost, even if later views are missing too.
      id = R.id.activity_title;
      // Each cast assumes the view under that id has the declared type; a view of another class
      // gives a ClassCastException here rather than the missing-view error.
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

      id = R.id.btn_resetpcs;
      Button btnResetpcs = (Button) rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = (CheckBox) rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = (CheckBox) rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.chk_manual;
      CheckBox chkManual = (CheckBox) rootView.findViewById(id);
      if (chkManual == null) {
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

      id = R.id.field_containercode;
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_cost;
      EditText fieldCost = (EditText) rootView.findViewById(id);
      if (fieldCost == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_house;
      TextView fieldHouse = (TextView) rootView.findViewById(id);
      if (fieldHouse == null) {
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

      id = R.id.field_packinfo;
      TextView fieldPackinfo = (TextView) rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = (TextView) rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      // The cast requires the view under field_qty to be an AmountView or a subclass of it.
      AmountView fieldQty = (AmountView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_sku;
      TextView fieldSku = (TextView) rootView.findViewById(id);
      if (fieldSku == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = (TextView) rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_supplierqrcode;
      TextView fieldSupplierqrcode = (TextView) rootView.findViewById(id);
      if (fieldSupplierqrcode == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = (TextView) rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qty_confirm;
      TextView fieldTotalQtyConfirm = (TextView) rootView.findViewById(id);
      if (fieldTotalQtyConfirm == null) {
        break missingId;
      }

      id = R.id.field_total_qtyscan;
      TextView fieldTotalQtyscan = (TextView) rootView.findViewById(id);
      if (fieldTotalQtyscan == null) {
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

      // The root is cast directly and id is not changed, so if the root is not a LinearLayout a
      // ClassCastException is thrown here, before the remaining ids are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_nopack_in;
      LinearLayout layoutNopackIn = (LinearLayout) rootView.findViewById(id);
      if (layoutNopackIn == null) {
        break missingId;
      }

      id = R.id.line_hide1;
      // No cast: any view class under line_hide1, line_hide2 and line_hide4 passes, and only
      // absence fails.
      View lineHide1 = rootView.findViewById(id);
      if (lineHide1 == null) {
        break missingId;
      }

      id = R.id.line_hide2;
      View lineHide2 = rootView.findViewById(id);
      if (lineHide2 == null) {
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

      // Reached only when every lookup above returned non-null. The root is cast again because the
      // constructor takes it both as rootView and as layoutMain.
      return new MallActivityInorderDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnEnter, btnResetpcs, btnSave, chkAutosave, chkDelete, chkManual, chkVerifymodel,
          fieldBarcode, fieldContainercode, fieldCost, fieldCurrentpcs, fieldGoodscode, fieldHouse,
          fieldModel, fieldOrderno, fieldPackinfo, fieldProductname, fieldQty, fieldScanresult,
          fieldSku, fieldStatus, fieldSupplierqrcode, fieldTotalQty, fieldTotalQtyConfirm,
          fieldTotalQtyscan, layoutHide1, layoutHide2, layoutHide3, layoutHide4, layoutMain,
          layoutNopackIn, lineHide1, lineHide2, lineHide4, pullRefreshList);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName gives
    // the full form package:id/entry, so a missing field_cost yields a message ending in
    // id/field_cost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
