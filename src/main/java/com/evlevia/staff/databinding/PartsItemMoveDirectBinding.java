/*
 * Wraps an inflated parts_item_move_direct layout, whose root must be a LinearLayout, and exposes
 * its six TextViews as final fields. Callers obtain it from inflate, which inflates the layout,
 * optionally adds it to a parent and then calls bind, or from bind on a root they already have.
 * bind checks every id before construction, so a binding never holds a null view.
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

public final class PartsItemMoveDirectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id field_fcontainercode; it is separate from fieldTcontainercode, which is
   * bound to field_tcontainercode.
   */
  @NonNull
  public final TextView fieldFcontainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldTcontainercode;

  private PartsItemMoveDirectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldFcontainercode, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldQty, @NonNull TextView fieldTcontainercode) {
    this.rootView = rootView;
    this.fieldFcontainercode = fieldFcontainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductcode = fieldProductcode;
    this.fieldQty = fieldQty;
    this.fieldTcontainercode = fieldTcontainercode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemMoveDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemMoveDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams for the root; passing false keeps the
    // return value equal to the root view instead of the parent.
    View root = inflater.inflate(R.layout.parts_item_move_direct, parent, false);
    // A true flag with a null parent throws NullPointerException. Because the root is added before
    // bind, it stays in the parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemMoveDirectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The six ids are checked in the order the constructor takes them; the first one not found
      // ends the block, and no later lookup runs.
      id = R.id.field_fcontainercode;
      TextView fieldFcontainercode = rootView.findViewById(id);
      if (fieldFcontainercode == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_tcontainercode;
      TextView fieldTcontainercode = rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PartsItemMoveDirectBinding((LinearLayout) rootView, fieldFcontainercode,
          fieldGoodscode, fieldPackinfo, fieldProductcode, fieldQty, fieldTcontainercode);
    }
    // The message uses the resource name of the id, not its number, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
