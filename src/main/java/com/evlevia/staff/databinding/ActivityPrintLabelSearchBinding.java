/*
 * Binds the print-label search layout, giving typed access to its search box and button, a radio
 * group with two type buttons, two PullToRefreshListView lists and two text views. Either inflate
 * overload builds the tree from R.layout.activity_print_label_search and delegates to bind. bind
 * resolves each child by id in a fixed order and builds the binding only when all are present;
 * otherwise it throws NullPointerException naming the first missing id. The root itself is also
 * exposed as layoutMain, so that field has no id lookup of its own.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class ActivityPrintLabelSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextView fieldCurrentpcs;

  /**
   * Typed EditText here, while the factory screen binds field_search as an AutoCompleteTextView.
   * Each layout is bound separately, so each type only has to match its own layout.
   */
  @NonNull
  public final EditText fieldSearch;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * bind only requires that the views with ids pull_refresh_list and pull_refresh_list_net be
   * PullToRefreshListView instances from the pull-to-refresh library.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final PullToRefreshListView pullRefreshListNet;

  @NonNull
  public final RadioButton rdoType1;

  @NonNull
  public final RadioButton rdoType2;

  @NonNull
  public final TextView title;

  private ActivityPrintLabelSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldSearch,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList,
      @NonNull PullToRefreshListView pullRefreshListNet, @NonNull RadioButton rdoType1,
      @NonNull RadioButton rdoType2, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldSearch = fieldSearch;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.pullRefreshListNet = pullRefreshListNet;
    this.rdoType1 = rdoType1;
    this.rdoType2 = rdoType2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintLabelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintLabelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned. Attaching is done by hand below,
    // and a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_print_label_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintLabelSearchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the last lookup, so the exception below names the first missing view in this
    // order; pull_refresh_list is reported before pull_refresh_list_net when both are absent.
    missingId: {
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

      id = R.id.field_search;
      EditText fieldSearch = rootView.findViewById(id);
      if (fieldSearch == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. A root of another type fails here with
      // ClassCastException rather than the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list_net;
      PullToRefreshListView pullRefreshListNet = rootView.findViewById(id);
      if (pullRefreshListNet == null) {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed both as the binding root and as layoutMain, so getRoot and layoutMain
      // return one object.
      return new ActivityPrintLabelSearchBinding((LinearLayout) rootView, btnSearch,
          fieldCurrentpcs, fieldSearch, groupType, layoutMain, pullRefreshList, pullRefreshListNet,
          rdoType1, rdoType2, title);
    }
    // Converts the failing numeric id into its resource name for the message, so the exception
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
