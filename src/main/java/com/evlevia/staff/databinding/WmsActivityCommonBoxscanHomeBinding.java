/*
 * Binds the wms_activity_common_boxscan_home layout's title text and grid to fields, using the
 * same path as the other bindings. inflate builds the tree and passes its root to bind, which
 * looks up both views and throws a NullPointerException naming the first id it cannot find.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class WmsActivityCommonBoxscanHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final GridView gridView1;

  private WmsActivityCommonBoxscanHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull GridView gridView1) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.gridView1 = gridView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsActivityCommonBoxscanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityCommonBoxscanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_activity_common_boxscan_home, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityCommonBoxscanHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // activity_title is checked first, so if both views are absent the message names
    // activity_title, not gridView1.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.gridView1;
      GridView gridView1 = rootView.findViewById(id);
      if (gridView1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here after both lookups succeed.
      return new WmsActivityCommonBoxscanHomeBinding((LinearLayout) rootView, activityTitle,
          gridView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
