/*
 * Binds the views of the wms_activity_collect_scan layout to public final fields: twenty-four
 * views found by id, plus the root, which is exposed both through getRoot and as layoutMain. The
 * two inflate methods build the tree from the layout resource and hand its root to bind. bind
 * looks up each view in a fixed order and builds the binding only once all are present. The first
 * id that finds nothing ends bind with a NullPointerException that names that id, so a returned
 * binding never has an empty field.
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

public final class WmsActivityCollectScanBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind fills it with the same object it also stores in
   * layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkWholeAwbno;

  @NonNull
  public final TextView fieldAddressid;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldAwbnoclient;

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
  public final TextView fieldZfdest;

  /**
   * Found by id like the other views, whereas layoutMain is not looked up and is always the root.
   */
  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed only as View, so bind accepts any widget carrying line_hide3, and callers get only View
   * methods on it, such as changing visibility.
   */
  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has succeeded.
   */
  private WmsActivityCollectScanBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull Button btnSearch, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkWholeAwbno, @NonNull TextView fieldAddressid,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldAwbnoclient,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldFdest, @NonNull TextView fieldInputpcs, @NonNull TextView fieldPcs,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus, @NonNull TextView fieldToname,
      @NonNull TextView fieldTotalpcs, @NonNull TextView fieldVolume,
      @NonNull TextView fieldWeight, @NonNull TextView fieldZfdest,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.chkAutosave = chkAutosave;
    this.chkWholeAwbno = chkWholeAwbno;
    this.fieldAddressid = fieldAddressid;
    this.fieldAwbno = fieldAwbno;
    this.fieldAwbnoclient = fieldAwbnoclient;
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
    this.fieldZfdest = fieldZfdest;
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

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters from the XML
   * are not applied.
   */
  @NonNull
  public static WmsActivityCollectScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityCollectScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than parent,
    // which bind needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.wms_activity_collect_scan, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and every descendant. Each result is cast to its declared type,
   * so a view of the wrong class under a matching id throws a ClassCastException instead of a
   * NullPointerException.
   */
  @NonNull
  public static WmsActivityCollectScanBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Order decides which id is reported. For example, if chk_whole_awbno is missing, btn_reset,
    // btn_save, btn_search and chk_autosave are found first, id stays at R.id.chk_whole_awbno, and
    // the break jumps past the return to the throw below.
    missingId: {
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

      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_awbnoclient;
      TextView fieldAwbnoclient = rootView.findViewById(id);
      if (fieldAwbnoclient == null) {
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

      // Resource names are case-sensitive, so this lookup depends on the id keeping its capital V
      // in field_Volume.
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

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // The root itself serves as the main layout, with no lookup and no null check. A root that
      // is not a LinearLayout throws a ClassCastException here, which happens only after the
      // layout_hide3 lookup and the lookups before it have succeeded.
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

      // The root is cast again for rootView, so rootView and layoutMain refer to the same object.
      return new WmsActivityCollectScanBinding((LinearLayout) rootView, btnReset, btnSave,
          btnSearch, chkAutosave, chkWholeAwbno, fieldAddressid, fieldAwbno, fieldAwbnoclient,
          fieldBarcode, fieldCurrentpcs, fieldFdest, fieldInputpcs, fieldPcs, fieldScanresult,
          fieldStatus, fieldToname, fieldTotalpcs, fieldVolume, fieldWeight, fieldZfdest,
          layoutHide3, layoutMain, lineHide3, pullRefreshList, title);
    }
    // getResourceName gives the full package:id/name of the id left by the break, which makes the
    // message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
