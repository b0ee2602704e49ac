/*
 * Binds the views of the cargo_activity_stocktake_detail layout to typed final fields. These are
 * buttons, a checkbox, a barcode input, many status and count labels, a radio group with two radio
 * buttons, several sub-layouts, a divider view and two pull-to-refresh lists. inflate builds the
 * layout and hands the root to bind. bind performs twenty-eight id lookups in field order and
 * takes layoutMain from the root itself. Binding either completes with every field non-null, or
 * throws a NullPointerException naming the first id that could not be found.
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
 * Every public field is final and assigned only in the private constructor, which bind calls once
 * after all lookups succeed.
 */
public final class CargoActivityStocktakeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnUpdatestatus;

  /**
   * Cast to CheckBox in bind; the view under chk_autobarcodes must be a CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox chkAutobarcodes;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldHeadhousename;

  @NonNull
  public final TextView fieldHousename;

  @NonNull
  public final TextView fieldScannum;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldStockid;

  @NonNull
  public final TextView fieldStocknum;

  @NonNull
  public final TextView fieldTakestatus;

  @NonNull
  public final TextView fieldVoicecontent;

  /**
   * groupType, rdoContainer and rdoScan are each found separately from the root. bind does not
   * check that the two radio buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutScan;

  /**
   * Kept as a plain View, so bind performs no cast and any widget type under line_hide3 is
   * accepted.
   */
  @NonNull
  public final View lineHide3;

  /**
   * Two separate list fields with the same type. Each has its own id, pull_refresh_list and
   * pull_refresh_list_container, and each is looked up independently.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final PullToRefreshListView pullRefreshListContainer;

  @NonNull
  public final RadioButton rdoContainer;

  @NonNull
  public final RadioButton rdoScan;

  /**
   * Thirty positional parameters, many of the same type, in the same order as the fields.
   * Reordering arguments of equal type would still compile but bind views to the wrong fields.
   */
  private CargoActivityStocktakeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnResetpcs, @NonNull Button btnUpdatestatus,
      @NonNull CheckBox chkAutobarcodes, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldHeadhousename, @NonNull TextView fieldHousename,
      @NonNull TextView fieldScannum, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatus, @NonNull TextView fieldStockid, @NonNull TextView fieldStocknum,
      @NonNull TextView fieldTakestatus, @NonNull TextView fieldVoicecontent,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutHide2, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutScan, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList,
      @NonNull PullToRefreshListView pullRefreshListContainer, @NonNull RadioButton rdoContainer,
      @NonNull RadioButton rdoScan) {
    // Assignment only; no checks run here, because bind has already ensured every argument is
    // non-null before calling.
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnResetpcs = btnResetpcs;
    this.btnUpdatestatus = btnUpdatestatus;
    this.chkAutobarcodes = chkAutobarcodes;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldHeadhousename = fieldHeadhousename;
    this.fieldHousename = fieldHousename;
    this.fieldScannum = fieldScannum;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldStockid = fieldStockid;
    this.fieldStocknum = fieldStocknum;
    this.fieldTakestatus = fieldTakestatus;
    this.fieldVoicecontent = fieldVoicecontent;
    this.groupType = groupType;
    this.layoutContainer = layoutContainer;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.layoutScan = layoutScan;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
    this.pullRefreshListContainer = pullRefreshListContainer;
    this.rdoContainer = rdoContainer;
    this.rdoScan = rdoScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoActivityStocktakeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root has no container LayoutParams until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityStocktakeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root rather than the parent. The parent
    // is still passed so it can supply the root's LayoutParams.
    View root = inflater.inflate(R.layout.cargo_activity_stocktake_detail, parent, false);
    // parent must be non-null here, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoActivityStocktakeDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. A break therefore leaves it at the first failing id,
    // and views after that point are never looked up.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = (Button) rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = (Button) rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.btn_updatestatus;
      Button btnUpdatestatus = (Button) rootView.findViewById(id);
      if (btnUpdatestatus == null) {
        break missingId;
      }

      id = R.id.chk_autobarcodes;
      CheckBox chkAutobarcodes = (CheckBox) rootView.findViewById(id);
      if (chkAutobarcodes == null) {
        break missingId;
      }

      // The only EditText in this binding. The cast requires an EditText or subclass under
      // field_barcode.
      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_headhousename;
      TextView fieldHeadhousename = (TextView) rootView.findViewById(id);
      if (fieldHeadhousename == null) {
        break missingId;
      }

      id = R.id.field_housename;
      TextView fieldHousename = (TextView) rootView.findViewById(id);
      if (fieldHousename == null) {
        break missingId;
      }

      id = R.id.field_scannum;
      TextView fieldScannum = (TextView) rootView.findViewById(id);
      if (fieldScannum == null) {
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

      id = R.id.field_stockid;
      TextView fieldStockid = (TextView) rootView.findViewById(id);
      if (fieldStockid == null) {
        break missingId;
      }

      id = R.id.field_stocknum;
      TextView fieldStocknum = (TextView) rootView.findViewById(id);
      if (fieldStocknum == null) {
        break missingId;
      }

      id = R.id.field_takestatus;
      TextView fieldTakestatus = (TextView) rootView.findViewById(id);
      if (fieldTakestatus == null) {
        break missingId;
      }

      id = R.id.field_voicecontent;
      TextView fieldVoicecontent = (TextView) rootView.findViewById(id);
      if (fieldVoicecontent == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = (LinearLayout) rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_hide2;
      LinearLayout layoutHide2 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide2 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // The root is used as layoutMain without a lookup. This cast runs only after twenty-two
      // lookups succeed, and it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_scan;
      LinearLayout layoutScan = (LinearLayout) rootView.findViewById(id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.line_hide3;
      // No cast is applied, so only absence can fail this step, not the widget type.
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list_container;
      // A second PullToRefreshListView under a different id. A wrong type here fails the cast just
      // like the first list.
      PullToRefreshListView pullRefreshListContainer =
          (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshListContainer == null) {
        break missingId;
      }

      id = R.id.rdo_container;
      RadioButton rdoContainer = (RadioButton) rootView.findViewById(id);
      if (rdoContainer == null) {
        break missingId;
      }

      // rdo_scan is the last lookup, so passing it means all twenty-eight ids resolved.
      id = R.id.rdo_scan;
      RadioButton rdoScan = (RadioButton) rootView.findViewById(id);
      if (rdoScan == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as layoutMain, so getRoot and layoutMain always
      // refer to the same view.
      return new CargoActivityStocktakeDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnEnter, btnResetpcs, btnUpdatestatus, chkAutobarcodes, fieldBarcode,
          fieldContainercode, fieldCurrentpcs, fieldHeadhousename, fieldHousename, fieldScannum,
          fieldScanresult, fieldStatus, fieldStockid, fieldStocknum, fieldTakestatus,
          fieldVoicecontent, groupType, layoutContainer, layoutHide2, layoutHide3, layoutMain,
          layoutScan, lineHide3, pullRefreshList, pullRefreshListContainer, rdoContainer, rdoScan);
    }
    // Example: if both layout_hide2 and layout_hide3 are absent, layout_hide2 is checked first, so
    // the message ends in id/layout_hide2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
