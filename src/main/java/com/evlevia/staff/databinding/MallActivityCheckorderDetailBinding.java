/*
 * Binds the views of the mall_activity_checkorder_detail layout to typed fields, so callers reach
 * each widget without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each required ID under that root in a fixed order and stops at the
 * first one that is absent. On success the private constructor stores the root and every found
 * view in final fields. On failure bind throws a NullPointerException naming the missing ID. The
 * root must be a LinearLayout, and it is reused as layoutMain instead of being found by ID.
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
 * Instances come only from bind, since the constructor is private; each holds one view tree, and
 * its references never change after construction.
 */
public final class MallActivityCheckorderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and it is the same object as layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnRecheck;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductname;

  /**
   * This widget comes from the app's own widget package, so its cast in bind succeeds only if the
   * layout declares that exact class or a subclass.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtyCurrent;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final EditText fieldSearch;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSupplierqrcode;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyscan;

  @NonNull
  public final LinearLayout layoutHide0;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it and getRoot point at
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNopackIn;

  /**
   * The four line views are kept as plain View, so bind needs no cast for them and the layout may
   * use any view class there.
   */
  @NonNull
  public final View lineHide0;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  /**
   * A pull-to-refresh list from the handmark library; bind casts the found view to this type.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Takes the root and all 33 views in the same order as the fields; bind is the only caller and
   * passes only non-null values.
   */
  private MallActivityCheckorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnFinish,
      @NonNull Button btnRecheck, @NonNull Button btnResetpcs, @NonNull Button btnSave,
      @NonNull CheckBox chkAutosave, @NonNull CheckBox chkDelete, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductname,
      @NonNull AmountView fieldQty, @NonNull TextView fieldQtyCurrent,
      @NonNull TextView fieldScanresult, @NonNull EditText fieldSearch,
      @NonNull TextView fieldStatus, @NonNull TextView fieldSupplierqrcode,
      @NonNull TextView fieldTotalQty, @NonNull TextView fieldTotalQtyscan,
      @NonNull LinearLayout layoutHide0, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutNopackIn, @NonNull View lineHide0, @NonNull View lineHide1,
      @NonNull View lineHide2, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnRecheck = btnRecheck;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyCurrent = fieldQtyCurrent;
    this.fieldScanresult = fieldScanresult;
    this.fieldSearch = fieldSearch;
    this.fieldStatus = fieldStatus;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
    this.layoutHide0 = layoutHide0;
    this.layoutHide1 = layoutHide1;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.layoutNopackIn = layoutNopackIn;
    this.lineHide0 = lineHide0;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, which Java allows as a
   * covariant override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no parent to
   * interpret them and the caller must place the view itself.
   */
  @NonNull
  public static MallActivityCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; a given parent still supplies layout params for the root's size
    // attributes.
    View root = inflater.inflate(R.layout.mall_activity_checkorder_detail, parent, false);
    // Attaching happens here instead; parent must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs inside one labeled block: each successful lookup falls through to the next, and
   * any null breaks out to the throw below. Because id is assigned before each lookup, it still
   * holds the failing ID after a break; if btn_save is absent, the walk stops there and id equals
   * R.id.btn_save. A view found with the wrong class fails its cast with ClassCastException
   * instead.
   */
  @NonNull
  public static MallActivityCheckorderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so its value survives the break and reaches the message below.
    int id;
    // Labels have their own namespace in Java, so the later local variable of the same name does
    // not clash with this label.
    missingId: {
      id = R.id.activity_title;
      // findViewById checks the root and then its descendants and returns the first match, so a
      // matching ID anywhere in the tree satisfies the lookup.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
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

      id = R.id.field_barcode;
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_orderdate;
      TextView fieldOrderdate = (TextView) rootView.findViewById(id);
      if (fieldOrderdate == null) {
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
      AmountView fieldQty = (AmountView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_current;
      TextView fieldQtyCurrent = (TextView) rootView.findViewById(id);
      if (fieldQtyCurrent == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_search;
      EditText fieldSearch = (EditText) rootView.findViewById(id);
      if (fieldSearch == null) {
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

      id = R.id.field_total_qtyscan;
      TextView fieldTotalQtyscan = (TextView) rootView.findViewById(id);
      if (fieldTotalQtyscan == null) {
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

      // Cast rather than lookup: if the root is not a LinearLayout, this throws ClassCastException
      // here, before the remaining IDs are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_nopack_in;
      LinearLayout layoutNopackIn = (LinearLayout) rootView.findViewById(id);
      if (layoutNopackIn == null) {
        break missingId;
      }

      id = R.id.line_hide0;
      // No cast is needed because the field type is View.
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

      // Reached only when every lookup above succeeded; the same rootView cast as layoutMain
      // supplies the stored root.
      return new MallActivityCheckorderDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnFinish, btnRecheck, btnResetpcs, btnSave, chkAutosave, chkDelete, fieldBarcode,
          fieldContainercode, fieldCurrentpcs, fieldOrderdate, fieldOrderno, fieldPackinfo,
          fieldProductname, fieldQty, fieldQtyCurrent, fieldScanresult, fieldSearch, fieldStatus,
          fieldSupplierqrcode, fieldTotalQty, fieldTotalQtyscan, layoutHide0, layoutHide1,
          layoutHide3, layoutMain, layoutNopackIn, lineHide0, lineHide1, lineHide2, lineHide3,
          pullRefreshList);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.evlevia.staff:id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the resolved resource name, so a
    // layout missing one view fails at binding time rather than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
