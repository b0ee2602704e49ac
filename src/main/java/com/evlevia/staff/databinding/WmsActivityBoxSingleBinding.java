/*
 * Gives typed access to the views of layout wms_activity_box_single through final public fields,
 * so callers need no lookups or casts of their own. Control runs from either inflate overload,
 * which builds the view tree, into bind. Bind finds each required view under the root and only
 * then calls the private constructor. Bind is the sole creator of instances, so a binding exists
 * only when every lookup succeeded. The root must be a LinearLayout, and one object serves as both
 * the root returned by getRoot and the layoutMain field.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.widget.FlowRadioGroup;

public final class WmsActivityBoxSingleBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree. Bind casts it to LinearLayout, so a layout with another
   * root type fails with a ClassCastException once bind reaches that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnNewBox;

  @NonNull
  public final Button btnNewawbno;

  @NonNull
  public final Button btnNewcancel;

  @NonNull
  public final Button btnNewsave;

  @NonNull
  public final Button btnPrintbox;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAlone;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final TextView fieldArea;

  @NonNull
  public final TextView fieldAreaid;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBoxcount;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final EditText fieldBoxtypecode;

  @NonNull
  public final EditText fieldFdest;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldGuestcode;

  @NonNull
  public final TextView fieldGuestinfo;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtyOrder;

  @NonNull
  public final TextView fieldQtySum;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final EditText fieldToaddress;

  @NonNull
  public final TextView fieldToguestid;

  @NonNull
  public final EditText fieldToguestnameshort;

  @NonNull
  public final TextView fieldTomobile;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldTotel;

  @NonNull
  public final EditText fieldZfdest;

  @NonNull
  public final FlowRadioGroup groupCosttype;

  @NonNull
  public final FlowRadioGroup groupPassget;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself instead of
   * searching for a child with that id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNewawbno;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerOutorder;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  private WmsActivityBoxSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnNewBox, @NonNull Button btnNewawbno, @NonNull Button btnNewcancel,
      @NonNull Button btnNewsave, @NonNull Button btnPrintbox, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull CheckBox chkAlone, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkDelete, @NonNull TextView fieldArea, @NonNull TextView fieldAreaid,
      @NonNull TextView fieldAwbno, @NonNull EditText fieldBarcode, @NonNull TextView fieldBoxcount,
      @NonNull TextView fieldBoxno, @NonNull EditText fieldBoxtypecode,
      @NonNull EditText fieldFdest, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldGuestcode, @NonNull TextView fieldGuestinfo,
      @NonNull TextView fieldOutpcs, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductname, @NonNull AmountView fieldQty,
      @NonNull TextView fieldQtyOrder, @NonNull TextView fieldQtySum,
      @NonNull TextView fieldScanresult, @NonNull EditText fieldToaddress,
      @NonNull TextView fieldToguestid, @NonNull EditText fieldToguestnameshort,
      @NonNull TextView fieldTomobile, @NonNull TextView fieldToname, @NonNull TextView fieldTotel,
      @NonNull EditText fieldZfdest, @NonNull FlowRadioGroup groupCosttype,
      @NonNull FlowRadioGroup groupPassget, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutNewawbno,
      @NonNull LinearLayout layoutScan, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse, @NonNull Spinner spinnerOutorder, @NonNull TextView txtEdate,
      @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnNewBox = btnNewBox;
    this.btnNewawbno = btnNewawbno;
    this.btnNewcancel = btnNewcancel;
    this.btnNewsave = btnNewsave;
    this.btnPrintbox = btnPrintbox;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkAlone = chkAlone;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.fieldArea = fieldArea;
    this.fieldAreaid = fieldAreaid;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxcount = fieldBoxcount;
    this.fieldBoxno = fieldBoxno;
    this.fieldBoxtypecode = fieldBoxtypecode;
    this.fieldFdest = fieldFdest;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldGuestcode = fieldGuestcode;
    this.fieldGuestinfo = fieldGuestinfo;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyOrder = fieldQtyOrder;
    this.fieldQtySum = fieldQtySum;
    this.fieldScanresult = fieldScanresult;
    this.fieldToaddress = fieldToaddress;
    this.fieldToguestid = fieldToguestid;
    this.fieldToguestnameshort = fieldToguestnameshort;
    this.fieldTomobile = fieldTomobile;
    this.fieldToname = fieldToname;
    this.fieldTotel = fieldTotel;
    this.fieldZfdest = fieldZfdest;
    this.groupCosttype = groupCosttype;
    this.groupPassget = groupPassget;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.layoutNewawbno = layoutNewawbno;
    this.layoutScan = layoutScan;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
    this.spinnerOutorder = spinnerOutorder;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  /**
   * Narrows the return type of ViewBinding's getRoot to LinearLayout, giving callers the same
   * object as layoutMain without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a parent and stays detached
   * for the caller to place.
   */
  @NonNull
  public static WmsActivityBoxSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityBoxSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. This way the
    // returned View is the layout's own root rather than the parent, which is what bind needs for
    // its lookups and its cast. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.wms_activity_box_single, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as a NullPointerException from bind, and when attachToParent
    // is true that happens after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in a fixed order and stops at the first one
   * absent. It is all or none: a binding is built only when every required view was found.
   */
  @NonNull
  public static WmsActivityBoxSingleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findViewById infers its target type from the assignment. A view that has this id but a
      // different class throws ClassCastException here instead of returning null, so only an
      // absent id reaches the null check.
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

      // The id is stored before each lookup so that, on a break, it still names the view that
      // failed. For example, if activity_title and btn_back are found but btn_connect is not, id
      // holds R.id.btn_connect when control leaves the block.
      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      // R.id field names match the layout's id spelling exactly, so btn_newBox keeps its mixed
      // case and must stay in step with the id as written in the layout.
      id = R.id.btn_newBox;
      Button btnNewBox = rootView.findViewById(id);
      if (btnNewBox == null) {
        break missingId;
      }

      id = R.id.btn_newawbno;
      Button btnNewawbno = rootView.findViewById(id);
      if (btnNewawbno == null) {
        break missingId;
      }

      id = R.id.btn_newcancel;
      Button btnNewcancel = rootView.findViewById(id);
      if (btnNewcancel == null) {
        break missingId;
      }

      id = R.id.btn_newsave;
      Button btnNewsave = rootView.findViewById(id);
      if (btnNewsave == null) {
        break missingId;
      }

      id = R.id.btn_printbox;
      Button btnPrintbox = rootView.findViewById(id);
      if (btnPrintbox == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_alone;
      CheckBox chkAlone = rootView.findViewById(id);
      if (chkAlone == null) {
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

      id = R.id.field_area;
      TextView fieldArea = rootView.findViewById(id);
      if (fieldArea == null) {
        break missingId;
      }

      id = R.id.field_areaid;
      TextView fieldAreaid = rootView.findViewById(id);
      if (fieldAreaid == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_boxcount;
      TextView fieldBoxcount = rootView.findViewById(id);
      if (fieldBoxcount == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      TextView fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_boxtypecode;
      EditText fieldBoxtypecode = rootView.findViewById(id);
      if (fieldBoxtypecode == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      EditText fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_guestcode;
      TextView fieldGuestcode = rootView.findViewById(id);
      if (fieldGuestcode == null) {
        break missingId;
      }

      id = R.id.field_guestinfo;
      TextView fieldGuestinfo = rootView.findViewById(id);
      if (fieldGuestinfo == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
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

      // The target type here is AmountView, so the view carrying field_qty must be that widget or
      // a subclass of it, or the assignment throws ClassCastException.
      id = R.id.field_qty;
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_order;
      TextView fieldQtyOrder = rootView.findViewById(id);
      if (fieldQtyOrder == null) {
        break missingId;
      }

      id = R.id.field_qty_sum;
      TextView fieldQtySum = rootView.findViewById(id);
      if (fieldQtySum == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_toaddress;
      EditText fieldToaddress = rootView.findViewById(id);
      if (fieldToaddress == null) {
        break missingId;
      }

      id = R.id.field_toguestid;
      TextView fieldToguestid = rootView.findViewById(id);
      if (fieldToguestid == null) {
        break missingId;
      }

      id = R.id.field_toguestnameshort;
      EditText fieldToguestnameshort = rootView.findViewById(id);
      if (fieldToguestnameshort == null) {
        break missingId;
      }

      id = R.id.field_tomobile;
      TextView fieldTomobile = rootView.findViewById(id);
      if (fieldTomobile == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_totel;
      TextView fieldTotel = rootView.findViewById(id);
      if (fieldTotel == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      EditText fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // Found like any other view. A view under this id that is not a FlowRadioGroup fails the
      // type cast rather than the null check.
      id = R.id.group_costtype;
      FlowRadioGroup groupCosttype = rootView.findViewById(id);
      if (groupCosttype == null) {
        break missingId;
      }

      id = R.id.group_passget;
      FlowRadioGroup groupPassget = rootView.findViewById(id);
      if (groupPassget == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // No lookup and no null check happen here: the root itself becomes layoutMain, so this step
      // can never break out, and the cast throws ClassCastException if the root is not a
      // LinearLayout. The id variable keeps R.id.layout_hide3, which has no effect because no
      // break occurs before the next assignment.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_newawbno;
      LinearLayout layoutNewawbno = rootView.findViewById(id);
      if (layoutNewawbno == null) {
        break missingId;
      }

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

      id = R.id.spinner_outorder;
      Spinner spinnerOutorder = rootView.findViewById(id);
      if (spinnerOutorder == null) {
        break missingId;
      }

      id = R.id.txt_edate;
      TextView txtEdate = rootView.findViewById(id);
      if (txtEdate == null) {
        break missingId;
      }

      // Last check; passing it means every required lookup succeeded.
      id = R.id.txt_sdate;
      TextView txtSdate = rootView.findViewById(id);
      if (txtSdate == null) {
        break missingId;
      }

      // Reached only when no break fired, so every local is definitely assigned and non-null. The
      // argument order must match the constructor's parameter list exactly.
      return new WmsActivityBoxSingleBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnNewBox, btnNewawbno, btnNewcancel, btnNewsave, btnPrintbox, btnReset,
          btnSave, chkAlone, chkAutosave, chkDelete, fieldArea, fieldAreaid, fieldAwbno,
          fieldBarcode, fieldBoxcount, fieldBoxno, fieldBoxtypecode, fieldFdest, fieldGoodscode,
          fieldGuestcode, fieldGuestinfo, fieldOutpcs, fieldPackinfo, fieldProductname, fieldQty,
          fieldQtyOrder, fieldQtySum, fieldScanresult, fieldToaddress, fieldToguestid,
          fieldToguestnameshort, fieldTomobile, fieldToname, fieldTotel, fieldZfdest, groupCosttype,
          groupPassget, layoutHide3, layoutMain, layoutNewawbno, layoutScan, lineHide3,
          pullRefreshList, spinnerBussiness, spinnerHouse, spinnerOutorder, txtEdate, txtSdate);
    }
    // Runs only after a break. getResourceName turns the stored integer id into its full resource
    // name in package:type/entry form, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that catch only other
    // exception types will not intercept it. The String named missingId can sit beside the label
    // of the same name because Java keeps labels in a separate namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
