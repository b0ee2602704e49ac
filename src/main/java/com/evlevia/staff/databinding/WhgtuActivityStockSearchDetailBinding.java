/*
 * Binds R.layout.whgtu_activity_stock_search_detail to typed, non-null fields: three children
 * found by id and the root, exposed as layoutMain. The inflate overloads inflate the layout and
 * delegate to bind. bind builds the instance through the private constructor only if every lookup
 * succeeds, and otherwise throws NullPointerException naming the first missing id.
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

public final class WhgtuActivityStockSearchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Type from the com.handmark.pulltorefresh library; its id must map to that class in the layout,
   * or the lookup throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private WhgtuActivityStockSearchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack,
      @NonNull TextView fieldCurrentpcs, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuActivityStockSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityStockSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding the root happens below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.whgtu_activity_stock_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuActivityStockSearchDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Checks run in order and the first null exits the block, so the error always names the
    // earliest missing id.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      // Casting rather than looking up means a non-LinearLayout root throws ClassCastException
      // before pull_refresh_list is checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // rootView and layoutMain are passed as one object.
      return new WhgtuActivityStockSearchDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, fieldCurrentpcs, layoutMain, pullRefreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
