/*
 * Binds the mall_activity_checkorder layout to typed final fields: a barcode EditText, add and
 * search buttons, a RadioGroup with four RadioButtons, two Spinners, two date TextViews, piece
 * counters and a pull-to-refresh list. inflate creates the tree from the layout and passes it to
 * bind, and bind may also be called directly on an existing tree. bind resolves each required id
 * in one fixed sequence and reaches the private constructor only when none is missing. So no
 * instance exists with an empty field, and each field returns the same view object for the
 * binding's lifetime.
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

public final class MallActivityCheckorderBinding implements ViewBinding {
  /**
   * Shares its object with layoutMain, since bind passes the cast root for both; getRoot() ==
   * layoutMain always holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText fieldBarcode;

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
  public final RadioButton rdoStatus;

  @NonNull
  public final RadioButton rdoStatus1;

  @NonNull
  public final RadioButton rdoStatus2;

  @NonNull
  public final RadioButton rdoStatus3;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Reachable only from bind, which has already rejected every null, so the constructor stores
   * arguments without checks.
   */
  private MallActivityCheckorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnAdd, @NonNull TextView btnBack,
      @NonNull Button btnSearch, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
      @NonNull RadioGroup groupStatus, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoStatus,
      @NonNull RadioButton rdoStatus1, @NonNull RadioButton rdoStatus2,
      @NonNull RadioButton rdoStatus3, @NonNull Spinner spinnerBussiness,
      @NonNull Spinner spinnerHouse, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.groupStatus = groupStatus;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoStatus = rdoStatus;
    this.rdoStatus1 = rdoStatus1;
    this.rdoStatus2 = rdoStatus2;
    this.rdoStatus3 = rdoStatus3;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  /**
   * Returns LinearLayout rather than View because bind has already cast the root to that class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is built detached and without layout
   * params from any parent.
   */
  @NonNull
  public static MallActivityCheckorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityCheckorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.mall_activity_checkorder, parent, false);
    // parent must be non-null whenever this flag is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking a required id makes bind throw, yet by then the view may already sit inside
    // parent.
    return bind(root);
  }

  /**
   * Works for any tree whose root is a LinearLayout holding all nineteen required views, whether
   * it came from inflate or elsewhere.
   */
  @NonNull
  public static MallActivityCheckorderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    // Lookups run in declaration order and the first miss exits the block, so later ids are never
    // checked in that call.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      // A view under this id that is not an EditText throws ClassCastException here; only a null
      // result counts as missing.
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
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

      // The root is used directly without findViewById, so id is not updated; a non-LinearLayout
      // root throws ClassCastException before any message is built.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // These buttons are searched from the root, not from groupStatus, so bind does not check
      // that they are children of that group.
      id = R.id.rdo_status;
      RadioButton rdoStatus = rootView.findViewById(id);
      if (rdoStatus == null) {
        break missingId;
      }

      id = R.id.rdo_status_1;
      RadioButton rdoStatus1 = rootView.findViewById(id);
      if (rdoStatus1 == null) {
        break missingId;
      }

      id = R.id.rdo_status_2;
      RadioButton rdoStatus2 = rootView.findViewById(id);
      if (rdoStatus2 == null) {
        break missingId;
      }

      id = R.id.rdo_status_3;
      RadioButton rdoStatus3 = rootView.findViewById(id);
      if (rdoStatus3 == null) {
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

      // Argument order follows the constructor's parameter list, which matches the lookup order
      // above; the root is passed once as rootView and again as layoutMain.
      return new MallActivityCheckorderBinding((LinearLayout) rootView, activityTitle, btnAdd,
          btnBack, btnSearch, fieldBarcode, fieldCurrentpcs, fieldOutpcs, groupStatus, layoutMain,
          pullRefreshList, rdoStatus, rdoStatus1, rdoStatus2, rdoStatus3, spinnerBussiness,
          spinnerHouse, txtEdate, txtSdate);
    }
    // Only a break reaches this point. id still holds the failed lookup's id, so the message reads
    // like "Missing required view with ID: com.evlevia.staff:id/field_barcode".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means every caller gets either a complete binding or
    // an exception naming the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
