/*
 * Collects the views of the parts_activity_collect_detail layout into one object of typed,
 * non-null fields, so callers reach the buttons, check boxes, text views, the range input, the
 * radio group and the pull-to-refresh list without their own lookups. Both inflate methods end in
 * bind, and a caller holding an already inflated root can call bind directly. bind looks up each
 * child by ID from the root in a fixed order and builds an instance only when every lookup
 * succeeds; otherwise it throws. The root must be a LinearLayout, and it serves as both rootView
 * and layoutMain.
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

/**
 * Implements ViewBinding, so generic code can reach the inflated hierarchy through getRoot, while
 * each public field holds one view that bind found.
 */
public final class PartsActivityCollectDetailBinding implements ViewBinding {
  /**
   * Holds the same root that bind received, cast to LinearLayout, so the layout's outermost
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutoprint;

  @NonNull
  public final CheckBox chkPrintone;

  @NonNull
  public final TextView fieldAddressid;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldAwbnoclient;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldInputpcs;

  @NonNull
  public final TextView fieldPcs;

  /**
   * The one editable view here: an EditText, while the other field-prefixed views are declared as
   * plain TextViews.
   */
  @NonNull
  public final EditText fieldRange;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Bound from R.id.field_Volume, whose capital V differs from the lower-case IDs around it;
   * renaming the layout ID requires the same spelling in bind.
   */
  @NonNull
  public final TextView fieldVolume;

  @NonNull
  public final TextView fieldWeight;

  @NonNull
  public final TextView fieldZfdest;

  /**
   * bind finds this group and the two radio buttons below through separate lookups from the root,
   * so nothing here checks that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup groupRangeType;

  /**
   * Not looked up by ID: bind assigns the root itself, so this field and getRoot() refer to the
   * same object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutPrintRange;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoPrintRange;

  @NonNull
  public final RadioButton rdoPrintall;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes views only after their null checks;
   * the constructor stores its arguments without checking them.
   */
  private PartsActivityCollectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConnect, @NonNull Button btnPrint, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull CheckBox chkAutoprint, @NonNull CheckBox chkPrintone,
      @NonNull TextView fieldAddressid, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldAwbnoclient, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldFdest, @NonNull TextView fieldInputpcs, @NonNull TextView fieldPcs,
      @NonNull EditText fieldRange, @NonNull TextView fieldStatus, @NonNull TextView fieldToname,
      @NonNull TextView fieldTotalpcs, @NonNull TextView fieldVolume, @NonNull TextView fieldWeight,
      @NonNull TextView fieldZfdest, @NonNull RadioGroup groupRangeType,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutPrintRange,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoPrintRange,
      @NonNull RadioButton rdoPrintall, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkAutoprint = chkAutoprint;
    this.chkPrintone = chkPrintone;
    this.fieldAddressid = fieldAddressid;
    this.fieldAwbno = fieldAwbno;
    this.fieldAwbnoclient = fieldAwbnoclient;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdest = fieldFdest;
    this.fieldInputpcs = fieldInputpcs;
    this.fieldPcs = fieldPcs;
    this.fieldRange = fieldRange;
    this.fieldStatus = fieldStatus;
    this.fieldToname = fieldToname;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.fieldZfdest = fieldZfdest;
    this.groupRangeType = groupRangeType;
    this.layoutMain = layoutMain;
    this.layoutPrintRange = layoutPrintRange;
    this.pullRefreshList = pullRefreshList;
    this.rdoPrintRange = rdoPrintRange;
    this.rdoPrintall = rdoPrintall;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams from a parent for the root, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.parts_activity_collect_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Runs after the attach, so if a required view is missing, bind throws while root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static PartsActivityCollectDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn_connect;
      // Each cast assumes the layout declares that ID with this view class or a subclass; a wrong
      // class throws ClassCastException here rather than the missing-view exception.
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = (Button) rootView.findViewById(id);
      // Example: if btn_connect is found but btn_print is not, this break leaves id equal to
      // R.id.btn_print, and the exception names that entry.
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_autoprint;
      CheckBox chkAutoprint = (CheckBox) rootView.findViewById(id);
      if (chkAutoprint == null) {
        break missingId;
      }

      id = R.id.chk_printone;
      CheckBox chkPrintone = (CheckBox) rootView.findViewById(id);
      if (chkPrintone == null) {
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

      id = R.id.field_range;
      EditText fieldRange = (EditText) rootView.findViewById(id);
      if (fieldRange == null) {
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

      id = R.id.group_range_type;
      RadioGroup groupRangeType = (RadioGroup) rootView.findViewById(id);
      if (groupRangeType == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check, so id still holds
      // R.id.group_range_type here; a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_print_range;
      LinearLayout layoutPrintRange = (LinearLayout) rootView.findViewById(id);
      if (layoutPrintRange == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_print_range;
      RadioButton rdoPrintRange = (RadioButton) rootView.findViewById(id);
      if (rdoPrintRange == null) {
        break missingId;
      }

      id = R.id.rdo_printall;
      RadioButton rdoPrintall = (RadioButton) rootView.findViewById(id);
      if (rdoPrintall == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again for the
      // rootView field, giving the same object as layoutMain.
      return new PartsActivityCollectDetailBinding((LinearLayout) rootView, btnConnect, btnPrint,
          btnReset, btnSave, chkAutoprint, chkPrintone, fieldAddressid, fieldAwbno,
          fieldAwbnoclient, fieldCurrentpcs, fieldFdest, fieldInputpcs, fieldPcs, fieldRange,
          fieldStatus, fieldToname, fieldTotalpcs, fieldVolume, fieldWeight, fieldZfdest,
          groupRangeType, layoutMain, layoutPrintRange, pullRefreshList, rdoPrintRange, rdoPrintall,
          title);
    }
    // Names only the first missing view in check order, in package:type/entry form, e.g.
    // "com.evlevia.staff:id/btn_connect". Later missing views stay unreported until this one is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause; the
    // message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
