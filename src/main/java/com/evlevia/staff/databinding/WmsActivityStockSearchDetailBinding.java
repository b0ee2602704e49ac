/*
 * Wraps the wms_activity_stock_search_detail layout in final fields, giving callers direct
 * references to its labels and its pull-to-refresh list. The inflate overloads create the view
 * tree and pass it to bind. bind resolves each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. Apart from the root and the list,
 * every field is typed as TextView, so callers get no more specific widget type from this class.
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

public final class WmsActivityStockSearchDetailBinding implements ViewBinding {
  /**
   * Same object as layoutMain; bind passes the root view, cast to LinearLayout, for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuname;

  /**
   * Filled with the root itself rather than a found child, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Only bind calls this, after confirming every argument was found.
   */
  private WmsActivityStockSearchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull TextView fieldBatch,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldHousecode,
      @NonNull TextView fieldSku, @NonNull TextView fieldSkuname, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldBatch = fieldBatch;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldHousecode = fieldHousecode;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attaching; the returned root is not in any
   * hierarchy yet.
   */
  @NonNull
  public static WmsActivityStockSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityStockSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind expects.
    // Supplying parent still lets the root's layout params come from it.
    View root = inflater.inflate(R.layout.wms_activity_stock_search_detail, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityStockSearchDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A labeled block stands in for a sequence of returns. A break skips the constructor call and
    // falls through to the throw, with id still set to the lookup that failed. Example: if
    // field_goodscode is missing, the first five lookups succeed, the sixth breaks, and the
    // message names field_goodscode.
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

      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_sku;
      TextView fieldSku = rootView.findViewById(id);
      if (fieldSku == null) {
        break missingId;
      }

      id = R.id.field_skuname;
      TextView fieldSkuname = rootView.findViewById(id);
      if (fieldSkuname == null) {
        break missingId;
      }

      // No findViewById here, because the root is the view being stored; a root that is not a
      // LinearLayout raises ClassCastException instead of the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new WmsActivityStockSearchDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, fieldBatch, fieldContainercode, fieldCurrentpcs, fieldGoodscode, fieldHousecode,
          fieldSku, fieldSkuname, layoutMain, pullRefreshList);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
