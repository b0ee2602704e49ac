/*
 * Binds the two required views of the wh_activity_home layout, a grid and a text title, to final
 * fields. Both inflate methods inflate without attaching and end in bind. bind looks up gridView1
 * and then title under the root, returns an instance only when both are found, and otherwise
 * throws NullPointerException naming the first missing id.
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

public final class WhActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView1;

  @NonNull
  public final TextView title;

  private WhActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView1,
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
  public static WhActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; if attachToParent is true, parent must be non-null, or
    // the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.wh_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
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

      // The root is cast to LinearLayout only here, after both lookups pass, so a root of another
      // type throws ClassCastException at this point.
      return new WhActivityHomeBinding((LinearLayout) rootView, gridView1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
