/*
 * Binds the cargo_activity_home layout: a LinearLayout root with a GridView and a title. It has
 * the same structure as the other home binding but inflates a different layout. inflate creates
 * the views and calls bind. bind resolves gridView1 and then title, and throws a
 * NullPointerException naming whichever is missing first.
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

public final class CargoActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the shared gridView1 id. A GridView with that id in a different layout does not
   * satisfy this binding.
   */
  @NonNull
  public final GridView gridView1;

  @NonNull
  public final TextView title;

  private CargoActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView1,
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
  public static CargoActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolves this file's own layout resource, so the holder cannot be reused for another
    // layout's root.
    View root = inflater.inflate(R.layout.cargo_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order. If gridView1 is absent, the error names it even if title is also
    // absent.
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

      // The root must be a LinearLayout for this cast to succeed. getRoot() then returns it with
      // that type.
      return new CargoActivityHomeBinding((LinearLayout) rootView, gridView1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
