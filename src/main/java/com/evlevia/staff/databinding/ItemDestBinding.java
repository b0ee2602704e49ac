/*
 * Holds typed references to the three text views of the item_dest layout under a LinearLayout
 * root. Bind fills them after either inflate overload has created the layout; a missing id makes
 * bind throw instead of returning a partial holder.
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

import com.evlevia.staff.R;

@SuppressWarnings("unused")
public final class ItemDestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldPy;

  @NonNull
  public final TextView fieldZfdest;

  private ItemDestBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldFdest,
      @NonNull TextView fieldPy, @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldFdest = fieldFdest;
    this.fieldPy = fieldPy;
    this.fieldZfdest = fieldZfdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; addView does so only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Other bindings also look up field_fdest and field_zfdest, but each search covers only this
      // root's tree. The order decides which id is reported when more than one is missing.
      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_py;
      TextView fieldPy = rootView.findViewById(id);
      if (fieldPy == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new ItemDestBinding((LinearLayout) rootView, fieldFdest, fieldPy, fieldZfdest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
