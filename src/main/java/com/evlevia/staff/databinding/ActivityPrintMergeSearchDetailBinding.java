/*
 * Binds the activity_print_merge_search_detail layout to a title, a fieldMbarcode TextView and a
 * PullToRefreshListView, with layoutMain aliasing the LinearLayout root. Unlike the search
 * screen's field of the same name, fieldMbarcode here is not an EditText. inflate builds the
 * layout and passes it to bind. bind finds the three views by id in order and throws a
 * NullPointerException naming the first one missing, so every instance holds all of them.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

 @SuppressWarnings("all")
public final class ActivityPrintMergeSearchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Activity Titel
   */
  @NonNull
  public final TextView activityTitle;

  /**
   * Merge Barcode
   */
  @NonNull
  public final TextView fieldMbarcode;

  /**
   * Same object as rootView; it is taken from the root in bind, not looked up by id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private ActivityPrintMergeSearchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView fieldMbarcode,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.fieldMbarcode = fieldMbarcode;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintMergeSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintMergeSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the layout root is what reaches bind; attaching with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_print_merge_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintMergeSearchDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.field_mbarcode;
      TextView fieldMbarcode = (TextView) rootView.findViewById(id);
      if (fieldMbarcode == null) {
        break missingId;
      }

      // The root is cast here between the two lookup groups; a non-LinearLayout root fails with
      // ClassCastException after the first two lookups have succeeded.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the first argument and layoutMain refer to
      // the same view.
      return new ActivityPrintMergeSearchDetailBinding((LinearLayout) rootView, activityTitle,
          fieldMbarcode, layoutMain, pullRefreshList);
    }
    // Converts the id that failed into its resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
