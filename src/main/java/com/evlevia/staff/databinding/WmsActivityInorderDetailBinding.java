/*
 * Collects the widgets of the wms_activity_inorder_detail layout into final fields. Callers can
 * then reach the buttons, checkboxes, text and edit fields, hidden sections and the
 * pull-to-refresh list directly. Both inflate overloads create the tree and pass it to bind, the
 * single path to an instance. bind looks up each id in turn and stops at the first view that is
 * absent, throwing a NullPointerException with that resource's name. Only a fully resolved set of
 * views reaches the private constructor. The root LinearLayout doubles as layoutMain and is what
 * getRoot returns.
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

/**
 * Holds references only and never re-queries the tree, so a view replaced in the hierarchy after
 * bind is not reflected in these final fields.
 */
public final class WmsActivityInorderDetailBinding implements ViewBinding {
  /**
   * The same object as layoutMain: bind casts the root instead of finding a child for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Declared as TextView, so any TextView subclass in the layout, Button included, satisfies the
   * lookup for this id.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnChangesku;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetFcontainer;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  /**
   * This class neither reads nor stores checkbox state; callers query these widgets directly
   * whenever they need it.
   */
  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkAutosku;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkIssuniquecode;

  @NonNull
  public final CheckBox chkManual;

  @NonNull
  public final CheckBox chkSigned;

  /**
   * EditText is a TextView subclass. The ids bound to EditText fields must be editable views in
   * the layout, while the TextView-typed ones accept either kind.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldBatchTmp;

  @NonNull
  public final EditText fieldBatchUp;

  @NonNull
  public final EditText fieldCost;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldFcontainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldHouse;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldQrcode;

  /**
   * The only field typed with one of the app's own widget classes. Its id must resolve to an
   * AmountView, or to a subclass of it, for bind to succeed.
   */
  @NonNull
  public final AmountView fieldQtyIn;

  @NonNull
  public final TextView fieldQtyInfo;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuname;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final EditText fieldTcontainercode;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtySign;

  @NonNull
  public final TextView fieldTotalQtyscan;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNopackIn;

  @NonNull
  public final LinearLayout layoutSku4;

  @NonNull
  public final TextView lblFcontainercode;

  /**
   * Typed as plain View, so whatever widget carries line_hide2 is accepted with no cast
   * constraint; callers get only View methods without casting.
   */
  @NonNull
  public final View lineHide2;

  /**
   * Comes from the handmark pulltorefresh library, so that library must be on the classpath for
   * this class and its layout to load.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so instances come only from bind with every argument non-null. Parameters follow
   * rootView and then the fields in alphabetical order. Many share a type (for example,
   * fieldTotalQty, fieldTotalQtySign and fieldTotalQtyscan are all TextView), so changing this
   * order without changing the call in bind would compile but assign the wrong widgets.
   */
  private WmsActivityInorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnChangesku,
      @NonNull Button btnEnter, @NonNull Button btnReset, @NonNull Button btnResetFcontainer,
      @NonNull Button btnResetpcs, @NonNull Button btnSave, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkAutosku, @NonNull CheckBox chkDelete, @NonNull CheckBox chkIssuniquecode,
      @NonNull CheckBox chkManual, @NonNull CheckBox chkSigned, @NonNull EditText fieldBarcode,
      @NonNull EditText fieldBatchTmp, @NonNull EditText fieldBatchUp, @NonNull EditText fieldCost,
      @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldFcontainercode,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldHouse, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldQrcode, @NonNull AmountView fieldQtyIn,
      @NonNull TextView fieldQtyInfo, @NonNull TextView fieldScanresult, @NonNull TextView fieldSku,
      @NonNull TextView fieldSkuname, @NonNull TextView fieldStatus,
      @NonNull EditText fieldTcontainercode, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtySign, @NonNull TextView fieldTotalQtyscan,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutNopackIn, @NonNull LinearLayout layoutSku4,
      @NonNull TextView lblFcontainercode, @NonNull View lineHide2,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnChangesku = btnChangesku;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnResetFcontainer = btnResetFcontainer;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkAutosku = chkAutosku;
    this.chkDelete = chkDelete;
    this.chkIssuniquecode = chkIssuniquecode;
    this.chkManual = chkManual;
    this.chkSigned = chkSigned;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatchTmp = fieldBatchTmp;
    this.fieldBatchUp = fieldBatchUp;
    this.fieldCost = fieldCost;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFcontainercode = fieldFcontainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldHouse = fieldHouse;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductcode = fieldProductcode;
    this.fieldQrcode = fieldQrcode;
    this.fieldQtyIn = fieldQtyIn;
    this.fieldQtyInfo = fieldQtyInfo;
    this.fieldScanresult = fieldScanresult;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
    this.fieldStatus = fieldStatus;
    this.fieldTcontainercode = fieldTcontainercode;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtySign = fieldTotalQtySign;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.layoutNopackIn = layoutNopackIn;
    this.layoutSku4 = layoutSku4;
    this.lblFcontainercode = lblFcontainercode;
    this.lineHide2 = lineHide2;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * Satisfies the ViewBinding contract by returning the root given to bind, even when inflate
   * attached it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is not attached anywhere.
   */
  @NonNull
  public static WmsActivityInorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityInorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so layout attributes resolve against it. Attaching stays false
    // because LayoutInflater would otherwise return the parent, and bind must receive the layout's
    // own root.
    View root = inflater.inflate(R.layout.wms_activity_inorder_detail, parent, false);
    // Attaching happens manually after inflation, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityInorderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step assigns id before searching, so a break carries the id of the missing view out of
    // the block. Only the first gap is reported: if chk_manual and field_sku were both absent, the
    // message would name chk_manual, and field_sku would surface on the next run once that is
    // fixed.
    missingId: {
      id = R.id.activity_title;
      // The result type is inferred from the variable, so a view with this id but an incompatible
      // class throws ClassCastException instead of yielding null.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_changesku;
      Button btnChangesku = rootView.findViewById(id);
      if (btnChangesku == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_reset_fcontainer;
      Button btnResetFcontainer = rootView.findViewById(id);
      if (btnResetFcontainer == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = rootView.findViewById(id);
      if (chkAutosave == null) {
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

      id = R.id.chk_manual;
      CheckBox chkManual = rootView.findViewById(id);
      if (chkManual == null) {
        break missingId;
      }

      id = R.id.chk_signed;
      CheckBox chkSigned = rootView.findViewById(id);
      if (chkSigned == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch_tmp;
      EditText fieldBatchTmp = rootView.findViewById(id);
      if (fieldBatchTmp == null) {
        break missingId;
      }

      id = R.id.field_batch_up;
      EditText fieldBatchUp = rootView.findViewById(id);
      if (fieldBatchUp == null) {
        break missingId;
      }

      id = R.id.field_cost;
      EditText fieldCost = rootView.findViewById(id);
      if (fieldCost == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fcontainercode;
      EditText fieldFcontainercode = rootView.findViewById(id);
      if (fieldFcontainercode == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_house;
      TextView fieldHouse = rootView.findViewById(id);
      if (fieldHouse == null) {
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

      id = R.id.field_qrcode;
      TextView fieldQrcode = rootView.findViewById(id);
      if (fieldQrcode == null) {
        break missingId;
      }

      id = R.id.field_qty_in;
      // The assignment casts to AmountView, so an ordinary view under field_qty_in fails here with
      // ClassCastException rather than a missing-id message.
      AmountView fieldQtyIn = rootView.findViewById(id);
      if (fieldQtyIn == null) {
        break missingId;
      }

      id = R.id.field_qty_info;
      TextView fieldQtyInfo = rootView.findViewById(id);
      if (fieldQtyInfo == null) {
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

      id = R.id.field_tcontainercode;
      EditText fieldTcontainercode = rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qty_sign;
      TextView fieldTotalQtySign = rootView.findViewById(id);
      if (fieldTotalQtySign == null) {
        break missingId;
      }

      id = R.id.field_total_qtyscan;
      TextView fieldTotalQtyscan = rootView.findViewById(id);
      if (fieldTotalQtyscan == null) {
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

      // The root itself is the main layout, so it is cast rather than searched for and has no
      // missing-id check. A non-LinearLayout root fails here with ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_nopack_in;
      LinearLayout layoutNopackIn = rootView.findViewById(id);
      if (layoutNopackIn == null) {
        break missingId;
      }

      id = R.id.layout_sku_4;
      LinearLayout layoutSku4 = rootView.findViewById(id);
      if (layoutSku4 == null) {
        break missingId;
      }

      id = R.id.lbl_fcontainercode;
      TextView lblFcontainercode = rootView.findViewById(id);
      if (lblFcontainercode == null) {
        break missingId;
      }

      id = R.id.line_hide2;
      // Assigned to View, so any widget type carrying this id passes; only a complete absence
      // triggers the break.
      View lineHide2 = rootView.findViewById(id);
      if (lineHide2 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when no break has fired, so every lookup above returned a non-null view of a
      // compatible type.
      return new WmsActivityInorderDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnChangesku, btnEnter, btnReset, btnResetFcontainer, btnResetpcs, btnSave, chkAutosave,
          chkAutosku, chkDelete, chkIssuniquecode, chkManual, chkSigned, fieldBarcode,
          fieldBatchTmp, fieldBatchUp, fieldCost, fieldCurrentpcs, fieldFcontainercode,
          fieldGoodscode, fieldHouse, fieldOrderno, fieldPackinfo, fieldProductcode, fieldQrcode,
          fieldQtyIn, fieldQtyInfo, fieldScanresult, fieldSku, fieldSkuname, fieldStatus,
          fieldTcontainercode, fieldTotalQty, fieldTotalQtySign, fieldTotalQtyscan, layoutHide1,
          layoutHide2, layoutHide3, layoutMain, layoutNopackIn, layoutSku4, lblFcontainercode,
          lineHide2, pullRefreshList);
    }
    // getResourceName expands the numeric id into its package:type/entry form, so the exception
    // text names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
