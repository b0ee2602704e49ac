/*
 * Binds the views of the wms_activity_home layout, which has a title, a back control and a
 * GridView, to typed fields. inflate creates the layout and passes its root to bind. bind returns
 * the holder or throws naming the first missing ID.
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

public final class WmsActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  /**
   * Looked up by the ID gridView1 and cast to GridView, so a different view type under that ID
   * fails with ClassCastException.
   */
  @NonNull
  public final GridView gridView1;

  private WmsActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
      @NonNull TextView btnBack, @NonNull GridView gridView1) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.gridView1 = gridView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching, which needs a
    // non-null parent, happens on the next lines.
    View root = inflater.inflate(R.layout.wms_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.gridView1;
      GridView gridView1 = (GridView) rootView.findViewById(id);
      if (gridView1 == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is cast only here, after all lookups, so a missing ID
      // is reported before a root of the wrong type would be.
      return new WmsActivityHomeBinding((LinearLayout) rootView, activityTitle, btnBack, gridView1);
    }
    // id still holds the ID whose lookup failed, so the message names that view's resource, for
    // example one ending in id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
