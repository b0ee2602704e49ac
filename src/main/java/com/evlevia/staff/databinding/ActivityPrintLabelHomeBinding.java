/*
 * Binds the print-label home layout, whose root must be a LinearLayout, exposing its grid view and
 * title as typed fields. inflate builds the tree from R.layout.activity_print_label_home and
 * passes the root to bind. bind looks up both children and either constructs the binding or throws
 * NullPointerException naming the first id it could not find.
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

public final class ActivityPrintLabelHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView1;

  @NonNull
  public final TextView title;

  private ActivityPrintLabelHomeBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridView1, @NonNull TextView title) {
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
  public static ActivityPrintLabelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintLabelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root rather than parent is returned. Attaching
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_print_label_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintLabelHomeBinding bind(@NonNull View rootView) {
    int id;
    // gridView1 is checked before title, so if both are missing the error names gridView1.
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

      return new ActivityPrintLabelHomeBinding((LinearLayout) rootView, gridView1, title);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
