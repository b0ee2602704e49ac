/*
 * Binds the views of the recall_activity_delivery layout to typed, final fields, so callers can
 * reach them without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated tree straight to
 * bind. bind finds each required view by ID under the given root and casts it to its declared
 * widget type. Only then does it call the private constructor, so an instance exists only when
 * every field is non-null. A missing view stops binding with a NullPointerException that names the
 * first absent ID, and getRoot returns the same root the fields were found under.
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
 * Holds references to views in one inflated tree and creates none itself, so its fields stay
 * meaningful only while that tree is in use.
 */
public final class RecallActivityDeliveryBinding implements ViewBinding {
  /**
   * This is the same object as layoutMain. It is kept private and exposed through getRoot, which
   * is the accessor the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnAdd;

  /**
   * Declared as TextView rather than Button, so Button-only calls need a cast, while click
   * listeners can be set on it as on any View.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldCarnumber;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldDrivername;

  @NonNull
  public final EditText fieldDriverphone;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final RadioGroup groupStatus;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutAdd;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * The type comes from the pull-to-refresh library, so the view at pull_refresh_list must be this
   * class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdo0;

  @NonNull
  public final RadioButton rdo1;

  @NonNull
  public final RadioButton rdoStatus;

  @NonNull
  public final RadioButton rdoStatus0;

  @NonNull
  public final RadioButton rdoStatus1;

  @NonNull
  public final RadioButton rdoStatus2;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  private RecallActivityDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnAdd, @NonNull TextView btnBack,
      @NonNull Button btnSave, @NonNull Button btnSearch, @NonNull EditText fieldBarcode,
      @NonNull EditText fieldCarnumber, @NonNull TextView fieldCurrentpcs,
      @NonNull EditText fieldDrivername, @NonNull EditText fieldDriverphone,
      @NonNull TextView fieldOutpcs, @NonNull RadioGroup groupStatus, @NonNull RadioGroup groupType,
      @NonNull LinearLayout layoutAdd, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdo0,
      @NonNull RadioButton rdo1, @NonNull RadioButton rdoStatus, @NonNull RadioButton rdoStatus0,
      @NonNull RadioButton rdoStatus1, @NonNull RadioButton rdoStatus2,
      @NonNull Spinner spinnerHouse, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldDrivername = fieldDrivername;
    this.fieldDriverphone = fieldDriverphone;
    this.fieldOutpcs = fieldOutpcs;
    this.groupStatus = groupStatus;
    this.groupType = groupType;
    this.layoutAdd = layoutAdd;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdo0 = rdo0;
    this.rdo1 = rdo1;
    this.rdoStatus = rdoStatus;
    this.rdoStatus0 = rdoStatus0;
    this.rdoStatus1 = rdoStatus1;
    this.rdoStatus2 = rdoStatus2;
    this.spinnerHouse = spinnerHouse;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to bind, which has no parent after the one-argument inflate and is
    // attached only when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static RecallActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent-derived layout params are applied and the root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attach is always
    // false, because LayoutInflater returns the parent instead of the inflated root when
    // attaching, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.recall_activity_delivery, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // Runs after attaching, so a missing view still throws even though the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static RecallActivityDeliveryBinding bind(@NonNull View rootView) {
    // Generated lookup: each required view is checked in turn, and the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed; a full success returns from inside the block.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and all its descendants; a view found under this ID but of
      // another type fails the cast with ClassCastException rather than the missing-view error.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = (Button) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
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

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_carnumber;
      EditText fieldCarnumber = (EditText) rootView.findViewById(id);
      if (fieldCarnumber == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_drivername;
      EditText fieldDrivername = (EditText) rootView.findViewById(id);
      if (fieldDrivername == null) {
        break missingId;
      }

      id = R.id.field_driverphone;
      EditText fieldDriverphone = (EditText) rootView.findViewById(id);
      if (fieldDriverphone == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = (TextView) rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.group_status;
      RadioGroup groupStatus = (RadioGroup) rootView.findViewById(id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.layout_add;
      LinearLayout layoutAdd = (LinearLayout) rootView.findViewById(id);
      if (layoutAdd == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with ClassCastException
      // unless an earlier lookup has already failed.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_0;
      RadioButton rdo0 = (RadioButton) rootView.findViewById(id);
      if (rdo0 == null) {
        break missingId;
      }

      id = R.id.rdo_1;
      RadioButton rdo1 = (RadioButton) rootView.findViewById(id);
      if (rdo1 == null) {
        break missingId;
      }

      id = R.id.rdo_status;
      RadioButton rdoStatus = (RadioButton) rootView.findViewById(id);
      if (rdoStatus == null) {
        break missingId;
      }

      id = R.id.rdo_status_0;
      RadioButton rdoStatus0 = (RadioButton) rootView.findViewById(id);
      if (rdoStatus0 == null) {
        break missingId;
      }

      id = R.id.rdo_status_1;
      RadioButton rdoStatus1 = (RadioButton) rootView.findViewById(id);
      if (rdoStatus1 == null) {
        break missingId;
      }

      id = R.id.rdo_status_2;
      RadioButton rdoStatus2 = (RadioButton) rootView.findViewById(id);
      if (rdoStatus2 == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = (Spinner) rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      id = R.id.txt_edate;
      TextView txtEdate = (TextView) rootView.findViewById(id);
      if (txtEdate == null) {
        break missingId;
      }

      id = R.id.txt_sdate;
      TextView txtSdate = (TextView) rootView.findViewById(id);
      if (txtSdate == null) {
        break missingId;
      }

      // Example: if only btn_save were absent, activity_title, btn_add and btn_back would be
      // found, id would be set to btn_save's ID, and the break would skip every later lookup and
      // this call, so the exception below would name btn_save.
      return new RecallActivityDeliveryBinding((LinearLayout) rootView, activityTitle, btnAdd,
          btnBack, btnSave, btnSearch, fieldBarcode, fieldCarnumber, fieldCurrentpcs,
          fieldDrivername, fieldDriverphone, fieldOutpcs, groupStatus, groupType, layoutAdd,
          layoutMain, pullRefreshList, rdo0, rdo1, rdoStatus, rdoStatus0, rdoStatus1, rdoStatus2,
          spinnerHouse, txtEdate, txtSdate);
    }
    // Converts the numeric ID into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, before any field can be read, with the resource name appended to the
    // fixed message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
