/*
 * Binds the views of the wms_activity_receipt_scan layout to typed final fields: a pull-to-refresh
 * list, three radio buttons in a status group, four spinners, two date text views, two more text
 * views and a search button. Callers either inflate the layout through one of the inflate methods,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up 15
 * ids in a fixed order and builds the object only when all are found; otherwise it throws an
 * exception naming the first id it could not find. The root must itself be a LinearLayout, and it
 * also serves as layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class WmsActivityReceiptScanBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root for this and for layoutMain, so both point
   * at one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final RadioGroup groupStatus;

  /**
   * Not looked up by id: bind assigns the root view itself here, so a layout whose root is not a
   * LinearLayout fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as the pull-to-refresh list from the imported library, so the element with this id must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoStatus0;

  @NonNull
  public final RadioButton rdoStatus3;

  @NonNull
  public final RadioButton rdoStatus9;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerStoretype;

  @NonNull
  public final Spinner spinnerSupplier;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * constructor itself checks nothing.
   */
  private WmsActivityReceiptScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnSearch,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
      @NonNull RadioGroup groupStatus, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoStatus0,
      @NonNull RadioButton rdoStatus3, @NonNull RadioButton rdoStatus9,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse,
      @NonNull Spinner spinnerStoretype, @NonNull Spinner spinnerSupplier,
      @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnSearch = btnSearch;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.groupStatus = groupStatus;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoStatus0 = rdoStatus0;
    this.rdoStatus3 = rdoStatus3;
    this.rdoStatus9 = rdoStatus9;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
    this.spinnerStoretype = spinnerStoretype;
    this.spinnerSupplier = spinnerSupplier;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hand this root to setContentView or add it to a container; the public fields are all
    // descendants of it, or the root itself.
    return rootView;
  }

  @NonNull
  public static WmsActivityReceiptScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once something adds it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityReceiptScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return parent instead
    // of the layout's root, and bind would search the wrong view; parent is still passed so the
    // root gets matching layout params.
    View root = inflater.inflate(R.layout.wms_activity_receipt_scan, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids; findViewById checks the root and then its
   * descendants, so if an id occurs twice the first view found is bound.
   */
  @NonNull
  public static WmsActivityReceiptScanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks past the return to the throw below; the block ends in a return, so the
    // throw runs only on a miss. Lookups run in this order, so if btn_search and txt_sdate were
    // both absent the message names btn_search.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.group_status;
      RadioGroup groupStatus = rootView.findViewById(id);
      if (groupStatus == null) {
        break missingId;
      }

      // No lookup, so id keeps the value of group_status from the step before.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_status_0;
      RadioButton rdoStatus0 = rootView.findViewById(id);
      if (rdoStatus0 == null) {
        break missingId;
      }

      id = R.id.rdo_status_3;
      RadioButton rdoStatus3 = rootView.findViewById(id);
      if (rdoStatus3 == null) {
        break missingId;
      }

      id = R.id.rdo_status_9;
      RadioButton rdoStatus9 = rootView.findViewById(id);
      if (rdoStatus9 == null) {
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

      id = R.id.spinner_storetype;
      Spinner spinnerStoretype = rootView.findViewById(id);
      if (spinnerStoretype == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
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

      return new WmsActivityReceiptScanBinding((LinearLayout) rootView, activityTitle, btnSearch,
          fieldCurrentpcs, fieldOutpcs, groupStatus, layoutMain, pullRefreshList, rdoStatus0,
          rdoStatus3, rdoStatus9, spinnerBussiness, spinnerHouse, spinnerStoretype, spinnerSupplier,
          txtEdate, txtSdate);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like :id/btn_search.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout missing a view fails at bind time rather than leaving a
    // null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
