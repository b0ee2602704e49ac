/*
 * Wraps one inflated w_item_move_direct row so its root LinearLayout and six TextViews sit in
 * final fields instead of being looked up again and again. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor. bind either finds every child under the
 * given root and builds the binding, or throws naming the first absent one. A binding never
 * changes after it is built.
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

public final class WItemMoveDirectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private WItemMoveDirectBinding(@NonNull LinearLayout rootView,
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
  public static WItemMoveDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to be resolved against,
    // and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemMoveDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attachToParent is true, so bind receives the
    // layout's own root rather than the parent; the parent still shapes that root's layout params.
    View root = inflater.inflate(R.layout.w_item_move_direct, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, because this call is made on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemMoveDirectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before testing, so a break leaves id at the first absent view in
    // this order: if field_fcontainercode is found but field_goodscode is not, id ends as
    // R.id.field_goodscode even when later views are missing too.
    missingId: {
      id = R.id.field_fcontainercode;
      TextView fieldFcontainercode = (TextView) rootView.findViewById(id);
      if (fieldFcontainercode == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = (TextView) rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = (TextView) rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_tcontainercode;
      TextView fieldTcontainercode = (TextView) rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the message below.
      return new WItemMoveDirectBinding((LinearLayout) rootView, fieldFcontainercode,
          fieldGoodscode, fieldPackinfo, fieldProductcode, fieldQty, fieldTcontainercode);
    }
    // Only a break reaches this point, since the block ends in a return; the local name does not
    // clash with the label, because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The error names the resource, for example "com.evlevia.staff:id/field_goodscode", rather than
    // the bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
