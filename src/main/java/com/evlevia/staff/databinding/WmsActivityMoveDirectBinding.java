/*
 * Holds typed references to the views of the wms_activity_move_direct layout, so callers can reach
 * each widget without their own lookups. Either inflate overload builds the tree and hands its
 * root to bind. bind finds each required child by id, uses the root itself as layoutMain, and
 * passes everything to the private constructor. bind can also be called directly on a tree that is
 * already inflated. Every field is final and set once, so a holder always reflects the tree it was
 * bound to, and a missing child stops binding with a NullPointerException naming the first absent
 * id.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.widget.AmountView;

public final class WmsActivityMoveDirectBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same instance stored in layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkBatchSave;

  @NonNull
  public final CheckBox chkIssuniquecode;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldFcontainercode;

  @NonNull
  public final TextView fieldGoodscodeFind;

  @NonNull
  public final TextView fieldModelFind;

  @NonNull
  public final TextView fieldPackinfoFind;

  /**
   * The only field of the project's AmountView type; bind fails with ClassCastException if the
   * view under field_qty is any other class.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtyFind;

  @NonNull
  public final TextView fieldScanQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSkuFind;

  @NonNull
  public final TextView fieldSkunameFind;

  @NonNull
  public final TextView fieldSpecsFind;

  @NonNull
  public final EditText fieldTcontainercode;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final RadioGroup groupType;

  /**
   * Not looked up by id: bind stores the root view here, so layoutMain == getRoot() for every
   * instance.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNormal0;

  @NonNull
  public final LinearLayout layoutOld;

  @NonNull
  public final LinearLayout layoutSku0;

  @NonNull
  public final LinearLayout layoutSku1;

  @NonNull
  public final LinearLayout layoutSku2;

  @NonNull
  public final TextView lblFcontainercode;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoTypeContainer;

  @NonNull
  public final RadioButton rdoTypeNormal;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument
   * before calling this.
   */
  private WmsActivityMoveDirectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnEnter, @NonNull Button btnReset,
      @NonNull Button btnResetpcs, @NonNull Button btnSave, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkBatchSave, @NonNull CheckBox chkIssuniquecode,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull EditText fieldFcontainercode, @NonNull TextView fieldGoodscodeFind,
      @NonNull TextView fieldModelFind, @NonNull TextView fieldPackinfoFind,
      @NonNull AmountView fieldQty, @NonNull TextView fieldQtyFind, @NonNull TextView fieldScanQty,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSkuFind,
      @NonNull TextView fieldSkunameFind, @NonNull TextView fieldSpecsFind,
      @NonNull EditText fieldTcontainercode, @NonNull TextView fieldTotalpcs,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutNormal0, @NonNull LinearLayout layoutOld,
      @NonNull LinearLayout layoutSku0, @NonNull LinearLayout layoutSku1,
      @NonNull LinearLayout layoutSku2, @NonNull TextView lblFcontainercode,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoTypeContainer,
      @NonNull RadioButton rdoTypeNormal, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkBatchSave = chkBatchSave;
    this.chkIssuniquecode = chkIssuniquecode;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFcontainercode = fieldFcontainercode;
    this.fieldGoodscodeFind = fieldGoodscodeFind;
    this.fieldModelFind = fieldModelFind;
    this.fieldPackinfoFind = fieldPackinfoFind;
    this.fieldQty = fieldQty;
    this.fieldQtyFind = fieldQtyFind;
    this.fieldScanQty = fieldScanQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldSkuFind = fieldSkuFind;
    this.fieldSkunameFind = fieldSkunameFind;
    this.fieldSpecsFind = fieldSpecsFind;
    this.fieldTcontainercode = fieldTcontainercode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.layoutNormal0 = layoutNormal0;
    this.layoutOld = layoutOld;
    this.layoutSku0 = layoutSku0;
    this.layoutSku1 = layoutSku1;
    this.layoutSku2 = layoutSku2;
    this.lblFcontainercode = lblFcontainercode;
    this.pullRefreshList = pullRefreshList;
    this.rdoTypeContainer = rdoTypeContainer;
    this.rdoTypeNormal = rdoTypeNormal;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
  }

  /**
   * Fulfils ViewBinding while narrowing the return type to LinearLayout, which is safe because
   * bind casts the root before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams generated from a
   * parent.
   */
  @NonNull
  public static WmsActivityMoveDirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityMoveDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the root itself; parent is still used to
    // build the root's layout params, and any attaching is done just below.
    View root = inflater.inflate(R.layout.wms_activity_move_direct, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Requires a LinearLayout root: if all lookups before layoutMain succeed on another root class,
   * the cast there throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static WmsActivityMoveDirectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block.
    int id;
    // A break leaves id holding the id of the lookup that just failed; success returns from inside
    // the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.activity_title;
      // findViewById checks rootView itself and its descendants; the assignment casts the result,
      // so a view of a different class under this id throws ClassCastException rather than
      // breaking out.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      // The order is fixed: if both btn_enter and spinner_house are absent, only btn_enter is
      // reported, because nothing after the first null is checked.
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

      id = R.id.chk_autosave;
      CheckBox chkAutosave = rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.chk_batch_save;
      CheckBox chkBatchSave = rootView.findViewById(id);
      if (chkBatchSave == null) {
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

      id = R.id.field_goodscode_find;
      TextView fieldGoodscodeFind = rootView.findViewById(id);
      if (fieldGoodscodeFind == null) {
        break missingId;
      }

      id = R.id.field_model_find;
      TextView fieldModelFind = rootView.findViewById(id);
      if (fieldModelFind == null) {
        break missingId;
      }

      id = R.id.field_packinfo_find;
      TextView fieldPackinfoFind = rootView.findViewById(id);
      if (fieldPackinfoFind == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_find;
      TextView fieldQtyFind = rootView.findViewById(id);
      if (fieldQtyFind == null) {
        break missingId;
      }

      id = R.id.field_scan_qty;
      TextView fieldScanQty = rootView.findViewById(id);
      if (fieldScanQty == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_sku_find;
      TextView fieldSkuFind = rootView.findViewById(id);
      if (fieldSkuFind == null) {
        break missingId;
      }

      id = R.id.field_skuname_find;
      TextView fieldSkunameFind = rootView.findViewById(id);
      if (fieldSkunameFind == null) {
        break missingId;
      }

      id = R.id.field_specs_find;
      TextView fieldSpecsFind = rootView.findViewById(id);
      if (fieldSpecsFind == null) {
        break missingId;
      }

      id = R.id.field_tcontainercode;
      EditText fieldTcontainercode = rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself fills this slot, so id keeps group_type
      // until the next lookup reassigns it.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_normal_0;
      LinearLayout layoutNormal0 = rootView.findViewById(id);
      if (layoutNormal0 == null) {
        break missingId;
      }

      id = R.id.layout_old;
      LinearLayout layoutOld = rootView.findViewById(id);
      if (layoutOld == null) {
        break missingId;
      }

      id = R.id.layout_sku_0;
      LinearLayout layoutSku0 = rootView.findViewById(id);
      if (layoutSku0 == null) {
        break missingId;
      }

      id = R.id.layout_sku_1;
      LinearLayout layoutSku1 = rootView.findViewById(id);
      if (layoutSku1 == null) {
        break missingId;
      }

      id = R.id.layout_sku_2;
      LinearLayout layoutSku2 = rootView.findViewById(id);
      if (layoutSku2 == null) {
        break missingId;
      }

      id = R.id.lbl_fcontainercode;
      TextView lblFcontainercode = rootView.findViewById(id);
      if (lblFcontainercode == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_type_container;
      RadioButton rdoTypeContainer = rootView.findViewById(id);
      if (rdoTypeContainer == null) {
        break missingId;
      }

      id = R.id.rdo_type_normal;
      RadioButton rdoTypeNormal = rootView.findViewById(id);
      if (rdoTypeNormal == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast once more for the
      // rootView parameter, the same cast already applied to layoutMain.
      return new WmsActivityMoveDirectBinding((LinearLayout) rootView, activityTitle, btnEnter,
          btnReset, btnResetpcs, btnSave, chkAutosave, chkBatchSave, chkIssuniquecode, fieldBarcode,
          fieldCurrentpcs, fieldFcontainercode, fieldGoodscodeFind, fieldModelFind,
          fieldPackinfoFind, fieldQty, fieldQtyFind, fieldScanQty, fieldScanresult, fieldSkuFind,
          fieldSkunameFind, fieldSpecsFind, fieldTcontainercode, fieldTotalpcs, groupType,
          layoutMain, layoutNormal0, layoutOld, layoutSku0, layoutSku1, layoutSku2,
          lblFcontainercode, pullRefreshList, rdoTypeContainer, rdoTypeNormal, spinnerBussiness,
          spinnerHouse);
    }
    // Resolves the numeric id to its full resource name for the message. For example, it gives
    // "com.evlevia.staff:id/spinner_house" when only the last lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if the id has no name in the resources,
    // in which case that exception replaces this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
