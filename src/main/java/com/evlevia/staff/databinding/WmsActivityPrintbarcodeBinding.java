/*
 * Wraps the view tree of the wms_activity_printbarcode layout in one object whose public final
 * fields point at its buttons, check boxes, edit fields, radio controls, spinners and
 * pull-to-refresh list. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated root to bind. Both paths end in bind, which looks the views up once and
 * hands them to the private constructor, or throws if any required view is absent.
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

/**
 * Instances come only from bind, because the constructor is private; each field is set once there
 * and never reassigned.
 */
public final class WmsActivityPrintbarcodeBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. It is the same object as layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView rather than Button, so the view under btn_back only has to be a TextView.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final CheckBox chkIssuniquecode;

  @NonNull
  public final CheckBox chkLuntai;

  @NonNull
  public final CheckBox chkReprint;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldBatch;

  /**
   * Custom quantity widget from the app's widget package. bind throws ClassCastException if the
   * view under field_qty is of another type.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoManual;

  @NonNull
  public final RadioButton rdoShouhuo;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * Receives views that bind has already found and stores them without checks, so the non-null
   * promise of every field rests on bind's lookups.
   */
  private WmsActivityPrintbarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnEnter, @NonNull Button btnPrint, @NonNull CheckBox chkIssuniquecode,
      @NonNull CheckBox chkLuntai, @NonNull CheckBox chkReprint, @NonNull EditText fieldBarcode,
      @NonNull EditText fieldBatch, @NonNull AmountView fieldQty, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldTotalpcs, @NonNull RadioGroup groupType,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoManual,
      @NonNull RadioButton rdoShouhuo, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnEnter = btnEnter;
    this.btnPrint = btnPrint;
    this.chkIssuniquecode = chkIssuniquecode;
    this.chkLuntai = chkLuntai;
    this.chkReprint = chkReprint;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldQty = fieldQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldTotalpcs = fieldTotalpcs;
    this.groupType = groupType;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoManual = rdoManual;
    this.rdoShouhuo = rdoShouhuo;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and attaches nowhere, so the root gets no layout params from a
   * container. The caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static WmsActivityPrintbarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityPrintbarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always passes false
    // for attaching. Because of this the inflater returns the layout root and not the parent, and
    // attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.wms_activity_printbarcode, parent, false);
    // attachToParent may be true only when parent is non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in the fixed order below, so when several views are missing the exception
   * names the first one in that order.
   */
  @NonNull
  public static WmsActivityPrintbarcodeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block acts as a single failure exit: any break skips the return and lands on the
    // throw after the block.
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

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.chk_issuniquecode;
      CheckBox chkIssuniquecode = rootView.findViewById(id);
      if (chkIssuniquecode == null) {
        break missingId;
      }

      id = R.id.chk_luntai;
      CheckBox chkLuntai = rootView.findViewById(id);
      if (chkLuntai == null) {
        break missingId;
      }

      id = R.id.chk_reprint;
      CheckBox chkReprint = rootView.findViewById(id);
      if (chkReprint == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch;
      EditText fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      // findViewById casts to the declared type, so a view with this id that is not an AmountView
      // throws ClassCastException instead of taking the missing-view path.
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

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // No lookup is done here: the root itself serves as layoutMain, so layoutMain and getRoot()
      // return the same object. A root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_manual;
      RadioButton rdoManual = rootView.findViewById(id);
      if (rdoManual == null) {
        break missingId;
      }

      id = R.id.rdo_shouhuo;
      RadioButton rdoShouhuo = rootView.findViewById(id);
      if (rdoShouhuo == null) {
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

      // Reached only when every lookup above found its view.
      return new WmsActivityPrintbarcodeBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnEnter, btnPrint, chkIssuniquecode, chkLuntai, chkReprint, fieldBarcode,
          fieldBatch, fieldQty, fieldScanresult, fieldTotalpcs, groupType, layoutHide3, layoutMain,
          pullRefreshList, rdoManual, rdoShouhuo, spinnerBussiness, spinnerHouse);
    }
    // For example, if field_batch is absent, all checks before it have passed and id equals
    // R.id.field_batch. getResourceName turns that number into a readable name of the form
    // package:id/field_batch for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
