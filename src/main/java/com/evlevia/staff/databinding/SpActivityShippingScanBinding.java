/*
 * Holds typed references to the views of the sp_activity_shipping_scan layout, so an activity can
 * reach them without doing its own lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind finds each required view by ID in a fixed order and, when all are present, passes
 * them to the private constructor. The first ID that is not found stops the process with an
 * exception naming that resource. The finished object never changes, and getRoot exposes the root,
 * which must be a LinearLayout.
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
 * Instances come only from bind, so every public field refers to a view that was actually found
 * under the same root. The fields are final and are not reassigned after construction, so holding
 * a binding is the same as holding these exact view objects.
 */
public final class SpActivityShippingScanBinding implements ViewBinding {
  /**
   * Root of the inflated layout as returned by getRoot; bind stores the same object in layoutMain
   * as well.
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
  public final Button btnFache;

  @NonNull
  public final Button btnLiuhuo;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnResume;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkYxdj;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldBoxnoCount;

  @NonNull
  public final TextView fieldBoxnoMain;

  @NonNull
  public final TextView fieldCarnumber;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldDriver;

  @NonNull
  public final TextView fieldFcity;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldPcs;

  /**
   * Unlike fieldQty in SpItemShippingBinding, which is a TextView, this field is an AmountView, so
   * code that handles one binding cannot assume the other's widget type for the same name.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldRoute;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldShippingid;

  @NonNull
  public final TextView fieldState;

  @NonNull
  public final TextView fieldTransport;

  @NonNull
  public final RadioGroup groupScanType;

  @NonNull
  public final LinearLayout layoutHide1;

  /**
   * Not looked up by ID: bind fills this field with the root view itself, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutYxdj0;

  @NonNull
  public final LinearLayout layoutYxdj1;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoAdd;

  @NonNull
  public final RadioButton rdoDelete;

  /**
   * Private, so bind is the only way to build a binding. It only stores the references it is given
   * and does no checks of its own. Adding or removing a view means changing the field, this
   * parameter list and the call in bind together.
   */
  private SpActivityShippingScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnFache, @NonNull Button btnLiuhuo, @NonNull Button btnResetpcs,
      @NonNull Button btnResume, @NonNull Button btnSave, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkYxdj, @NonNull EditText fieldBarcode, @NonNull TextView fieldBoxno,
      @NonNull TextView fieldBoxnoCount, @NonNull TextView fieldBoxnoMain,
      @NonNull TextView fieldCarnumber, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldDriver, @NonNull TextView fieldFcity, @NonNull TextView fieldFdest,
      @NonNull TextView fieldPcs, @NonNull AmountView fieldQty, @NonNull TextView fieldRoute,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldShippingid,
      @NonNull TextView fieldState, @NonNull TextView fieldTransport,
      @NonNull RadioGroup groupScanType, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutYxdj0,
      @NonNull LinearLayout layoutYxdj1, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoAdd, @NonNull RadioButton rdoDelete) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnFache = btnFache;
    this.btnLiuhuo = btnLiuhuo;
    this.btnResetpcs = btnResetpcs;
    this.btnResume = btnResume;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkYxdj = chkYxdj;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxno = fieldBoxno;
    this.fieldBoxnoCount = fieldBoxnoCount;
    this.fieldBoxnoMain = fieldBoxnoMain;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldDriver = fieldDriver;
    this.fieldFcity = fieldFcity;
    this.fieldFdest = fieldFdest;
    this.fieldPcs = fieldPcs;
    this.fieldQty = fieldQty;
    this.fieldRoute = fieldRoute;
    this.fieldScanresult = fieldScanresult;
    this.fieldShippingid = fieldShippingid;
    this.fieldState = fieldState;
    this.fieldTransport = fieldTransport;
    this.groupScanType = groupScanType;
    this.layoutHide1 = layoutHide1;
    this.layoutMain = layoutMain;
    this.layoutYxdj0 = layoutYxdj0;
    this.layoutYxdj1 = layoutYxdj1;
    this.pullRefreshList = pullRefreshList;
    this.rdoAdd = rdoAdd;
    this.rdoDelete = rdoDelete;
  }

  /**
   * Returns the LinearLayout that bind received. When inflate was called with attachToParent true,
   * this view is also already a child of the given parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout
   * parameters and the view is left detached. The caller must place getRoot() into a window or
   * container itself.
   */
  @NonNull
  public static SpActivityShippingScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpActivityShippingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout parameters suited to that parent
    // without attaching the view. If the inflater were asked to attach, it would return the parent
    // instead of the layout's own root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.sp_activity_shipping_scan, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpActivityShippingScanBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // view whose lookup failed.
    int id;
    // Each lookup sets id first and breaks out on null. The checks run in this fixed order, so
    // when several views are missing, only the first one in the sequence is reported. A view that
    // is found under the ID but has a different class throws ClassCastException at its assignment
    // instead of reaching the exception below.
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

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_fache;
      Button btnFache = rootView.findViewById(id);
      if (btnFache == null) {
        break missingId;
      }

      id = R.id.btn_liuhuo;
      Button btnLiuhuo = rootView.findViewById(id);
      if (btnLiuhuo == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.btn_resume;
      Button btnResume = rootView.findViewById(id);
      if (btnResume == null) {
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

      id = R.id.chk_yxdj;
      CheckBox chkYxdj = rootView.findViewById(id);
      if (chkYxdj == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      TextView fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_boxno_count;
      TextView fieldBoxnoCount = rootView.findViewById(id);
      if (fieldBoxnoCount == null) {
        break missingId;
      }

      id = R.id.field_boxno_main;
      TextView fieldBoxnoMain = rootView.findViewById(id);
      if (fieldBoxnoMain == null) {
        break missingId;
      }

      id = R.id.field_carnumber;
      TextView fieldCarnumber = rootView.findViewById(id);
      if (fieldCarnumber == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_driver;
      TextView fieldDriver = rootView.findViewById(id);
      if (fieldDriver == null) {
        break missingId;
      }

      id = R.id.field_fcity;
      TextView fieldFcity = rootView.findViewById(id);
      if (fieldFcity == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_route;
      TextView fieldRoute = rootView.findViewById(id);
      if (fieldRoute == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_shippingid;
      TextView fieldShippingid = rootView.findViewById(id);
      if (fieldShippingid == null) {
        break missingId;
      }

      id = R.id.field_state;
      TextView fieldState = rootView.findViewById(id);
      if (fieldState == null) {
        break missingId;
      }

      id = R.id.field_transport;
      TextView fieldTransport = rootView.findViewById(id);
      if (fieldTransport == null) {
        break missingId;
      }

      id = R.id.group_scan_type;
      RadioGroup groupScanType = rootView.findViewById(id);
      if (groupScanType == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      // layout_main is the root itself, so there is no lookup and no null check. If rootView is
      // not a LinearLayout, this cast throws ClassCastException before the remaining views are
      // checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_yxdj_0;
      LinearLayout layoutYxdj0 = rootView.findViewById(id);
      if (layoutYxdj0 == null) {
        break missingId;
      }

      id = R.id.layout_yxdj_1;
      LinearLayout layoutYxdj1 = rootView.findViewById(id);
      if (layoutYxdj1 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_add;
      RadioButton rdoAdd = rootView.findViewById(id);
      if (rdoAdd == null) {
        break missingId;
      }

      id = R.id.rdo_delete;
      RadioButton rdoDelete = rootView.findViewById(id);
      if (rdoDelete == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must stay in the constructor's
      // parameter order: many share a type, so swapping two of them would still compile but wire
      // the wrong views.
      return new SpActivityShippingScanBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnEnter, btnFache, btnLiuhuo, btnResetpcs, btnResume, btnSave, chkAutosave, chkYxdj,
          fieldBarcode, fieldBoxno, fieldBoxnoCount, fieldBoxnoMain, fieldCarnumber, fieldCurrentpcs,
          fieldDriver, fieldFcity, fieldFdest, fieldPcs, fieldQty, fieldRoute, fieldScanresult,
          fieldShippingid, fieldState, fieldTransport, groupScanType, layoutHide1, layoutMain,
          layoutYxdj0, layoutYxdj1, pullRefreshList, rdoAdd, rdoDelete);
    }
    // getResourceName turns the integer ID back into its full resource name. For a layout lacking
    // btn_save, the message would end with com.evlevia.staff:id/btn_save, which points straight at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
