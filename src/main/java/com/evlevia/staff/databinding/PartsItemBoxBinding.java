/*
 * Binds a small layout with six TextViews under a LinearLayout root. inflate creates the tree, and
 * bind checks the six ids in order and builds the binding only if all exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class PartsItemBoxBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldBoxtypecode;

  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldGuestcode;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldQty;

  /**
   * Private, so bind is the only way to build an instance, and bind has already null-checked every
   * view.
   */
  private PartsItemBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBoxno,
      @NonNull TextView fieldBoxtypecode, @NonNull TextView fieldCreatedate,
      @NonNull TextView fieldGuestcode, @NonNull TextView fieldHousecode,
      @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldBoxno = fieldBoxno;
    this.fieldBoxtypecode = fieldBoxtypecode;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldGuestcode = fieldGuestcode;
    this.fieldHousecode = fieldHousecode;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since it would then return the parent rather than the root. The
    // parent only supplies layout params, and addView attaches when asked.
    View root = inflater.inflate(R.layout.parts_item_box, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With field_createdate and field_qty both absent, the checks stop at field_createdate, and
    // only that id is reported.
    missingId: {
      id = R.id.field_boxno;
      TextView fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_boxtypecode;
      TextView fieldBoxtypecode = rootView.findViewById(id);
      if (fieldBoxtypecode == null) {
        break missingId;
      }

      id = R.id.field_createdate;
      TextView fieldCreatedate = rootView.findViewById(id);
      if (fieldCreatedate == null) {
        break missingId;
      }

      id = R.id.field_guestcode;
      TextView fieldGuestcode = rootView.findViewById(id);
      if (fieldGuestcode == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      return new PartsItemBoxBinding((LinearLayout) rootView, fieldBoxno, fieldBoxtypecode,
          fieldCreatedate, fieldGuestcode, fieldHousecode, fieldQty);
    }
    // Turns the int id into its "package:type/entry" name, so the message names the id, for
    // example ending in "id/field_qty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
