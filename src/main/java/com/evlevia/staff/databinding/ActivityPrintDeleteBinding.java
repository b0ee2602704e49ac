/*
 * Binds the ten views of the print delete layout to typed fields: a title, a delete button, an
 * input field, a result text, a radio group with three radio buttons, a pull-to-refresh list, and
 * the root as layoutMain. inflate produces the layout and routes its root through bind. bind
 * performs nine id lookups in a set order and stops at the first missing view, then reports it by
 * resource name. A binding exists only when every lookup succeeded.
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

public final class ActivityPrintDeleteBinding implements ViewBinding {
  /**
   * This is the same reference as layoutMain. getRoot returns it as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnDelete;

  /**
   * This must be an EditText. A view with this id of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText fieldMbarcode;

  @NonNull
  public final TextView fieldResult;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Each radio button is bound on its own id. Whether it belongs to groupType is not checked here.
   */
  @NonNull
  public final RadioButton rdoAdditem;

  @NonNull
  public final RadioButton rdoDeleteitem;

  @NonNull
  public final RadioButton rdoSearch;

  private ActivityPrintDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnDelete, @NonNull EditText fieldMbarcode,
      @NonNull TextView fieldResult, @NonNull RadioGroup groupType,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoAdditem, @NonNull RadioButton rdoDeleteitem,
      @NonNull RadioButton rdoSearch) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnDelete = btnDelete;
    this.fieldMbarcode = fieldMbarcode;
    this.fieldResult = fieldResult;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoAdditem = rdoAdditem;
    this.rdoDeleteitem = rdoDeleteitem;
    this.rdoSearch = rdoSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent form. The result is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind needs. Passing true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_print_delete, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The id always holds the lookup being tried. For example, if field_result is absent,
    // activity_title, btn_delete and field_mbarcode have passed, the break leaves id at
    // R.id.field_result, and group_type is never searched.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.field_mbarcode;
      EditText fieldMbarcode = rootView.findViewById(id);
      if (fieldMbarcode == null) {
        break missingId;
      }

      id = R.id.field_result;
      TextView fieldResult = rootView.findViewById(id);
      if (fieldResult == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // The root is cast and used as layoutMain without a search. A non-LinearLayout root throws
      // here before the list and radio lookups.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_additem;
      RadioButton rdoAdditem = rootView.findViewById(id);
      if (rdoAdditem == null) {
        break missingId;
      }

      id = R.id.rdo_deleteitem;
      RadioButton rdoDeleteitem = rootView.findViewById(id);
      if (rdoDeleteitem == null) {
        break missingId;
      }

      id = R.id.rdo_search;
      RadioButton rdoSearch = rootView.findViewById(id);
      if (rdoSearch == null) {
        break missingId;
      }

      // This is reached only when all nine lookups have returned views.
      return new ActivityPrintDeleteBinding((LinearLayout) rootView, activityTitle, btnDelete,
          fieldMbarcode, fieldResult, groupType, layoutMain, pullRefreshList, rdoAdditem,
          rdoDeleteitem, rdoSearch);
    }
    // The failing id becomes a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown instead of returning a binding that would hold a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
