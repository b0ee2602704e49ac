/*
 * Gathers typed references to the views of the wms_activity_outorder_colllect_scan layout: four
 * buttons, two check boxes, an editable barcode field, many TextViews, a nested LinearLayout, a
 * plain View and a pull-to-refresh list. The inflate overloads create the view tree and pass its
 * root to bind. bind looks up the twenty-four children that need an id, takes the root itself as
 * layoutMain, and hands all of them to the private constructor. A caller gets either an object
 * whose public fields are all non-null or an exception naming the first absent view. getRoot
 * returns the root that every lookup started from.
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

public final class WmsActivityOutorderColllectScanBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received; layoutMain holds this reference too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  /**
   * Both check boxes are bound as CheckBox, so the layout views with these ids must be CheckBox
   * instances or subclasses of it.
   */
  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkWholeAwbno;

  @NonNull
  public final TextView fieldAddressid;

  @NonNull
  public final TextView fieldAgentawbno;

  @NonNull
  public final TextView fieldAwbno;

  /**
   * The only field typed EditText; the other text fields here are typed only as TextView.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldInputpcs;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final TextView fieldVolume;

  @NonNull
  public final TextView fieldWeight;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as plain View, so any view class under line_hide3 satisfies bind.
   */
  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private WmsActivityOutorderColllectScanBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComplete, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull Button btnSearch, @NonNull CheckBox chkAutosave, @NonNull CheckBox chkWholeAwbno,
      @NonNull TextView fieldAddressid, @NonNull TextView fieldAgentawbno,
      @NonNull TextView fieldAwbno, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldFdest,
      @NonNull TextView fieldInputpcs, @NonNull TextView fieldPcs, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatus, @NonNull TextView fieldToname, @NonNull TextView fieldTotalpcs,
      @NonNull TextView fieldVolume, @NonNull TextView fieldWeight,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.chkAutosave = chkAutosave;
    this.chkWholeAwbno = chkWholeAwbno;
    this.fieldAddressid = fieldAddressid;
    this.fieldAgentawbno = fieldAgentawbno;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdest = fieldFdest;
    this.fieldInputpcs = fieldInputpcs;
    this.fieldPcs = fieldPcs;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldToname = fieldToname;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsActivityOutorderColllectScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityOutorderColllectScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here; the root is added below instead, so that bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.wms_activity_outorder_colllect_scan, parent, false);
    // attachToParent true with a null parent reaches addView on null; a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityOutorderColllectScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, with btn_complete and
    // btn_reset present but btn_save absent, id holds R.id.btn_save when the break happens, and
    // none of the remaining ids are checked.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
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

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = rootView.findViewById(id);
      // Each null check ends the block at once, leaving id on the view that just failed.
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.chk_whole_awbno;
      CheckBox chkWholeAwbno = rootView.findViewById(id);
      if (chkWholeAwbno == null) {
        break missingId;
      }

      id = R.id.field_addressid;
      TextView fieldAddressid = rootView.findViewById(id);
      if (fieldAddressid == null) {
        break missingId;
      }

      id = R.id.field_agentawbno;
      TextView fieldAgentawbno = rootView.findViewById(id);
      if (fieldAgentawbno == null) {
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

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_inputpcs;
      TextView fieldInputpcs = rootView.findViewById(id);
      if (fieldInputpcs == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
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

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // This id is spelled with a capital V; resource names are case-sensitive, so the layout must
      // declare field_Volume exactly.
      id = R.id.field_Volume;
      TextView fieldVolume = rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      id = R.id.field_weight;
      TextView fieldWeight = rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      // Any view with this id that is not a LinearLayout throws ClassCastException at this
      // assignment rather than a NullPointerException.
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a LinearLayout fails here, after
      // the views above have already been checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object as layoutMain.
      return new WmsActivityOutorderColllectScanBinding((LinearLayout) rootView, btnComplete,
          btnReset, btnSave, btnSearch, chkAutosave, chkWholeAwbno, fieldAddressid, fieldAgentawbno,
          fieldAwbno, fieldBarcode, fieldCurrentpcs, fieldFdest, fieldInputpcs, fieldPcs,
          fieldScanresult, fieldStatus, fieldToname, fieldTotalpcs, fieldVolume, fieldWeight,
          layoutHide3, layoutMain, lineHide3, pullRefreshList, title);
    }
    // Reached only through a break, so id is always the last id tried, the one that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
