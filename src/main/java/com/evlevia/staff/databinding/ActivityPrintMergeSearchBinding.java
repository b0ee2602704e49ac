/*
 * Gives typed access to the views of the activity_print_merge_search layout: a title, a search
 * button, an editable fieldMbarcode, four txt* text views and a PullToRefreshListView from the
 * handmark pull-to-refresh library. Callers get an instance from inflate, which builds the layout
 * and calls bind, or from bind on an existing tree. bind looks up each id in turn and throws a
 * NullPointerException naming the first one it cannot find. layoutMain is not looked up but is the
 * root itself, which must be a LinearLayout.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

 @SuppressWarnings("all")
public final class ActivityPrintMergeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Activity Titel
   */
  @NonNull
  public final TextView activityTitle;

  /**
   * Suchbutton
   */
  @NonNull
  public final Button btnSearch;

  /**
   * Merge Barcode
   */
  @NonNull
  public final EditText fieldMbarcode;

  /**
   * Same object as rootView; bind assigns the root here without any lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * A library view, not a platform widget; bind only finds and casts it, and any list setup is
   * left to the caller.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView txtDateFrom;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtTimeFrom;

  @NonNull
  public final TextView txtTimeTo;

  private ActivityPrintMergeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnSearch, @NonNull EditText fieldMbarcode,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull TextView txtDateFrom, @NonNull TextView txtDateTo, @NonNull TextView txtTimeFrom,
      @NonNull TextView txtTimeTo) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnSearch = btnSearch;
    this.fieldMbarcode = fieldMbarcode;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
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
  public static ActivityPrintMergeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintMergeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root, not the parent, comes back for bind; parent
    // only supplies layout params, and attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_print_merge_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintMergeSearchBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error after the block reports which view was absent;
    // checks run top to bottom, so the earliest missing view is the one named.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      // Cast to EditText in this layout, whereas the detail binding's field of the same name is a
      // plain TextView, so code shared between the two screens must not assume it is editable.
      id = R.id.field_mbarcode;
      EditText fieldMbarcode = (EditText) rootView.findViewById(id);
      if (fieldMbarcode == null) {
        break missingId;
      }

      // A cast of the root placed between lookups; a root that is not a LinearLayout fails here
      // with ClassCastException once the three lookups above have passed.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.txt_date_from;
      TextView txtDateFrom = (TextView) rootView.findViewById(id);
      if (txtDateFrom == null) {
        break missingId;
      }

      id = R.id.txt_date_to;
      TextView txtDateTo = (TextView) rootView.findViewById(id);
      if (txtDateTo == null) {
        break missingId;
      }

      id = R.id.txt_time_from;
      TextView txtTimeFrom = (TextView) rootView.findViewById(id);
      if (txtTimeFrom == null) {
        break missingId;
      }

      id = R.id.txt_time_to;
      TextView txtTimeTo = (TextView) rootView.findViewById(id);
      if (txtTimeTo == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the first argument and layoutMain are the
      // same view.
      return new ActivityPrintMergeSearchBinding((LinearLayout) rootView, activityTitle, btnSearch,
          fieldMbarcode, layoutMain, pullRefreshList, txtDateFrom, txtDateTo, txtTimeFrom,
          txtTimeTo);
    }
    // Resolves the id left by the failed check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
