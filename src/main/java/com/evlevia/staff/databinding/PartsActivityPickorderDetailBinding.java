/*
 * Binds every view of the layout R.layout.parts_activity_pickorder_detail into one object of
 * typed, final fields, so code can use them without repeated lookups. A caller gets an instance
 * from one of the inflate methods or by calling bind on a view tree it already has. Both inflate
 * paths end in bind, which is the only creator because the constructor is private. bind looks up
 * each id under the root in a fixed order and stops at the first one that is absent, turning it
 * into an exception, so a returned binding never holds a null view. The layout's root must be a
 * LinearLayout, and it also serves as layoutMain.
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
 * Every field is final, so a binding stays tied to the one view tree it was built from; a new tree
 * needs a new binding from bind.
 */
public final class PartsActivityPickorderDetailBinding implements ViewBinding {
  /**
   * Same object as layoutMain; it is kept private and handed out through getRoot, typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnBarcodeEnter;

  @NonNull
  public final Button btnChangebox;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutoprint;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkHideComplete;

  @NonNull
  public final CheckBox chkValidateBox;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldProductname;

  /**
   * Declared as the app's own AmountView; if a view with id field_qty has another class, assigning
   * it in bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtyinbox;

  @NonNull
  public final TextView fieldQtyinboxPick;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtypick;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutAppend1;

  @NonNull
  public final LinearLayout layoutGuest;

  @NonNull
  public final LinearLayout layoutGuestproduct;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not found by id: bind sets this to the root view itself, so it and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutScan;

  /**
   * Typed only as View, so a widget of any kind that carries id line_hide2 satisfies the lookup,
   * and the same holds for lineHide3.
   */
  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  /**
   * List widget from the pull-to-refresh library; it is one of three such lists, and bind finds
   * each by its own id.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshListGuest;

  @NonNull
  public final PullToRefreshListView pullRefreshListGuestproduct;

  @NonNull
  public final PullToRefreshListView pullRefreshListScan;

  @NonNull
  public final RadioButton rdoGuest;

  @NonNull
  public final RadioButton rdoGuestproduct;

  @NonNull
  public final RadioButton rdoScan;

  private PartsActivityPickorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack,
      @NonNull Button btnBarcodeEnter, @NonNull Button btnChangebox, @NonNull Button btnConnect,
      @NonNull Button btnResetpcs, @NonNull Button btnSave, @NonNull CheckBox chkAutoprint,
      @NonNull CheckBox chkAutosave, @NonNull CheckBox chkHideComplete,
      @NonNull CheckBox chkValidateBox, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldBoxno, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldProductname, @NonNull AmountView fieldQty,
      @NonNull TextView fieldQtyinbox, @NonNull TextView fieldQtyinboxPick,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldTotalQty, @NonNull TextView fieldTotalQtypick,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutAppend1,
      @NonNull LinearLayout layoutGuest, @NonNull LinearLayout layoutGuestproduct,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutScan, @NonNull View lineHide2, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshListGuest,
      @NonNull PullToRefreshListView pullRefreshListGuestproduct,
      @NonNull PullToRefreshListView pullRefreshListScan, @NonNull RadioButton rdoGuest,
      @NonNull RadioButton rdoGuestproduct, @NonNull RadioButton rdoScan) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnBarcodeEnter = btnBarcodeEnter;
    this.btnChangebox = btnChangebox;
    this.btnConnect = btnConnect;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutoprint = chkAutoprint;
    this.chkAutosave = chkAutosave;
    this.chkHideComplete = chkHideComplete;
    this.chkValidateBox = chkValidateBox;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxno = fieldBoxno;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldOrderno = fieldOrderno;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyinbox = fieldQtyinbox;
    this.fieldQtyinboxPick = fieldQtyinboxPick;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtypick = fieldTotalQtypick;
    this.groupType = groupType;
    this.layoutAppend1 = layoutAppend1;
    this.layoutGuest = layoutGuest;
    this.layoutGuestproduct = layoutGuestproduct;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.layoutScan = layoutScan;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.pullRefreshListGuest = pullRefreshListGuest;
    this.pullRefreshListGuestproduct = pullRefreshListGuestproduct;
    this.pullRefreshListScan = pullRefreshListScan;
    this.rdoGuest = rdoGuest;
    this.rdoGuestproduct = rdoGuestproduct;
    this.rdoScan = rdoScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the root that was handed to bind, either by the caller or
    // by inflate.
    return rootView;
  }

  @NonNull
  public static PartsActivityPickorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the layout_
    // attributes on the XML root element are not applied to the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityPickorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call inflates with attach set to false even when attachToParent is true. The parent is
    // passed only so the root gets layout params that suit it. Attaching is done by hand below, so
    // bind receives the layout's own root rather than the parent, which inflate would return if it
    // attached.
    View root = inflater.inflate(R.layout.parts_activity_pickorder_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. findViewById searches rootView and all its
   * descendants, so each id must resolve first to the intended view.
   */
  @NonNull
  public static PartsActivityPickorderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block gives every lookup one shared failure path, because id always holds the id
    // last tried. The checks run in field order, so if btn_save and rdo_scan were both absent,
    // only btn_save would be reported.
    missingId: {
      id = R.id.activity_title;
      // The generic result of findViewById is cast to the local's type when it is assigned. A view
      // of the wrong class therefore throws ClassCastException here and never reaches the null
      // check.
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

      id = R.id.btn_changebox;
      Button btnChangebox = rootView.findViewById(id);
      if (btnChangebox == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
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

      id = R.id.chk_autoprint;
      CheckBox chkAutoprint = rootView.findViewById(id);
      if (chkAutoprint == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.chk_hide_complete;
      CheckBox chkHideComplete = rootView.findViewById(id);
      if (chkHideComplete == null) {
        break missingId;
      }

      id = R.id.chk_validate_box;
      CheckBox chkValidateBox = rootView.findViewById(id);
      if (chkValidateBox == null) {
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

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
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

      id = R.id.field_qtyinbox;
      TextView fieldQtyinbox = rootView.findViewById(id);
      if (fieldQtyinbox == null) {
        break missingId;
      }

      id = R.id.field_qtyinbox_pick;
      TextView fieldQtyinboxPick = rootView.findViewById(id);
      if (fieldQtyinboxPick == null) {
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

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.layout_append1;
      LinearLayout layoutAppend1 = rootView.findViewById(id);
      if (layoutAppend1 == null) {
        break missingId;
      }

      id = R.id.layout_guest;
      LinearLayout layoutGuest = rootView.findViewById(id);
      if (layoutGuest == null) {
        break missingId;
      }

      id = R.id.layout_guestproduct;
      LinearLayout layoutGuestproduct = rootView.findViewById(id);
      if (layoutGuestproduct == null) {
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

      // This step has no lookup and no null check: the root itself becomes layoutMain, so a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_scan;
      LinearLayout layoutScan = rootView.findViewById(id);
      if (layoutScan == null) {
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

      id = R.id.pull_refresh_list_guest;
      PullToRefreshListView pullRefreshListGuest = rootView.findViewById(id);
      if (pullRefreshListGuest == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list_guestproduct;
      PullToRefreshListView pullRefreshListGuestproduct = rootView.findViewById(id);
      if (pullRefreshListGuestproduct == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list_scan;
      PullToRefreshListView pullRefreshListScan = rootView.findViewById(id);
      if (pullRefreshListScan == null) {
        break missingId;
      }

      id = R.id.rdo_guest;
      RadioButton rdoGuest = rootView.findViewById(id);
      if (rdoGuest == null) {
        break missingId;
      }

      id = R.id.rdo_guestproduct;
      RadioButton rdoGuestproduct = rootView.findViewById(id);
      if (rdoGuestproduct == null) {
        break missingId;
      }

      id = R.id.rdo_scan;
      RadioButton rdoScan = rootView.findViewById(id);
      if (rdoScan == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the same root object is passed twice, once
      // as rootView and once as layoutMain.
      return new PartsActivityPickorderDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnBarcodeEnter, btnChangebox, btnConnect, btnResetpcs, btnSave, chkAutoprint,
          chkAutosave, chkHideComplete, chkValidateBox, fieldBarcode, fieldBoxno, fieldCurrentpcs,
          fieldGoodscode, fieldOrderno, fieldProductname, fieldQty, fieldQtyinbox,
          fieldQtyinboxPick, fieldScanresult, fieldStatus, fieldTotalQty, fieldTotalQtypick,
          groupType, layoutAppend1, layoutGuest, layoutGuestproduct, layoutHide1, layoutHide2,
          layoutHide3, layoutMain, layoutScan, lineHide2, lineHide3, pullRefreshListGuest,
          pullRefreshListGuestproduct, pullRefreshListScan, rdoGuest, rdoGuestproduct, rdoScan);
    }
    // getResourceName turns the numeric id into its full name in package:id/entry form, for
    // example ending in id/btn_save, so the message names the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers need no null check on the binding,
    // and a layout that does not match fails at bind time rather than at first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
