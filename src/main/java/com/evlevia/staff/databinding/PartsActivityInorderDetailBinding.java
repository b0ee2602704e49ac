/*
 * Binds the views of the parts_activity_move_container layout to typed final fields so callers
 * reach them without their own findViewById calls. Callers either inflate the layout through one
 * of the inflate overloads, which hand the new root to bind, or call bind directly on a hierarchy
 * inflated elsewhere. bind looks views up in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws, naming the first missing id. The root must be a LinearLayout
 * and is exposed both as getRoot() and as layoutMain.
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

public final class PartsActivityInorderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkVerifymodel;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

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
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyDelivery;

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

  private PartsActivityInorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnResetpcs,
      @NonNull Button btnSave, @NonNull CheckBox chkAutosave, @NonNull CheckBox chkVerifymodel,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldHouse, @NonNull TextView fieldModel, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductname,
      @NonNull AmountView fieldQty, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtyDelivery, @NonNull TextView fieldTotalQtyscan,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutHide4,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutNopackIn,
      @NonNull View lineHide1, @NonNull View lineHide2, @NonNull View lineHide4,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkVerifymodel = chkVerifymodel;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldHouse = fieldHouse;
    this.fieldModel = fieldModel;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyDelivery = fieldTotalQtyDelivery;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivityInorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityInorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parts_activity_inorder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityInorderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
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

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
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

      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_nopack_in;
      LinearLayout layoutNopackIn = rootView.findViewById(id);
      if (layoutNopackIn == null) {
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

      return new PartsActivityInorderDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnResetpcs, btnSave, chkAutosave, chkVerifymodel, fieldBarcode, fieldContainercode,
          fieldCurrentpcs, fieldGoodscode, fieldHouse, fieldModel, fieldOrderno, fieldPackinfo,
          fieldProductname, fieldQty, fieldScanresult, fieldStatus, fieldTotalQty,
          fieldTotalQtyDelivery, fieldTotalQtyscan, layoutHide1, layoutHide2, layoutHide3,
          layoutHide4, layoutMain, layoutNopackIn, lineHide1, lineHide2, lineHide4, pullRefreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
