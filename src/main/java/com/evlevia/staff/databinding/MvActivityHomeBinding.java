/*
 * Binds the mv_activity_home layout, a LinearLayout root holding a TextView btnBack, a GridView
 * gridView1 and a TextView title. inflate creates the tree and optionally attaches it before
 * calling bind. bind finds the three views by id in that order and returns an instance, or throws
 * for the first one missing.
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

public final class MvActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final GridView gridView1;

  @NonNull
  public final TextView title;

  private MvActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull GridView gridView1, @NonNull TextView title) {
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
  public static MvActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View at the layout root, which bind needs, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.mv_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // gridView1 is the one lookup typed as a GridView rather than a TextView; a root that holds
    // btn_back but lacks gridView1 produces a message naming gridView1.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.gridView1;
      GridView gridView1 = rootView.findViewById(id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MvActivityHomeBinding((LinearLayout) rootView, btnBack, gridView1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
