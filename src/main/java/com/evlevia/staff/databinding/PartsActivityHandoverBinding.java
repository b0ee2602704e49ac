/*
 * Binds the views of the parts_activity_handover layout to typed public fields so callers can use
 * them without their own lookups. Callers get an instance from inflate, which builds the layout
 * and hands its root to bind, or from bind directly on a view they already hold. bind resolves
 * each child by ID and passes them all to the private constructor, which stores them in final
 * fields. The root must be a LinearLayout, and it is also stored as layoutMain.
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

public final class PartsActivityHandoverBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which is what ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnNew;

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

  /**
   * Refers to the same object as the root, because bind assigns the cast root here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoStatus0;

  @NonNull
  public final RadioButton rdoStatus1;

  @NonNull
  public final RadioButton rdoStatus2;

  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private PartsActivityHandoverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnNew,
      @NonNull Button btnSearch, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
      @NonNull RadioGroup groupStatus, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoStatus0,
      @NonNull RadioButton rdoStatus1, @NonNull RadioButton rdoStatus2,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse, @NonNull TextView txtEdate,
      @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnNew = btnNew;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.groupStatus = groupStatus;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoStatus0 = rdoStatus0;
    this.rdoStatus1 = rdoStatus1;
    this.rdoStatus2 = rdoStatus2;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivityHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is attached
    // nowhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's own root
    // rather than the parent; a non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.parts_activity_handover, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityHandoverBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, so the code after the block knows which view is absent; the return inside is reached
    // only when all were found.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // Its result is cast to the declared type on assignment, so a view with this ID but an
      // incompatible class throws ClassCastException instead of being reported missing.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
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

      id = R.id.field_barcode;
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

      // No lookup here: the root itself is used, so a root that is not a LinearLayout throws
      // ClassCastException at this point, before the remaining IDs are checked.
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

      return new PartsActivityHandoverBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnNew, btnSearch, fieldBarcode, fieldCurrentpcs, fieldOutpcs, groupStatus, layoutMain,
          pullRefreshList, rdoStatus0, rdoStatus1, rdoStatus2, spinnerBussiness, spinnerHouse,
          txtEdate, txtSdate);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry. For example,
    // if btn_new is absent, id still equals R.id.btn_new and the message ends with ":id/btn_new".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with some fields left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
