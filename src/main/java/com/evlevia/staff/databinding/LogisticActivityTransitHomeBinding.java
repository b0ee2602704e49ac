/*
 * Binds the logistic_activity_transit_home layout: a LinearLayout root with a back control, a grid
 * and a title, each found by id. inflate builds the tree and passes it to bind, which checks
 * btn_back, gridView1 and title in that order and throws a NullPointerException naming the first
 * id not found, so all three fields are non-null on success.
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

public final class LogisticActivityTransitHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final GridView gridView1;

  @NonNull
  public final TextView title;

  private LogisticActivityTransitHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull GridView gridView1, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.gridView1 = gridView1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticActivityTransitHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticActivityTransitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only shaping the layout parameters; a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.logistic_activity_transit_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticActivityTransitHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // If both gridView1 and title are absent, only gridView1 is named, because checking stops at
    // the first miss in this order.
    missingId: {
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

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException only after all three views were found.
      return new LogisticActivityTransitHomeBinding((LinearLayout) rootView, btnBack, gridView1,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
