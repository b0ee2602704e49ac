/*
 * Gives typed access to the four text views of the whgtu_item_moveorder_in layout: from-container
 * code, order date, order number and to-container code. inflate creates the layout and passes its
 * root to bind. bind checks each ID in turn and throws on the first one absent, so a binding is
 * returned only when all four views exist. The root has to be a LinearLayout.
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

public final class WhgtuItemMoveorderInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldFcontainercode;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldTcontainercode;

  private WhgtuItemMoveorderInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldFcontainercode, @NonNull TextView fieldOrderdate,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldTcontainercode) {
    this.rootView = rootView;
    this.fieldFcontainercode = fieldFcontainercode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldTcontainercode = fieldTcontainercode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuItemMoveorderInBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuItemMoveorderInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; addView attaches afterwards, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.whgtu_item_moveorder_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuItemMoveorderInBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.field_fcontainercode;
      TextView fieldFcontainercode = rootView.findViewById(id);
      if (fieldFcontainercode == null) {
        break missingId;
      }

      id = R.id.field_orderdate;
      TextView fieldOrderdate = rootView.findViewById(id);
      if (fieldOrderdate == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_tcontainercode;
      TextView fieldTcontainercode = rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new WhgtuItemMoveorderInBinding((LinearLayout) rootView, fieldFcontainercode,
          fieldOrderdate, fieldOrderno, fieldTcontainercode);
    }
    // id was set just before the lookup that failed; for example, a missing to-container view
    // reports field_tcontainercode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
