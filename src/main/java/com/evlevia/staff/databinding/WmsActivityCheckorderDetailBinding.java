/*
 * Binds the views of the wms_activity_checkorder_detail layout to typed final fields, so callers
 * can reach each widget without doing their own lookups. Either inflate method builds the view
 * tree from the layout and hands its root to bind. bind finds every required child by id, checks
 * that it is present, and passes them all to the private constructor. A binding is therefore only
 * created with every field filled; if any view is absent, bind throws instead of returning a
 * partial object. The root must be a LinearLayout, and it is held both as the private root and as
 * layoutMain.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.widget.AmountView;

/**
 * Holds fifty-one public view fields plus the private root. None of them are reassigned after
 * construction, so a binding stays tied to the one view tree it was built from.
 */
public final class WmsActivityCheckorderDetailBinding implements ViewBinding {
  /**
   * This is the same object that is stored in layoutMain, because bind passes the root cast to
   * LinearLayout for both arguments.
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
  public final Button btnFinish;

  @NonNull
  public final Button btnRecheck;

  @NonNull
  public final Button btnReflesh;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkCscg;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkIssuniquecode;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldBatch;

  @NonNull
  public final TextView fieldBatchFind;

  @NonNull
  public final TextView fieldBrandFind;

  @NonNull
  public final TextView fieldContainerQty;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscodeFind;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPackinfoFind;

  /**
   * Typed as the app's own AmountView widget, so the layout must declare that class at field_qty
   * or bind fails with a cast error.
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
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSupplierskuFind;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutHide0;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * This is not a child of the tree but the root view itself, so it refers to the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNopackIn;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final LinearLayout layoutUnique1;

  @NonNull
  public final LinearLayout layoutUnique2;

  @NonNull
  public final LinearLayout layoutUnique3;

  @NonNull
  public final LinearLayout layoutUnique4;

  /**
   * These four separator views are typed as plain View, so any widget class placed at these ids
   * satisfies bind.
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
   * Both list fields use the pull-to-refresh library's list view, so the layout must use that
   * exact class at both ids.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final PullToRefreshListView pullRefreshListContainer;

  @NonNull
  public final RadioButton rdoContainer;

  @NonNull
  public final RadioButton rdoScan;

  /**
   * This constructor is private, so bind is the only way to build a binding and the null checks
   * there always run first. Many parameters share a type, so passing two TextViews or Buttons in
   * swapped positions would still compile while binding the wrong widgets; the argument order in
   * bind must match this list exactly.
   */
  private WmsActivityCheckorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnFinish, @NonNull Button btnRecheck, @NonNull Button btnReflesh,
      @NonNull Button btnResetpcs, @NonNull Button btnSave, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkCscg, @NonNull CheckBox chkDelete, @NonNull CheckBox chkIssuniquecode,
      @NonNull EditText fieldBarcode, @NonNull EditText fieldBatch, @NonNull TextView fieldBatchFind,
      @NonNull TextView fieldBrandFind, @NonNull TextView fieldContainerQty,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscodeFind, @NonNull TextView fieldOrderdate,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldPackinfoFind,
      @NonNull AmountView fieldQty, @NonNull TextView fieldQtyFind,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSkuFind,
      @NonNull TextView fieldSkunameFind, @NonNull TextView fieldStatus,
      @NonNull TextView fieldSupplierskuFind, @NonNull TextView fieldTotalQty,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutHide0, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutNopackIn, @NonNull LinearLayout layoutScan,
      @NonNull LinearLayout layoutUnique1, @NonNull LinearLayout layoutUnique2,
      @NonNull LinearLayout layoutUnique3, @NonNull LinearLayout layoutUnique4,
      @NonNull View lineHide0, @NonNull View lineHide1, @NonNull View lineHide2,
      @NonNull View lineHide3, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull PullToRefreshListView pullRefreshListContainer, @NonNull RadioButton rdoContainer,
      @NonNull RadioButton rdoScan) {
    // Plain field copies with no checks, because bind has already ensured that every argument is
    // non-null.
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnFinish = btnFinish;
    this.btnRecheck = btnRecheck;
    this.btnReflesh = btnReflesh;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkCscg = chkCscg;
    this.chkDelete = chkDelete;
    this.chkIssuniquecode = chkIssuniquecode;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBatchFind = fieldBatchFind;
    this.fieldBrandFind = fieldBrandFind;
    this.fieldContainerQty = fieldContainerQty;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscodeFind = fieldGoodscodeFind;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldPackinfoFind = fieldPackinfoFind;
    this.fieldQty = fieldQty;
    this.fieldQtyFind = fieldQtyFind;
    this.fieldScanresult = fieldScanresult;
    this.fieldSkuFind = fieldSkuFind;
    this.fieldSkunameFind = fieldSkunameFind;
    this.fieldStatus = fieldStatus;
    this.fieldSupplierskuFind = fieldSupplierskuFind;
    this.fieldTotalQty = fieldTotalQty;
    this.groupType = groupType;
    this.layoutContainer = layoutContainer;
    this.layoutHide0 = layoutHide0;
    this.layoutHide1 = layoutHide1;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.layoutNopackIn = layoutNopackIn;
    this.layoutScan = layoutScan;
    this.layoutUnique1 = layoutUnique1;
    this.layoutUnique2 = layoutUnique2;
    this.layoutUnique3 = layoutUnique3;
    this.layoutUnique4 = layoutUnique4;
    this.lineHide0 = lineHide0;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
    this.pullRefreshListContainer = pullRefreshListContainer;
    this.rdoContainer = rdoContainer;
    this.rdoScan = rdoScan;
  }

  /**
   * Returns the top of the inflated tree that all the other fields were found under, typed as
   * LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a view that has no parent yet: it inflates with no parent and no
   * attaching.
   */
  @NonNull
  public static WmsActivityCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes from the XML cannot be turned into
    // layout params, so whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the root.
   */
  @NonNull
  public static WmsActivityCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching is requested. A non-null parent still
    // lets the inflater build layout params from the root's XML attributes, and the inflater then
    // returns the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.wms_activity_checkorder_detail, parent, false);
    // Attaching is done by hand after inflating so that root stays the inflated layout root. The
    // view is added with the layout params computed during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root whether or not it was attached, so the binding never points at
    // the parent.
    return bind(root);
  }

  /**
   * Also usable on its own for a tree built elsewhere, such as one set by setContentView or one
   * reused by a list adapter. It works only if that tree comes from a compatible layout whose root
   * is a LinearLayout.
   */
  @NonNull
  public static WmsActivityCheckorderDetailBinding bind(@NonNull View rootView) {
    // Every required view is looked up in order; the first missing one ends the lookup.
    int id;
    // The labeled block lets any failed check jump past the return to the throw at its end. id is
    // declared outside the block so it still holds the id of the lookup that failed when control
    // lands there.
    missingId: {
      // Each step first stores the id in the shared variable and only then looks the view up. That
      // way, when a break fires, id is always the id whose view was null. For example, if btn_back
      // is absent, id equals R.id.btn_back at the break, and the message names it.
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      // The lookup order decides only which id is reported when several views are missing; the
      // earliest missing one in this sequence wins. If all views are present, the order has no
      // effect.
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

      id = R.id.btn_reflesh;
      Button btnReflesh = rootView.findViewById(id);
      if (btnReflesh == null) {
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

      id = R.id.chk_cscg;
      CheckBox chkCscg = rootView.findViewById(id);
      if (chkCscg == null) {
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
      EditText fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_batch_find;
      TextView fieldBatchFind = rootView.findViewById(id);
      if (fieldBatchFind == null) {
        break missingId;
      }

      id = R.id.field_brand_find;
      TextView fieldBrandFind = rootView.findViewById(id);
      if (fieldBrandFind == null) {
        break missingId;
      }

      id = R.id.field_container_qty;
      TextView fieldContainerQty = rootView.findViewById(id);
      if (fieldContainerQty == null) {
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

      id = R.id.field_goodscode_find;
      TextView fieldGoodscodeFind = rootView.findViewById(id);
      if (fieldGoodscodeFind == null) {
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

      id = R.id.field_packinfo_find;
      TextView fieldPackinfoFind = rootView.findViewById(id);
      if (fieldPackinfoFind == null) {
        break missingId;
      }

      // findViewById casts its result to the declared local type. A view found at this id but of
      // another class therefore fails with a ClassCastException here, not with the missing-view
      // error below.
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

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_suppliersku_find;
      TextView fieldSupplierskuFind = rootView.findViewById(id);
      if (fieldSupplierskuFind == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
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

      // Each id is searched in the whole subtree under the root. If an id occurs more than once,
      // the first match that findViewById returns is bound.
      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // Not looked up by id, so it can never trigger the missing-view path. If the root is not a
      // LinearLayout, this cast throws a ClassCastException before the remaining lookups run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // Lookups resume after layoutMain, so a missing view after this point is reported only when
      // the root cast above has already succeeded.
      id = R.id.layout_nopack_in;
      LinearLayout layoutNopackIn = rootView.findViewById(id);
      if (layoutNopackIn == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      LinearLayout layoutScan = rootView.findViewById(id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.layout_unique1;
      LinearLayout layoutUnique1 = rootView.findViewById(id);
      if (layoutUnique1 == null) {
        break missingId;
      }

      id = R.id.layout_unique2;
      LinearLayout layoutUnique2 = rootView.findViewById(id);
      if (layoutUnique2 == null) {
        break missingId;
      }

      id = R.id.layout_unique3;
      LinearLayout layoutUnique3 = rootView.findViewById(id);
      if (layoutUnique3 == null) {
        break missingId;
      }

      id = R.id.layout_unique4;
      LinearLayout layoutUnique4 = rootView.findViewById(id);
      if (layoutUnique4 == null) {
        break missingId;
      }

      // These locals are typed as View, so no cast can fail for them; only a missing id stops the
      // binding here.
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

      // As with the other typed lookups, a plain ListView at this id would fail with a cast error
      // rather than being reported as missing.
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list_container;
      PullToRefreshListView pullRefreshListContainer = rootView.findViewById(id);
      if (pullRefreshListContainer == null) {
        break missingId;
      }

      id = R.id.rdo_container;
      RadioButton rdoContainer = rootView.findViewById(id);
      if (rdoContainer == null) {
        break missingId;
      }

      id = R.id.rdo_scan;
      RadioButton rdoScan = rootView.findViewById(id);
      if (rdoScan == null) {
        break missingId;
      }

      // Reached only when every check above has passed. The root is cast again here for the
      // rootView parameter, and layoutMain passes that same object a second time.
      return new WmsActivityCheckorderDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnEnter, btnFinish, btnRecheck, btnReflesh, btnResetpcs, btnSave, chkAutosave,
          chkCscg, chkDelete, chkIssuniquecode, fieldBarcode, fieldBatch, fieldBatchFind,
          fieldBrandFind, fieldContainerQty, fieldContainercode, fieldCurrentpcs,
          fieldGoodscodeFind, fieldOrderdate, fieldOrderno, fieldPackinfoFind, fieldQty,
          fieldQtyFind, fieldScanresult, fieldSkuFind, fieldSkunameFind, fieldStatus,
          fieldSupplierskuFind, fieldTotalQty, groupType, layoutContainer, layoutHide0, layoutHide1,
          layoutHide3, layoutMain, layoutNopackIn, layoutScan, layoutUnique1, layoutUnique2,
          layoutUnique3, layoutUnique4, lineHide0, lineHide1, lineHide2, lineHide3,
          pullRefreshList, pullRefreshListContainer, rdoContainer, rdoScan);
    }
    // Reached only through a break, with id holding the id that was not found. The resources of
    // the root view turn that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that names the view, so the caller gets no binding object
    // at all instead of one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
