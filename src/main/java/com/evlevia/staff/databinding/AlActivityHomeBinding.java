/*
 * Binds the al_activity_home layout, a LinearLayout root holding a GridView and a title. inflate
 * creates the views and passes the root to bind. bind checks both children in order and throws a
 * NullPointerException naming the first one that is absent.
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

public final class AlActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView1;

  /**
   * Found by the plain id title, which other layouts in this package also use. Ids are only unique
   * within this root's subtree.
   */
  @NonNull
  public final TextView title;

  private AlActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.gridView1 = gridView1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. Attaching happens below only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.al_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // If gridView1 is missing, the break leaves id equal to the gridView1 id, and the title lookup
    // never runs.
    missingId: {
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

      // Casts the root to LinearLayout. A layout whose root has another type fails here with
      // ClassCastException.
      return new AlActivityHomeBinding((LinearLayout) rootView, gridView1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
