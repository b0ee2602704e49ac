/*
 * Connects the views of the R.layout.wms_activity_inventory_up layout to typed, final fields, so
 * callers can reach each widget without repeated lookups. Callers get an instance from one of the
 * two inflate methods, which inflate the layout and pass its root to bind, or they call bind
 * directly on a root they already hold. bind looks up each required child by ID in a fixed order,
 * casts it to its declared widget type, and passes the whole set to the private constructor, which
 * only stores them. If any required ID is absent, the lookups stop and a NullPointerException
 * naming that ID is thrown, so no partly filled binding is ever returned. Once built, the object
 * holds no other state and its references never change.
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

/**
 * Implements ViewBinding so generic code can reach the bound hierarchy through getRoot. Every
 * public field is final and is set once, from bind, with a view found under the same root.
 */
public final class WmsActivityInventoryUpBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. It is the same object as layoutMain,
   * since bind passes rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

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

  @NonNull
  public final CheckBox chkAutoclearContainer;

  @NonNull
  public final CheckBox chkAutoclearSku;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkAutosku;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkIssuniquecode;

  @NonNull
  public final CheckBox chkUsedefaultContainer;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldBatchTmp;

  @NonNull
  public final EditText fieldBatchUp;

  @NonNull
  public final TextView fieldContainers;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldDefaultContainer;

  @NonNull
  public final EditText fieldFcontainercode;

  @NonNull
  public final TextView fieldGoodscodeFind;

  @NonNull
  public final TextView fieldModelFind;

  @NonNull
  public final TextView fieldPackinfoFind;

  @NonNull
  public final TextView fieldQrcode;

  /**
   * A project widget rather than a platform one. bind casts the view with ID field_qty to
   * AmountView, so the layout must declare that class or a subclass there, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtyFind;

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
  public final RadioGroup groupType;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutSku0;

  @NonNull
  public final LinearLayout layoutSku1;

  @NonNull
  public final LinearLayout layoutSku2;

  @NonNull
  public final LinearLayout layoutSku3;

  @NonNull
  public final LinearLayout layoutSku4;

  @NonNull
  public final TextView lblBatchTmp;

  @NonNull
  public final TextView lblBatchUp;

  @NonNull
  public final TextView lblFcontainercode;

  /**
   * Comes from the pull-to-refresh library imported above. Like the other fields it is required,
   * so a layout without pull_refresh_list makes bind throw.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoBegin;

  @NonNull
  public final RadioButton rdoCargo;

  @NonNull
  public final RadioButton rdoShouhuo;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameter order must match the argument order in bind's return statement exactly:
   * many parameters share a type, such as TextView or Button, so a swap would still compile but
   * would wire the wrong view to a field.
   */
  private WmsActivityInventoryUpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnChangesku,
      @NonNull Button btnEnter, @NonNull Button btnReset, @NonNull Button btnResetFcontainer,
      @NonNull Button btnResetpcs, @NonNull Button btnSave, @NonNull CheckBox chkAutoclearContainer,
      @NonNull CheckBox chkAutoclearSku, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkAutosku, @NonNull CheckBox chkDelete,
      @NonNull CheckBox chkIssuniquecode, @NonNull CheckBox chkUsedefaultContainer,
      @NonNull EditText fieldBarcode, @NonNull EditText fieldBatchTmp, @NonNull EditText fieldBatchUp,
      @NonNull TextView fieldContainers, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldDefaultContainer, @NonNull EditText fieldFcontainercode,
      @NonNull TextView fieldGoodscodeFind, @NonNull TextView fieldModelFind,
      @NonNull TextView fieldPackinfoFind, @NonNull TextView fieldQrcode,
      @NonNull AmountView fieldQty, @NonNull TextView fieldQtyFind,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSkuFind,
      @NonNull TextView fieldSkunameFind, @NonNull TextView fieldSpecsFind,
      @NonNull EditText fieldTcontainercode, @NonNull RadioGroup groupType,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutSku0,
      @NonNull LinearLayout layoutSku1, @NonNull LinearLayout layoutSku2,
      @NonNull LinearLayout layoutSku3, @NonNull LinearLayout layoutSku4,
      @NonNull TextView lblBatchTmp, @NonNull TextView lblBatchUp,
      @NonNull TextView lblFcontainercode, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoBegin, @NonNull RadioButton rdoCargo, @NonNull RadioButton rdoShouhuo,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnChangesku = btnChangesku;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnResetFcontainer = btnResetFcontainer;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutoclearContainer = chkAutoclearContainer;
    this.chkAutoclearSku = chkAutoclearSku;
    this.chkAutosave = chkAutosave;
    this.chkAutosku = chkAutosku;
    this.chkDelete = chkDelete;
    this.chkIssuniquecode = chkIssuniquecode;
    this.chkUsedefaultContainer = chkUsedefaultContainer;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatchTmp = fieldBatchTmp;
    this.fieldBatchUp = fieldBatchUp;
    this.fieldContainers = fieldContainers;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldDefaultContainer = fieldDefaultContainer;
    this.fieldFcontainercode = fieldFcontainercode;
    this.fieldGoodscodeFind = fieldGoodscodeFind;
    this.fieldModelFind = fieldModelFind;
    this.fieldPackinfoFind = fieldPackinfoFind;
    this.fieldQrcode = fieldQrcode;
    this.fieldQty = fieldQty;
    this.fieldQtyFind = fieldQtyFind;
    this.fieldScanresult = fieldScanresult;
    this.fieldSkuFind = fieldSkuFind;
    this.fieldSkunameFind = fieldSkunameFind;
    this.fieldSpecsFind = fieldSpecsFind;
    this.fieldTcontainercode = fieldTcontainercode;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.layoutSku0 = layoutSku0;
    this.layoutSku1 = layoutSku1;
    this.layoutSku2 = layoutSku2;
    this.layoutSku3 = layoutSku3;
    this.layoutSku4 = layoutSku4;
    this.lblBatchTmp = lblBatchTmp;
    this.lblBatchUp = lblBatchUp;
    this.lblFcontainercode = lblFcontainercode;
    this.pullRefreshList = pullRefreshList;
    this.rdoBegin = rdoBegin;
    this.rdoCargo = rdoCargo;
    this.rdoShouhuo = rdoShouhuo;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was given to the constructor, with no lookup, so repeated
    // calls yield the identical instance.
    return rootView;
  }

  @NonNull
  public static WmsActivityInventoryUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. With a null parent, LayoutInflater has
    // no container to build LayoutParams for, so the root does not get LayoutParams from its XML
    // layout attributes at this point.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * parent.addView directly. When attachToParent is false, parent may be null and is used only by
   * the inflater to build layout parameters.
   */
  @NonNull
  public static WmsActivityInventoryUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach, so the
    // returned view is the layout's own root rather than the parent; the attach is then done by
    // hand below. Passing parent still lets the inflater create LayoutParams that match the
    // parent's type.
    View root = inflater.inflate(R.layout.wms_activity_inventory_up, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, after inflation, so bind below still runs
      // against the layout root and not the parent.
      parent.addView(root);
    }
    // bind can still throw here, after the root has already been added to parent when
    // attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static WmsActivityInventoryUpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed, which the error message below reports.
    int id;
    // Each lookup assigns id first, then breaks out of this block on null. Only when all lookups
    // succeed does control reach the return at the end of the block, so the code after the block
    // runs only for a missing view.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and its descendants. The cast is checked only at runtime,
      // so a view with this ID but of another class raises ClassCastException rather than the
      // missing-ID error.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_changesku;
      Button btnChangesku = (Button) rootView.findViewById(id);
      if (btnChangesku == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = (Button) rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_reset_fcontainer;
      Button btnResetFcontainer = (Button) rootView.findViewById(id);
      if (btnResetFcontainer == null) {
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

      id = R.id.chk_autoclear_container;
      CheckBox chkAutoclearContainer = (CheckBox) rootView.findViewById(id);
      if (chkAutoclearContainer == null) {
        break missingId;
      }

      id = R.id.chk_autoclear_sku;
      CheckBox chkAutoclearSku = (CheckBox) rootView.findViewById(id);
      if (chkAutoclearSku == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = (CheckBox) rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.chk_autosku;
      CheckBox chkAutosku = (CheckBox) rootView.findViewById(id);
      if (chkAutosku == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = (CheckBox) rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.chk_issuniquecode;
      CheckBox chkIssuniquecode = (CheckBox) rootView.findViewById(id);
      if (chkIssuniquecode == null) {
        break missingId;
      }

      id = R.id.chk_usedefault_container;
      CheckBox chkUsedefaultContainer = (CheckBox) rootView.findViewById(id);
      if (chkUsedefaultContainer == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch_tmp;
      EditText fieldBatchTmp = (EditText) rootView.findViewById(id);
      if (fieldBatchTmp == null) {
        break missingId;
      }

      id = R.id.field_batch_up;
      EditText fieldBatchUp = (EditText) rootView.findViewById(id);
      if (fieldBatchUp == null) {
        break missingId;
      }

      id = R.id.field_containers;
      TextView fieldContainers = (TextView) rootView.findViewById(id);
      if (fieldContainers == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_default_container;
      TextView fieldDefaultContainer = (TextView) rootView.findViewById(id);
      if (fieldDefaultContainer == null) {
        break missingId;
      }

      id = R.id.field_fcontainercode;
      EditText fieldFcontainercode = (EditText) rootView.findViewById(id);
      if (fieldFcontainercode == null) {
        break missingId;
      }

      id = R.id.field_goodscode_find;
      TextView fieldGoodscodeFind = (TextView) rootView.findViewById(id);
      if (fieldGoodscodeFind == null) {
        break missingId;
      }

      id = R.id.field_model_find;
      TextView fieldModelFind = (TextView) rootView.findViewById(id);
      if (fieldModelFind == null) {
        break missingId;
      }

      id = R.id.field_packinfo_find;
      TextView fieldPackinfoFind = (TextView) rootView.findViewById(id);
      if (fieldPackinfoFind == null) {
        break missingId;
      }

      id = R.id.field_qrcode;
      TextView fieldQrcode = (TextView) rootView.findViewById(id);
      if (fieldQrcode == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = (AmountView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_find;
      TextView fieldQtyFind = (TextView) rootView.findViewById(id);
      if (fieldQtyFind == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_sku_find;
      TextView fieldSkuFind = (TextView) rootView.findViewById(id);
      if (fieldSkuFind == null) {
        break missingId;
      }

      id = R.id.field_skuname_find;
      TextView fieldSkunameFind = (TextView) rootView.findViewById(id);
      if (fieldSkunameFind == null) {
        break missingId;
      }

      id = R.id.field_specs_find;
      TextView fieldSpecsFind = (TextView) rootView.findViewById(id);
      if (fieldSpecsFind == null) {
        break missingId;
      }

      id = R.id.field_tcontainercode;
      EditText fieldTcontainercode = (EditText) rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // The only field not found by ID: the root is cast directly, and no null check is needed
      // because rootView is the method's non-null argument. A root that is not a LinearLayout
      // therefore fails here with ClassCastException, before the same cast in the return.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // layout_sku_0 through layout_sku_4 are five separate lookups checked in ascending order. A
      // layout missing, say, layout_sku_2 reports only that name, even when layout_sku_3 and
      // layout_sku_4 are also absent.
      id = R.id.layout_sku_0;
      LinearLayout layoutSku0 = (LinearLayout) rootView.findViewById(id);
      if (layoutSku0 == null) {
        break missingId;
      }

      id = R.id.layout_sku_1;
      LinearLayout layoutSku1 = (LinearLayout) rootView.findViewById(id);
      if (layoutSku1 == null) {
        break missingId;
      }

      id = R.id.layout_sku_2;
      LinearLayout layoutSku2 = (LinearLayout) rootView.findViewById(id);
      if (layoutSku2 == null) {
        break missingId;
      }

      id = R.id.layout_sku_3;
      LinearLayout layoutSku3 = (LinearLayout) rootView.findViewById(id);
      if (layoutSku3 == null) {
        break missingId;
      }

      id = R.id.layout_sku_4;
      LinearLayout layoutSku4 = (LinearLayout) rootView.findViewById(id);
      if (layoutSku4 == null) {
        break missingId;
      }

      id = R.id.lbl_batch_tmp;
      TextView lblBatchTmp = (TextView) rootView.findViewById(id);
      if (lblBatchTmp == null) {
        break missingId;
      }

      id = R.id.lbl_batch_up;
      TextView lblBatchUp = (TextView) rootView.findViewById(id);
      if (lblBatchUp == null) {
        break missingId;
      }

      id = R.id.lbl_fcontainercode;
      TextView lblFcontainercode = (TextView) rootView.findViewById(id);
      if (lblFcontainercode == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // The radio buttons are found by ID from the root, not through groupType, so bind does not
      // check which parent holds them.
      id = R.id.rdo_begin;
      RadioButton rdoBegin = (RadioButton) rootView.findViewById(id);
      if (rdoBegin == null) {
        break missingId;
      }

      id = R.id.rdo_cargo;
      RadioButton rdoCargo = (RadioButton) rootView.findViewById(id);
      if (rdoCargo == null) {
        break missingId;
      }

      id = R.id.rdo_shouhuo;
      RadioButton rdoShouhuo = (RadioButton) rootView.findViewById(id);
      if (rdoShouhuo == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = (Spinner) rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The argument list follows the
      // constructor's parameter order one to one.
      return new WmsActivityInventoryUpBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnChangesku, btnEnter, btnReset, btnResetFcontainer, btnResetpcs, btnSave,
          chkAutoclearContainer, chkAutoclearSku, chkAutosave, chkAutosku, chkDelete,
          chkIssuniquecode, chkUsedefaultContainer, fieldBarcode, fieldBatchTmp, fieldBatchUp,
          fieldContainers, fieldCurrentpcs, fieldDefaultContainer, fieldFcontainercode,
          fieldGoodscodeFind, fieldModelFind, fieldPackinfoFind, fieldQrcode, fieldQty, fieldQtyFind,
          fieldScanresult, fieldSkuFind, fieldSkunameFind, fieldSpecsFind, fieldTcontainercode,
          groupType, layoutMain, layoutSku0, layoutSku1, layoutSku2, layoutSku3, layoutSku4,
          lblBatchTmp, lblBatchUp, lblFcontainercode, pullRefreshList, rdoBegin, rdoCargo,
          rdoShouhuo, spinnerBussiness, spinnerHouse);
    }
    // id still holds the last ID assigned before the break. For example, if every view up to
    // btn_reset is found but btn_reset_fcontainer is not, id equals R.id.btn_reset_fcontainer, and
    // getResourceName returns its full name in package:type/entry form, ending in
    // id/btn_reset_fcontainer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and of both inflate methods get either
    // a complete binding or this exception. Because the lookups stop at the first gap, each
    // failure names only one missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
