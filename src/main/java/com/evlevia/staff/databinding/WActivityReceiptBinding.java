/*
 * Binds the views of a receipt list screen, including spinners, a status radio group with three
 * buttons, date labels and a pull-to-refresh list, to typed final fields. inflate builds the tree
 * from the layout resource and hands it to bind. bind resolves every required child by id and
 * builds the binding only when all of them exist. Otherwise it throws with the name of the first
 * missing id. The public layoutMain and the private root are the same LinearLayout.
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

public final class WActivityReceiptBinding implements ViewBinding {
  /**
   * Same object as layoutMain; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final RadioGroup groupStatus;

  @NonNull
  public final LinearLayout layoutMain;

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
   * Only bind calls this, after each view has passed its null check. The values are stored
   * unchanged.
   */
  private WActivityReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnNew, @NonNull Button btnSearch,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
      @NonNull RadioGroup groupStatus, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoStatus0,
      @NonNull RadioButton rdoStatus3, @NonNull RadioButton rdoStatus9,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse,
      @NonNull Spinner spinnerStoretype, @NonNull Spinner spinnerSupplier,
      @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnNew = btnNew;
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
    return rootView;
  }

  @NonNull
  public static WActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent only shapes the root's layout params
    // here, and addView below does the attaching.
    View root = inflater.inflate(R.layout.w_activity_receipt, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes first, so a missing view is reported only after the root has joined the
    // parent.
    return bind(root);
  }

  @NonNull
  public static WActivityReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves this block and skips the return, so only the exception code below runs. For
    // example, with rdo_status_3 missing, the lookups up to rdo_status_0 succeed and the message
    // names rdo_status_3.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_new;
      Button btnNew = rootView.findViewById(id);
      if (btnNew == null) {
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

      // The root is cast in the middle of the lookups. A non-LinearLayout root therefore throws
      // ClassCastException here, before the later ids such as pull_refresh_list are checked at
      // all.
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

      return new WActivityReceiptBinding((LinearLayout) rootView, activityTitle, btnNew, btnSearch,
          fieldCurrentpcs, fieldOutpcs, groupStatus, layoutMain, pullRefreshList, rdoStatus0,
          rdoStatus3, rdoStatus9, spinnerBussiness, spinnerHouse, spinnerStoretype, spinnerSupplier,
          txtEdate, txtSdate);
    }
    // Only a break leads here. id holds the failed lookup, and getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view by name, so a layout that lacks several required ids shows
    // only one of them per attempt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
