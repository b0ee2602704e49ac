/*
 * Collects the views of the parts_activity_collect_scan layout into one object of typed, non-null
 * fields, so callers reach the buttons, check boxes, the barcode input, the result and detail text
 * views, two hide-named views and the pull-to-refresh list without their own lookups. Both inflate
 * methods end in bind, and a caller holding an inflated root can call bind directly. bind checks
 * the views by ID in a fixed order and builds the binding only when all are present; otherwise it
 * throws. The root must be a LinearLayout and serves as both rootView and layoutMain.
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

/**
 * Implements ViewBinding, so getRoot hands generic code the inflated hierarchy, and each public
 * field is one view located by bind.
 */
public final class PartsActivityCollectScanBinding implements ViewBinding {
  /**
   * Set only through the private constructor from the root given to bind, after its cast to
   * LinearLayout.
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

  /**
   * The only editable view in this binding: an EditText, while the other field-prefixed views are
   * declared as TextViews.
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

  /**
   * Bound from R.id.field_Volume with a capital V, unlike its lower-case neighbours; the layout ID
   * and the lookup in bind must keep the same spelling.
   */
  @NonNull
  public final TextView fieldVolume;

  @NonNull
  public final TextView fieldWeight;

  @NonNull
  public final TextView fieldZfdest;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not found by ID: bind stores the root here, so this field and getRoot() refer to one object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Declared as a plain View, so bind stores its lookup without a cast, and any view class at
   * line_hide3 satisfies it.
   */
  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup returned
   * non-null; the constructor itself checks nothing.
   */
  private PartsActivityCollectScanBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull Button btnSearch, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkWholeAwbno, @NonNull TextView fieldAddressid,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldAwbnoclient,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldFdest, @NonNull TextView fieldInputpcs, @NonNull TextView fieldPcs,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldToname, @NonNull TextView fieldTotalpcs,
      @NonNull TextView fieldVolume, @NonNull TextView fieldWeight, @NonNull TextView fieldZfdest,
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

  @NonNull
  public static PartsActivityCollectScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams from a parent for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityCollectScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent supplies LayoutParams, and the
    // optional attach happens separately below.
    View root = inflater.inflate(R.layout.parts_activity_collect_scan, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Called after the attach, so a missing view makes bind throw while root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static PartsActivityCollectScanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn_reset;
      // The cast assumes btn_reset is a Button or subclass in the layout; otherwise
      // ClassCastException is thrown, not the missing-view error.
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = (CheckBox) rootView.findViewById(id);
      // Example: with btn_reset, btn_save and btn_search found but chk_autosave missing, this
      // break leaves id equal to R.id.chk_autosave, and the message names that entry.
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.chk_whole_awbno;
      CheckBox chkWholeAwbno = (CheckBox) rootView.findViewById(id);
      if (chkWholeAwbno == null) {
        break missingId;
      }

      id = R.id.field_addressid;
      TextView fieldAddressid = (TextView) rootView.findViewById(id);
      if (fieldAddressid == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = (TextView) rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_awbnoclient;
      TextView fieldAwbnoclient = (TextView) rootView.findViewById(id);
      if (fieldAwbnoclient == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = (TextView) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_inputpcs;
      TextView fieldInputpcs = (TextView) rootView.findViewById(id);
      if (fieldInputpcs == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = (TextView) rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = (TextView) rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = (TextView) rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.field_Volume;
      TextView fieldVolume = (TextView) rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      id = R.id.field_weight;
      TextView fieldWeight = (TextView) rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = (TextView) rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // Taken straight from the root, with no lookup or null check, so id still holds
      // R.id.layout_hide3; a non-LinearLayout root throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide3;
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after every check passed; the root is cast once more for rootView, the same
      // object already stored as layoutMain.
      return new PartsActivityCollectScanBinding((LinearLayout) rootView, btnReset, btnSave,
          btnSearch, chkAutosave, chkWholeAwbno, fieldAddressid, fieldAwbno, fieldAwbnoclient,
          fieldBarcode, fieldCurrentpcs, fieldFdest, fieldInputpcs, fieldPcs, fieldScanresult,
          fieldStatus, fieldToname, fieldTotalpcs, fieldVolume, fieldWeight, fieldZfdest,
          layoutHide3, layoutMain, lineHide3, pullRefreshList, title);
    }
    // Only the first missing ID in check order is reported, as a full resource name such as
    // "com.evlevia.staff:id/btn_reset".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no throws clause; the message joins the
    // fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
