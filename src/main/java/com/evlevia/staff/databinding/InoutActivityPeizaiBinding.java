/*
 * Binds the views of the inout_activity_peizai layout to typed fields: three buttons, a radio
 * group with two radio buttons, five spinners, four date and time text views, a title and a
 * pull-to-refresh list. inflate builds the tree from that layout and passes it to bind, which can
 * also be called on a tree inflated elsewhere. bind searches for each id in a fixed order and
 * returns a fully populated instance, or throws with the name of the first id it could not find.
 * The root must be a LinearLayout and doubles as layoutMain.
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

public final class InoutActivityPeizaiBinding implements ViewBinding {
  /**
   * Same object as layoutMain, returned by getRoot so the owner can attach the tree to the screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RadioGroup groupTypes;

  /**
   * Not looked up by id: bind sets it to the root view, so it and getRoot refer to one object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoType1;

  @NonNull
  public final RadioButton rdoType2;

  /**
   * bind only confirms this spinner and the four that follow exist. Their adapters and selections
   * are left to whoever holds the binding.
   */
  @NonNull
  public final Spinner spinnerCosttype;

  @NonNull
  public final Spinner spinnerFdest;

  @NonNull
  public final Spinner spinnerFreightcompany;

  @NonNull
  public final Spinner spinnerPassget;

  @NonNull
  public final Spinner spinnerToarea;

  @NonNull
  public final TextView txtDateFrom;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtTimeFrom;

  @NonNull
  public final TextView txtTimeTo;

  /**
   * Private, so bind is the only caller. The five Spinner parameters and several TextView ones
   * share types, so their order must match the call in bind, or fields get the wrong widgets
   * without any compile error.
   */
  private InoutActivityPeizaiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnAdd, @NonNull Button btnDetails,
      @NonNull Button btnSearch, @NonNull RadioGroup groupTypes, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoType1,
      @NonNull RadioButton rdoType2, @NonNull Spinner spinnerCosttype,
      @NonNull Spinner spinnerFdest, @NonNull Spinner spinnerFreightcompany,
      @NonNull Spinner spinnerPassget, @NonNull Spinner spinnerToarea,
      @NonNull TextView txtDateFrom, @NonNull TextView txtDateTo, @NonNull TextView txtTimeFrom,
      @NonNull TextView txtTimeTo) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnAdd = btnAdd;
    this.btnDetails = btnDetails;
    this.btnSearch = btnSearch;
    this.groupTypes = groupTypes;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoType1 = rdoType1;
    this.rdoType2 = rdoType2;
    this.spinnerCosttype = spinnerCosttype;
    this.spinnerFdest = spinnerFdest;
    this.spinnerFreightcompany = spinnerFreightcompany;
    this.spinnerPassget = spinnerPassget;
    this.spinnerToarea = spinnerToarea;
    this.txtDateFrom = txtDateFrom;
    this.txtDateTo = txtDateTo;
    this.txtTimeFrom = txtTimeFrom;
    this.txtTimeTo = txtTimeTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutActivityPeizaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityPeizaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, while parent still
    // supplies its layout params. Adding to parent happens only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.inout_activity_peizai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityPeizaiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break leaves id pointing at the missing view.
    // Example: if spinner_fdest is absent, the nine lookups before it succeed, id is
    // R.id.spinner_fdest, and the remaining lookups are skipped.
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

      id = R.id.btn_details;
      Button btnDetails = rootView.findViewById(id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.group_types;
      RadioGroup groupTypes = rootView.findViewById(id);
      if (groupTypes == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException rather than the
      // missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_type_1;
      RadioButton rdoType1 = rootView.findViewById(id);
      if (rdoType1 == null) {
        break missingId;
      }

      id = R.id.rdo_type_2;
      RadioButton rdoType2 = rootView.findViewById(id);
      if (rdoType2 == null) {
        break missingId;
      }

      id = R.id.spinner_costtype;
      Spinner spinnerCosttype = rootView.findViewById(id);
      if (spinnerCosttype == null) {
        break missingId;
      }

      id = R.id.spinner_fdest;
      Spinner spinnerFdest = rootView.findViewById(id);
      if (spinnerFdest == null) {
        break missingId;
      }

      id = R.id.spinner_freightcompany;
      Spinner spinnerFreightcompany = rootView.findViewById(id);
      if (spinnerFreightcompany == null) {
        break missingId;
      }

      id = R.id.spinner_passget;
      Spinner spinnerPassget = rootView.findViewById(id);
      if (spinnerPassget == null) {
        break missingId;
      }

      id = R.id.spinner_toarea;
      Spinner spinnerToarea = rootView.findViewById(id);
      if (spinnerToarea == null) {
        break missingId;
      }

      id = R.id.txt_date_from;
      TextView txtDateFrom = rootView.findViewById(id);
      if (txtDateFrom == null) {
        break missingId;
      }

      id = R.id.txt_date_to;
      TextView txtDateTo = rootView.findViewById(id);
      if (txtDateTo == null) {
        break missingId;
      }

      id = R.id.txt_time_from;
      TextView txtTimeFrom = rootView.findViewById(id);
      if (txtTimeFrom == null) {
        break missingId;
      }

      id = R.id.txt_time_to;
      TextView txtTimeTo = rootView.findViewById(id);
      if (txtTimeTo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every field of the result is non-null.
      return new InoutActivityPeizaiBinding((LinearLayout) rootView, activityTitle, btnAdd,
          btnDetails, btnSearch, groupTypes, layoutMain, pullRefreshList, rdoType1, rdoType2,
          spinnerCosttype, spinnerFdest, spinnerFreightcompany, spinnerPassget, spinnerToarea,
          txtDateFrom, txtDateTo, txtTimeFrom, txtTimeTo);
    }
    // Runs only after a break. The missing view's full resource name, in package:id/entry form,
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
