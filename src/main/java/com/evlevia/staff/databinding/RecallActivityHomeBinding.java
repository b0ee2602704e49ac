/*
 * Holds direct references to the views of the recall_activity_home layout, whose root is a
 * LinearLayout containing a TextView and a GridView. Both inflate overloads pass the inflated tree
 * to bind, which looks up each view by ID and either builds the holder or throws, naming the first
 * ID it could not find.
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

public final class RecallActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final GridView gridView1;

  private RecallActivityHomeBinding(@NonNull LinearLayout rootView,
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
  public static RecallActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets that parent's layout params.
    // attachToRoot stays false, so the root is attached only by the addView call below. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.recall_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.activity_title;
      // findViewById also searches descendants of the root. Its result is cast to TextView, so a
      // view with this ID but of another class throws ClassCastException.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.gridView1;
      GridView gridView1 = rootView.findViewById(id);
      if (gridView1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RecallActivityHomeBinding((LinearLayout) rootView, activityTitle, gridView1);
    }
    // id still holds the last ID assigned before the break. For example, if activity_title is
    // found and gridView1 is not, the message ends with the resource name for R.id.gridView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
