/*
 * Binds the two children of the parts_activity_home layout, a GridView and a title TextView, to
 * final fields. inflate creates the layout and passes its root to bind, which finds each child by
 * ID and throws NullPointerException naming the first one missing. The root must be a LinearLayout
 * because bind casts it for getRoot.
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

public final class PartsActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView1;

  @NonNull
  public final TextView title;

  private PartsActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView1,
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
  public static PartsActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view; attaching with a null
    // parent would throw NullPointerException.
    View root = inflater.inflate(R.layout.parts_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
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

      // This cast is the only check on the root's type; a root of another class throws
      // ClassCastException here, after both children were found.
      return new PartsActivityHomeBinding((LinearLayout) rootView, gridView1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
