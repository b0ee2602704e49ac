/*
 * Keeps direct references to every view of the label-printing screen, so calling code reads fields
 * instead of repeating ID lookups. Either inflate overload builds the layout's view tree and hands
 * its root to bind. bind finds each required child by ID in a fixed order and passes them all to
 * the private constructor in one step. If any lookup returns null, bind stops at that ID and
 * throws a NullPointerException naming it, so no instance is ever created with a missing view.
 * Apart from these final references, an instance holds no state.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Every public field is final and set only by the constructor, which bind reaches only after all
 * lookups succeed, so no field of a returned instance is null.
 */
public final class CargoActivityMPrintlabelBinding implements ViewBinding {
  /**
   * Holds the same object as layoutMain, because bind passes the root, cast to LinearLayout, for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final EditText fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final EditText fieldGoodscode;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldInfo;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final EditText fieldPackagenum;

  @NonNull
  public final EditText fieldPcs;

  @NonNull
  public final RadioGroup groupType;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this refers to the whole
   * layout rather than to a nested container.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblBatch;

  @NonNull
  public final TextView lblBussiness;

  @NonNull
  public final TextView lblSc;

  @NonNull
  public final TextView lblUid;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final PullToRefreshListView pullRefreshListBarcode;

  @NonNull
  public final RadioButton rdoTypePrint;

  @NonNull
  public final RadioButton rdoTypeReprint;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerUid;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Private, so instances come only from bind, which checks every argument first. The parameter
   * order must match the call in bind exactly, because many neighbouring parameters share a type
   * and a swapped pair would still compile.
   */
  private CargoActivityMPrintlabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnConnect, @NonNull Button btnPrint,
      @NonNull EditText fieldBatch, @NonNull TextView fieldBrand, @NonNull EditText fieldGoodscode,
      @NonNull TextView fieldIndate, @NonNull TextView fieldInfo, @NonNull TextView fieldModel,
      @NonNull EditText fieldPackagenum, @NonNull EditText fieldPcs, @NonNull RadioGroup groupType,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblBatch, @NonNull TextView lblBussiness,
      @NonNull TextView lblSc, @NonNull TextView lblUid,
      @NonNull PullToRefreshListView pullRefreshList,
      @NonNull PullToRefreshListView pullRefreshListBarcode, @NonNull RadioButton rdoTypePrint,
      @NonNull RadioButton rdoTypeReprint, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerUid, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldIndate = fieldIndate;
    this.fieldInfo = fieldInfo;
    this.fieldModel = fieldModel;
    this.fieldPackagenum = fieldPackagenum;
    this.fieldPcs = fieldPcs;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.lblBatch = lblBatch;
    this.lblBussiness = lblBussiness;
    this.lblSc = lblSc;
    this.lblUid = lblUid;
    this.pullRefreshList = pullRefreshList;
    this.pullRefreshListBarcode = pullRefreshListBarcode;
    this.rdoTypePrint = rdoTypePrint;
    this.rdoTypeReprint = rdoTypeReprint;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerUid = spinnerUid;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoActivityMPrintlabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's own layout attributes into layout
    // parameters, and the root stays detached until the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityMPrintlabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters that fit its type;
    // attaching is left to the step below, so one path serves both cases.
    View root = inflater.inflate(R.layout.cargo_activity_m_printlabel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the inflated root, not the parent, so they stay within this layout's own
    // tree.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, not only one made by inflate. findViewById
   * checks the root and its descendants and returns the first match, so a duplicated ID binds
   * whichever view comes first. A field declared as TextView, such as fieldBrand, accepts a
   * TextView or any subclass. A view of an unrelated class under that ID throws ClassCastException
   * at the assignment.
   */
  @NonNull
  public static CargoActivityMPrintlabelBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break the code below the block knows which view was
    // missing.
    int id;
    // Each null lookup breaks out of this labeled block and skips its return, so control leaves
    // the block without returning only on failure. For example, if btn_print is absent,
    // activity_title and btn_connect are found, then id becomes R.id.btn_print, the lookup returns
    // null and control jumps to the exception below with that ID.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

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

      id = R.id.field_batch;
      EditText fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_brand;
      TextView fieldBrand = rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      EditText fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_info;
      TextView fieldInfo = rootView.findViewById(id);
      if (fieldInfo == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_packagenum;
      EditText fieldPackagenum = rootView.findViewById(id);
      if (fieldPackagenum == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      EditText fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, but only after the lookups above have succeeded, so a view
      // missing before this point is reported first.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_batch;
      TextView lblBatch = rootView.findViewById(id);
      if (lblBatch == null) {
        break missingId;
      }

      id = R.id.lbl_bussiness;
      TextView lblBussiness = rootView.findViewById(id);
      if (lblBussiness == null) {
        break missingId;
      }

      id = R.id.lbl_sc;
      TextView lblSc = rootView.findViewById(id);
      if (lblSc == null) {
        break missingId;
      }

      id = R.id.lbl_uid;
      TextView lblUid = rootView.findViewById(id);
      if (lblUid == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list_barcode;
      PullToRefreshListView pullRefreshListBarcode = rootView.findViewById(id);
      if (pullRefreshListBarcode == null) {
        break missingId;
      }

      id = R.id.rdo_type_print;
      RadioButton rdoTypePrint = rootView.findViewById(id);
      if (rdoTypePrint == null) {
        break missingId;
      }

      id = R.id.rdo_type_reprint;
      RadioButton rdoTypeReprint = rootView.findViewById(id);
      if (rdoTypeReprint == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      id = R.id.spinner_uid;
      Spinner spinnerUid = rootView.findViewById(id);
      if (spinnerUid == null) {
        break missingId;
      }

      id = R.id.txt_edate;
      TextView txtEdate = rootView.findViewById(id);
      if (txtEdate == null) {
        break missingId;
      }

      id = R.id.txt_sdate;
      TextView txtSdate = rootView.findViewById(id);
      if (txtSdate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter.
      return new CargoActivityMPrintlabelBinding((LinearLayout) rootView, activityTitle, btnConnect,
          btnPrint, fieldBatch, fieldBrand, fieldGoodscode, fieldIndate, fieldInfo, fieldModel,
          fieldPackagenum, fieldPcs, groupType, layoutMain, lblBatch, lblBussiness, lblSc, lblUid,
          pullRefreshList, pullRefreshListBarcode, rdoTypePrint, rdoTypeReprint, spinnerBussiness,
          spinnerUid, txtEdate, txtSdate);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows the name used in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when the screen is bound, rather than as a null field met later in use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
