/*
 * Wraps the mall_activity_transferorder_detail view tree in one object that exposes its required
 * child views as public final fields. These include four buttons, two checkboxes, an AmountView, a
 * nested LinearLayout and a pull-to-refresh list. inflate builds the tree from the layout and
 * passes it to bind. bind runs twenty id lookups in a fixed order plus a cast of the root, and
 * calls the private constructor only when every lookup succeeds. The first lookup that returns
 * null stops the process and is reported by name in a NullPointerException, so no instance ever
 * holds a null view.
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
 * The private constructor is reachable only from bind, so every instance has passed all twenty
 * lookups.
 */
public final class MallActivityTransferorderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnBarcodeEnter;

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
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOrderno;

  /**
   * Typed as AmountView, so the view at field_qty must be that class or a subclass; anything else
   * fails bind with ClassCastException.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtypick;

  /**
   * Same object as the root returned by getRoot; bind does not search for it by id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Unlike layoutMain, this is a child found by id, so the layout must contain a LinearLayout with
   * the layout_scan id.
   */
  @NonNull
  public final LinearLayout layoutScan;

  /**
   * Declared as a plain View, so any widget class at line_hide3 satisfies the lookup.
   */
  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private MallActivityTransferorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnBarcodeEnter,
      @NonNull Button btnReset, @NonNull Button btnResetpcs, @NonNull Button btnSave,
      @NonNull CheckBox chkAutoclearContainer, @NonNull CheckBox chkAutosave,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOrderno,
      @NonNull AmountView fieldQty, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtypick, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutScan, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnBarcodeEnter = btnBarcodeEnter;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutoclearContainer = chkAutoclearContainer;
    this.chkAutosave = chkAutosave;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtypick = fieldTotalQtypick;
    this.layoutMain = layoutMain;
    this.layoutScan = layoutScan;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityTransferorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityTransferorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the new root, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.mall_activity_transferorder_detail, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityTransferorderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed check breaks to the code after this block, where id still names the missing
    // view. With twenty lookups, a missing line_hide3 means eighteen succeeded before it, and
    // pull_refresh_list is never searched.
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

      id = R.id.btn_barcode_enter;
      Button btnBarcodeEnter = rootView.findViewById(id);
      if (btnBarcodeEnter == null) {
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

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      // findViewById infers AmountView from this assignment, which is where a wrong class would be
      // caught.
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

      id = R.id.field_total_qtypick;
      TextView fieldTotalQtypick = rootView.findViewById(id);
      if (fieldTotalQtypick == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout, before layout_scan
      // and the later ids are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_scan;
      LinearLayout layoutScan = rootView.findViewById(id);
      if (layoutScan == null) {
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

      // rootView is cast again for the private root field; it is the same object already stored as
      // layoutMain.
      return new MallActivityTransferorderDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnBarcodeEnter, btnReset, btnResetpcs, btnSave, chkAutoclearContainer,
          chkAutosave, fieldBarcode, fieldContainercode, fieldCurrentpcs, fieldOrderno, fieldQty,
          fieldScanresult, fieldStatus, fieldTotalQty, fieldTotalQtypick, layoutMain, layoutScan,
          lineHide3, pullRefreshList);
    }
    // getResourceName gives the id's package:type/entry form, so the message names the layout id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here keeps the non-null contract of every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
