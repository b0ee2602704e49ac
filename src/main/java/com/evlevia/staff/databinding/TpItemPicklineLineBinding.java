/*
 * Binds the tp_item_pickline_line layout, a LinearLayout with three TextViews: field_lineid,
 * field_linename and field_lineqty. Either inflate overload or a direct call to bind produces the
 * binding. bind resolves all three children at once, so callers such as list adapters can set text
 * through the fields without searching the view tree each time.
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

public final class TpItemPicklineLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldLineid;

  @NonNull
  public final TextView fieldLinename;

  @NonNull
  public final TextView fieldLineqty;

  private TpItemPicklineLineBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldLineid,
      @NonNull TextView fieldLinename, @NonNull TextView fieldLineqty) {
    this.rootView = rootView;
    this.fieldLineid = fieldLineid;
    this.fieldLinename = fieldLinename;
    this.fieldLineqty = fieldLineqty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpItemPicklineLineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are available, so layout_ attributes on the root
    // of the layout are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpItemPicklineLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root for that parent without adding it;
    // the addView below attaches it only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.tp_item_pickline_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpItemPicklineLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in the order lineid, linename, lineqty, and id is updated before each. If
    // field_linename is missing, id holds R.id.field_linename at the break and field_lineqty is
    // not searched.
    missingId: {
      id = R.id.field_lineid;
      TextView fieldLineid = rootView.findViewById(id);
      if (fieldLineid == null) {
        break missingId;
      }

      id = R.id.field_linename;
      TextView fieldLinename = rootView.findViewById(id);
      if (fieldLinename == null) {
        break missingId;
      }

      id = R.id.field_lineqty;
      TextView fieldLineqty = rootView.findViewById(id);
      if (fieldLineqty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
      return new TpItemPicklineLineBinding((LinearLayout) rootView, fieldLineid, fieldLinename,
          fieldLineqty);
    }
    // Converts the numeric ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
