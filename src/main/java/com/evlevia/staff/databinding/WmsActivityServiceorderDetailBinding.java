/*
 * Wraps the wms_activity_serviceorder_detail layout, whose root must be a LinearLayout, and
 * exposes its buttons, check boxes, text fields, layouts and list as typed final fields. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each required id in a
 * fixed order and either returns a binding with every field set or throws NullPointerException
 * naming the first missing id. getRoot and layoutMain return the same root object. fieldQty is the
 * only field of a custom widget type, and lineHide3 is the only one typed as a plain View.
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
 * Instances come only from bind, since the constructor is private, and every field is assigned
 * once and never changes.
 */
public final class WmsActivityServiceorderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutoclearContainer;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkIssuniquecode;

  /**
   * Typed as EditText, unlike most field_ views, so callers can use EditText methods on it without
   * casting. The layout must therefore declare an EditText or a subclass under this id, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldBatch;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldContainers;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldDefaultContainer;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldQrcode;

  /**
   * The only field of a custom widget type; the type check it needs happens at its lookup in bind.
   */
  @NonNull
  public final AmountView fieldQty;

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
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyscan;

  /**
   * Not a separate child: bind sets this to the root itself, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final LinearLayout layoutSku3;

  @NonNull
  public final LinearLayout layoutSku4;

  /**
   * Declared as a plain View, so any widget class under line_hide3 satisfies its lookup, and bind
   * only checks that it exists.
   */
  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Argument order must match the call at the end of bind exactly. Many parameters share the
   * TextView type, so a swapped pair still compiles but binds views to the wrong fields.
   */
  private WmsActivityServiceorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnReset, @NonNull Button btnResetpcs, @NonNull Button btnSave,
      @NonNull CheckBox chkAutoclearContainer, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkDelete, @NonNull CheckBox chkIssuniquecode,
      @NonNull EditText fieldBarcode, @NonNull EditText fieldBatch,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldContainers,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldDefaultContainer,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldHousecode,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldQrcode, @NonNull AmountView fieldQty, @NonNull TextView fieldQtyInfo,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSku, @NonNull TextView fieldSkuname,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtyscan, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutScan, @NonNull LinearLayout layoutSku3,
      @NonNull LinearLayout layoutSku4, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutoclearContainer = chkAutoclearContainer;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.chkIssuniquecode = chkIssuniquecode;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldContainercode = fieldContainercode;
    this.fieldContainers = fieldContainers;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldDefaultContainer = fieldDefaultContainer;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldHousecode = fieldHousecode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductcode = fieldProductcode;
    this.fieldQrcode = fieldQrcode;
    this.fieldQty = fieldQty;
    this.fieldQtyInfo = fieldQtyInfo;
    this.fieldScanresult = fieldScanresult;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
    this.layoutMain = layoutMain;
    this.layoutScan = layoutScan;
    this.layoutSku3 = layoutSku3;
    this.layoutSku4 = layoutSku4;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsActivityServiceorderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_* attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityServiceorderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build LayoutParams for the root; attaching is always
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.wms_activity_serviceorder_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityServiceorderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step stores the id before its lookup, so on a break id names exactly the view that
    // failed and no later lookup runs. For example, if chk_delete and field_sku are both absent,
    // only chk_delete appears in the exception.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type, so an id on a different widget class throws ClassCastException instead of breaking
      // out.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // The four button lookups run before the check boxes, so a missing button is always reported
      // ahead of any missing check box or field.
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

      // Each check box id must resolve to a CheckBox or a subclass for the cast to succeed.
      id = R.id.chk_autoclear_container;
      CheckBox chkAutoclearContainer = rootView.findViewById(id);
      if (chkAutoclearContainer == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = rootView.findViewById(id);
      if (chkAutosave == null) {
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

      // field_barcode and field_batch must be EditText views; the other field_ ids need only be
      // TextView, which EditText also satisfies.
      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch;
      EditText fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_containers;
      TextView fieldContainers = rootView.findViewById(id);
      if (fieldContainers == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_default_container;
      TextView fieldDefaultContainer = rootView.findViewById(id);
      if (fieldDefaultContainer == null) {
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

      id = R.id.field_orderdate;
      TextView fieldOrderdate = rootView.findViewById(id);
      if (fieldOrderdate == null) {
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

      id = R.id.field_qty;
      // The layout must declare field_qty as AmountView from com.evlevia.staff.widget, or a subclass;
      // any other widget throws ClassCastException here.
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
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

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qtyscan;
      TextView fieldTotalQtyscan = rootView.findViewById(id);
      if (fieldTotalQtyscan == null) {
        break missingId;
      }

      // The root is used directly rather than looked up by id, so it needs no null check, but a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_scan;
      LinearLayout layoutScan = rootView.findViewById(id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.layout_sku_3;
      LinearLayout layoutSku3 = rootView.findViewById(id);
      if (layoutSku3 == null) {
        break missingId;
      }

      id = R.id.layout_sku_4;
      LinearLayout layoutSku4 = rootView.findViewById(id);
      if (layoutSku4 == null) {
        break missingId;
      }

      id = R.id.line_hide3;
      // The View type accepts any widget, so for line_hide3 only a missing id can fail, never the
      // cast.
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      // The list is looked up last, so it is reported only when every earlier view is present.
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups returned a view, so no field of the result is
      // null. The root is passed twice, once cast for rootView and once as layoutMain.
      return new WmsActivityServiceorderDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnEnter, btnReset, btnResetpcs, btnSave, chkAutoclearContainer, chkAutosave,
          chkDelete, chkIssuniquecode, fieldBarcode, fieldBatch, fieldContainercode, fieldContainers,
          fieldCurrentpcs, fieldDefaultContainer, fieldGoodscode, fieldHousecode, fieldOrderdate,
          fieldOrderno, fieldPackinfo, fieldProductcode, fieldQrcode, fieldQty, fieldQtyInfo,
          fieldScanresult, fieldSku, fieldSkuname, fieldStatus, fieldTotalQty, fieldTotalQtyscan,
          layoutMain, layoutScan, layoutSku3, layoutSku4, lineHide3, pullRefreshList);
    }
    // Turns the numeric id into its resource name, which ends in id/ and the entry, such as
    // id/field_qty, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
