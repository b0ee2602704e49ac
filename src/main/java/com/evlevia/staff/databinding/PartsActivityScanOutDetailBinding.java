/*
 * Holds typed references to the views of the parts_activity_scan_out_detail layout, so callers can
 * reach each widget without doing their own lookups. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or they call bind directly on a view tree they
 * already have. bind checks each required id in a fixed order and stops at the first one it cannot
 * find, throwing an exception that names that id's resource. Otherwise it passes every view it
 * found to the private constructor. An instance keeps no other state besides these final
 * references, all set once at construction.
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
 * Instances come only from bind, because the constructor is private, so every field refers to a
 * view that bind actually found under the root.
 */
public final class PartsActivityScanOutDetailBinding implements ViewBinding {
  /**
   * The same LinearLayout object as layoutMain; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Declared as a TextView rather than a Button, so whatever widget the layout uses for btn_back
   * must be a TextView or a subclass of it, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutoclearContainer;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldClientorderno;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSourceorderno;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldToguestname;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyscan;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoTypeAdd;

  @NonNull
  public final RadioButton rdoTypeDelete;

  /**
   * Only stores the views; bind has already checked that each one is non-null, so no checks are
   * repeated here.
   */
  private PartsActivityScanOutDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull Button btnResetpcs, @NonNull Button btnSave, @NonNull CheckBox chkAutoclearContainer,
      @NonNull CheckBox chkAutosave, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldClientorderno, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOrderdate,
      @NonNull TextView fieldOrderno, @NonNull AmountView fieldQty,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSourceorderno,
      @NonNull TextView fieldStatus, @NonNull TextView fieldToguestname,
      @NonNull TextView fieldTotalQty, @NonNull TextView fieldTotalQtyscan,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide2, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull View lineHide1, @NonNull View lineHide2,
      @NonNull View lineHide3, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoTypeAdd, @NonNull RadioButton rdoTypeDelete) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutoclearContainer = chkAutoclearContainer;
    this.chkAutosave = chkAutosave;
    this.fieldBarcode = fieldBarcode;
    this.fieldClientorderno = fieldClientorderno;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldSourceorderno = fieldSourceorderno;
    this.fieldStatus = fieldStatus;
    this.fieldToguestname = fieldToguestname;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
    this.groupType = groupType;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
    this.rdoTypeAdd = rdoTypeAdd;
    this.rdoTypeDelete = rdoTypeDelete;
  }

  /**
   * Returns the root that inflate produced or that the caller passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivityScanOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityScanOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true, so that inflate returns the layout's own
    // root rather than the parent, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.parts_activity_scan_out_detail, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException; a null parent works only together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each view by id under rootView, in the order the fields are declared except for
   * layoutMain, and the first missing view ends the search. Example: if field_qty is absent, the
   * 13 lookups before it succeed, id holds R.id.field_qty when the block is left, and the message
   * carries that id's resource name.
   */
  @NonNull
  public static PartsActivityScanOutDetailBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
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

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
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

      id = R.id.chk_autoclear_container;
      CheckBox chkAutoclearContainer = rootView.findViewById(id);
      if (chkAutoclearContainer == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_clientorderno;
      TextView fieldClientorderno = rootView.findViewById(id);
      if (fieldClientorderno == null) {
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

      id = R.id.field_qty;
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_sourceorderno;
      TextView fieldSourceorderno = rootView.findViewById(id);
      if (fieldSourceorderno == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_toguestname;
      TextView fieldToguestname = rootView.findViewById(id);
      if (fieldToguestname == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_total_qtyscan;
      TextView fieldTotalQtyscan = rootView.findViewById(id);
      if (fieldTotalQtyscan == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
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

      // The root must be a LinearLayout; any other type throws a ClassCastException here, and that
      // only happens after the 24 lookups above have all passed.
      LinearLayout layoutMain = (LinearLayout) rootView;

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

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_type_add;
      RadioButton rdoTypeAdd = rootView.findViewById(id);
      if (rdoTypeAdd == null) {
        break missingId;
      }

      id = R.id.rdo_type_delete;
      RadioButton rdoTypeDelete = rootView.findViewById(id);
      if (rdoTypeDelete == null) {
        break missingId;
      }

      // Reached only when all 30 id lookups returned views. The root is cast again for the
      // rootView field, so rootView and layoutMain end up as the same object.
      return new PartsActivityScanOutDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, btnResetpcs, btnSave, chkAutoclearContainer, chkAutosave, fieldBarcode,
          fieldClientorderno, fieldContainercode, fieldCurrentpcs, fieldOrderdate, fieldOrderno,
          fieldQty, fieldScanresult, fieldSourceorderno, fieldStatus, fieldToguestname,
          fieldTotalQty, fieldTotalQtyscan, groupType, layoutHide1, layoutHide2, layoutHide3,
          layoutMain, lineHide1, lineHide2, lineHide3, pullRefreshList, rdoTypeAdd, rdoTypeDelete);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null; it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it reaches callers of bind and of both inflate methods without appearing in
    // their signatures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
