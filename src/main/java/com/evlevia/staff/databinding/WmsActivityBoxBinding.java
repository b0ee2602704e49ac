/*
 * Holds a typed reference to each view with an id that this screen's layout uses, so callers reach
 * them as fields instead of calling findViewById. inflate builds the tree from
 * R.layout.wms_activity_box and passes its root to bind. bind looks up each id under that root in
 * a fixed order and stops at the first id it cannot find, throwing an exception that names it.
 * Only bind calls the private constructor, so every instance has all of its fields set to views
 * from one tree, and layoutMain and the root are the same LinearLayout.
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
import com.evlevia.staff.widget.FlowRadioGroup;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, so a view
 * later removed from or added to the tree is not reflected here.
 */
public final class WmsActivityBoxBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; bind requires it to be a LinearLayout and stores the
   * same object in layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Bound as a TextView rather than a Button, so the lookup under btn_back accepts any TextView
   * subclass and callers get only TextView methods.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnEnter;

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
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkHideComplete;

  @NonNull
  public final CheckBox chkIssingle;

  @NonNull
  public final CheckBox chkIssuniquecode;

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
  public final TextView fieldCurrentboxQty;

  @NonNull
  public final EditText fieldFdest;

  @NonNull
  public final TextView fieldGuestcode;

  @NonNull
  public final TextView fieldGuestinfo;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final AmountView fieldQty;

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
  public final RadioGroup groupList;

  @NonNull
  public final FlowRadioGroup groupPassget;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutListDetail;

  @NonNull
  public final LinearLayout layoutListScan;

  /**
   * Same object as rootView: bind takes it from the root by a cast rather than an id lookup, so it
   * is never reported as absent.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNewawbno;

  @NonNull
  public final LinearLayout layoutScan;

  /**
   * Typed as plain View, so any view class under line_hide3 satisfies the lookup.
   */
  @NonNull
  public final View lineHide3;

  /**
   * This list and pullRefreshListDetail are separate views under two different ids, each bound
   * independently.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final PullToRefreshListView pullRefreshListDetail;

  @NonNull
  public final RadioButton rdoDetail;

  @NonNull
  public final RadioButton rdoScan;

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

  /**
   * Private so that bind is the only way to build an instance; it does no checks of its own and
   * relies on bind having found every argument non-null.
   */
  private WmsActivityBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
      @NonNull TextView btnBack, @NonNull Button btnConnect, @NonNull Button btnEnter,
      @NonNull Button btnNewBox, @NonNull Button btnNewawbno, @NonNull Button btnNewcancel,
      @NonNull Button btnNewsave, @NonNull Button btnPrintbox, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull CheckBox chkAutosave, @NonNull CheckBox chkDelete,
      @NonNull CheckBox chkHideComplete, @NonNull CheckBox chkIssingle,
      @NonNull CheckBox chkIssuniquecode, @NonNull TextView fieldArea, @NonNull TextView fieldAreaid,
      @NonNull TextView fieldAwbno, @NonNull EditText fieldBarcode, @NonNull TextView fieldBoxcount,
      @NonNull TextView fieldBoxno, @NonNull EditText fieldBoxtypecode,
      @NonNull TextView fieldCurrentboxQty, @NonNull EditText fieldFdest,
      @NonNull TextView fieldGuestcode, @NonNull TextView fieldGuestinfo,
      @NonNull TextView fieldOutpcs, @NonNull AmountView fieldQty, @NonNull TextView fieldQtySum,
      @NonNull TextView fieldScanresult, @NonNull EditText fieldToaddress,
      @NonNull TextView fieldToguestid, @NonNull EditText fieldToguestnameshort,
      @NonNull TextView fieldTomobile, @NonNull TextView fieldToname, @NonNull TextView fieldTotel,
      @NonNull EditText fieldZfdest, @NonNull FlowRadioGroup groupCosttype,
      @NonNull RadioGroup groupList, @NonNull FlowRadioGroup groupPassget,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutListDetail,
      @NonNull LinearLayout layoutListScan, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutNewawbno, @NonNull LinearLayout layoutScan,
      @NonNull View lineHide3, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull PullToRefreshListView pullRefreshListDetail, @NonNull RadioButton rdoDetail,
      @NonNull RadioButton rdoScan, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse, @NonNull Spinner spinnerOutorder, @NonNull TextView txtEdate,
      @NonNull TextView txtSdate) {
    // Plain field copies with no copying or wrapping of the views, so each field refers to the
    // live view in the tree.
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnEnter = btnEnter;
    this.btnNewBox = btnNewBox;
    this.btnNewawbno = btnNewawbno;
    this.btnNewcancel = btnNewcancel;
    this.btnNewsave = btnNewsave;
    this.btnPrintbox = btnPrintbox;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.chkHideComplete = chkHideComplete;
    this.chkIssingle = chkIssingle;
    this.chkIssuniquecode = chkIssuniquecode;
    this.fieldArea = fieldArea;
    this.fieldAreaid = fieldAreaid;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxcount = fieldBoxcount;
    this.fieldBoxno = fieldBoxno;
    this.fieldBoxtypecode = fieldBoxtypecode;
    this.fieldCurrentboxQty = fieldCurrentboxQty;
    this.fieldFdest = fieldFdest;
    this.fieldGuestcode = fieldGuestcode;
    this.fieldGuestinfo = fieldGuestinfo;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldQty = fieldQty;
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
    this.groupList = groupList;
    this.groupPassget = groupPassget;
    this.layoutHide3 = layoutHide3;
    this.layoutListDetail = layoutListDetail;
    this.layoutListScan = layoutListScan;
    this.layoutMain = layoutMain;
    this.layoutNewawbno = layoutNewawbno;
    this.layoutScan = layoutScan;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
    this.pullRefreshListDetail = pullRefreshListDetail;
    this.rdoDetail = rdoDetail;
    this.rdoScan = rdoScan;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
    this.spinnerOutorder = spinnerOutorder;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is also the object in layoutMain.
    return rootView;
  }

  @NonNull
  public static WmsActivityBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into LayoutParams
    // until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; parent is used only so
    // the root gets LayoutParams of the parent's type, and attaching is done below so that this
    // call always returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.wms_activity_box, parent, false);
    // Passing true with a null parent throws NullPointerException on addView, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change the lookups, since bind searches only the inflated root and
    // its descendants.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that holds every listed id, whether it came
   * from inflate or was inflated elsewhere.
   */
  @NonNull
  public static WmsActivityBoxBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each lookup assigns id before calling findViewById and breaks out on null, which skips every
    // later lookup; only the first absent id in this fixed order is reported. findViewById
    // searches the root and its descendants and returns the first match, so a repeated id binds to
    // whichever view it reaches first.
    missingId: {
      id = R.id.activity_title;
      // findViewById is generic, so a view of the wrong class under an id fails with
      // ClassCastException at this assignment rather than reaching the null check.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      // Example: if activity_title, btn_back and btn_connect are found but btn_enter is not, id is
      // R.id.btn_enter when the null check breaks out, and the message names btn_enter even if ids
      // further down, such as txt_sdate, are absent too.
      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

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

      // The five check boxes are looked up one by one like the buttons; their checked state is
      // left as the layout set it.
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

      id = R.id.chk_hide_complete;
      CheckBox chkHideComplete = rootView.findViewById(id);
      if (chkHideComplete == null) {
        break missingId;
      }

      id = R.id.chk_issingle;
      CheckBox chkIssingle = rootView.findViewById(id);
      if (chkIssingle == null) {
        break missingId;
      }

      id = R.id.chk_issuniquecode;
      CheckBox chkIssuniquecode = rootView.findViewById(id);
      if (chkIssuniquecode == null) {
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

      id = R.id.field_currentbox_qty;
      TextView fieldCurrentboxQty = rootView.findViewById(id);
      if (fieldCurrentboxQty == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      EditText fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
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

      // The view under field_qty must be the app's AmountView class or a subclass of it, or the
      // assignment throws ClassCastException.
      id = R.id.field_qty;
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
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

      // groupCosttype and groupPassget use the app's FlowRadioGroup type, so a plain RadioGroup
      // under these ids fails the assignment.
      id = R.id.group_costtype;
      FlowRadioGroup groupCosttype = rootView.findViewById(id);
      if (groupCosttype == null) {
        break missingId;
      }

      // groupList is looked up by its own id, and rdoDetail and rdoScan by theirs, so binding does
      // not depend on which group contains the two radio buttons.
      id = R.id.group_list;
      RadioGroup groupList = rootView.findViewById(id);
      if (groupList == null) {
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

      id = R.id.layout_list_detail;
      LinearLayout layoutListDetail = rootView.findViewById(id);
      if (layoutListDetail == null) {
        break missingId;
      }

      id = R.id.layout_list_scan;
      LinearLayout layoutListScan = rootView.findViewById(id);
      if (layoutListScan == null) {
        break missingId;
      }

      // The root is used here without an id lookup or null check; a root that is not a
      // LinearLayout throws ClassCastException at this cast, after the earlier lookups have
      // succeeded and before the later ones run.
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
      // The null check still applies to a plain View, so line_hide3 must exist even though any
      // view class is accepted.
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      // PullToRefreshListView comes from the pull-to-refresh library; the two list ids must be
      // distinct for the fields to refer to different views.
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list_detail;
      PullToRefreshListView pullRefreshListDetail = rootView.findViewById(id);
      if (pullRefreshListDetail == null) {
        break missingId;
      }

      // rdo_detail and rdo_scan must be RadioButton or a subclass of it; a different checkable
      // view under either id fails the assignment.
      id = R.id.rdo_detail;
      RadioButton rdoDetail = rootView.findViewById(id);
      if (rdoDetail == null) {
        break missingId;
      }

      id = R.id.rdo_scan;
      RadioButton rdoScan = rootView.findViewById(id);
      if (rdoScan == null) {
        break missingId;
      }

      // The three spinners are bound without adapters; any adapter or selection they show comes
      // from the layout or from code that runs after binding.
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

      // This is the last lookup in the order, so passing its check means every required id was
      // found.
      id = R.id.txt_sdate;
      TextView txtSdate = rootView.findViewById(id);
      if (txtSdate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again for the first argument and was already cast for
      // layoutMain, so getRoot() and layoutMain return the same object.
      return new WmsActivityBoxBinding((LinearLayout) rootView, activityTitle, btnBack, btnConnect,
          btnEnter, btnNewBox, btnNewawbno, btnNewcancel, btnNewsave, btnPrintbox, btnReset, btnSave,
          chkAutosave, chkDelete, chkHideComplete, chkIssingle, chkIssuniquecode, fieldArea,
          fieldAreaid, fieldAwbno, fieldBarcode, fieldBoxcount, fieldBoxno, fieldBoxtypecode,
          fieldCurrentboxQty, fieldFdest, fieldGuestcode, fieldGuestinfo, fieldOutpcs, fieldQty,
          fieldQtySum, fieldScanresult, fieldToaddress, fieldToguestid, fieldToguestnameshort,
          fieldTomobile, fieldToname, fieldTotel, fieldZfdest, groupCosttype, groupList,
          groupPassget, layoutHide3, layoutListDetail, layoutListScan, layoutMain, layoutNewawbno,
          layoutScan, lineHide3, pullRefreshList, pullRefreshListDetail, rdoDetail, rdoScan,
          spinnerBussiness, spinnerHouse, spinnerOutorder, txtEdate, txtSdate);
    }
    // Reached only when a required view was not found; id holds the missing one
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id in its full package:type/entry form; for example, if only
    // txt_sdate was absent, the message ends with id/txt_sdate, and the failure is reported as a
    // NullPointerException carrying that text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
