/*
 * Wraps the views of the logistic_activity_collect_detail layout in one object, giving callers a
 * typed, non-null field for each of its buttons, check boxes, text fields, radio controls, the
 * pull-to-refresh list and the print-range container. inflate builds the tree from that layout and
 * passes its root to bind. bind looks up each required child by ID in a fixed order. It either
 * throws at the first one absent or hands all of them to the private constructor. The root must be
 * a LinearLayout and serves both as the result of getRoot and as layoutMain.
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
 * Instances come only from bind, so each one has been checked to hold all twenty-six child views
 * looked up by ID, plus the root.
 */
public final class LogisticActivityCollectDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the same object stored in layoutMain and returned by getRoot.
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
   * Typed as EditText, unlike the other field_ views, so it is the only one of them bound as an
   * editable input.
   */
  @NonNull
  public final EditText fieldRange;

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

  @NonNull
  public final RadioGroup groupRangeType;

  /**
   * Holds the root itself, not a child found by ID.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * A nested LinearLayout found by ID, distinct from layoutMain even though both share the same
   * type.
   */
  @NonNull
  public final LinearLayout layoutPrintRange;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoPrintRange;

  @NonNull
  public final RadioButton rdoPrintall;

  /**
   * Bound from the plain ID title, so it is the first view with that ID that findViewById meets
   * anywhere under the root, including inside nested layouts.
   */
  @NonNull
  public final TextView title;

  private LogisticActivityCollectDetailBinding(@NonNull LinearLayout rootView,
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
  public static LogisticActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent. parent still
    // lends layout params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.logistic_activity_collect_detail, parent, false);
    // A null parent with attachToParent set to true fails at addView, so callers must pass a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Since addView has already run, a failure in bind leaves the root added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree is rooted in a LinearLayout and contains all of the IDs below;
   * views with other IDs are ignored.
   */
  @NonNull
  public static LogisticActivityCollectDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Order matters only for the error message. With btn_save and title both absent, the
      // exception names btn_save because its check comes first.
      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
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

      id = R.id.chk_autoprint;
      CheckBox chkAutoprint = rootView.findViewById(id);
      if (chkAutoprint == null) {
        break missingId;
      }

      id = R.id.chk_printone;
      CheckBox chkPrintone = rootView.findViewById(id);
      if (chkPrintone == null) {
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

      id = R.id.field_range;
      EditText fieldRange = rootView.findViewById(id);
      if (fieldRange == null) {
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

      // The ID resource is field_Volume, with a capital V, while the field is fieldVolume. R.id
      // names keep the layout's exact case, so renaming the ID in the layout requires changing
      // this constant too.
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

      id = R.id.group_range_type;
      RadioGroup groupRangeType = rootView.findViewById(id);
      if (groupRangeType == null) {
        break missingId;
      }

      // A cast instead of a lookup, so nothing is checked here. A root of another type throws
      // ClassCastException at this point, once the twenty-one views before it were found, rather
      // than the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_print_range;
      LinearLayout layoutPrintRange = rootView.findViewById(id);
      if (layoutPrintRange == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_print_range;
      RadioButton rdoPrintRange = rootView.findViewById(id);
      if (rdoPrintRange == null) {
        break missingId;
      }

      id = R.id.rdo_printall;
      RadioButton rdoPrintall = rootView.findViewById(id);
      if (rdoPrintall == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned a view, so the constructor receives no
      // nulls. rootView is cast again to match the type of the root parameter.
      return new LogisticActivityCollectDetailBinding((LinearLayout) rootView, btnConnect, btnPrint,
          btnReset, btnSave, chkAutoprint, chkPrintone, fieldAddressid, fieldAwbno, fieldAwbnoclient,
          fieldCurrentpcs, fieldFdest, fieldInputpcs, fieldPcs, fieldRange, fieldStatus, fieldToname,
          fieldTotalpcs, fieldVolume, fieldWeight, fieldZfdest, groupRangeType, layoutMain,
          layoutPrintRange, pullRefreshList, rdoPrintRange, rdoPrintall, title);
    }
    // Converts the ID left in id into its package:type/entry resource name for the message, such
    // as one ending in id/field_range.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
