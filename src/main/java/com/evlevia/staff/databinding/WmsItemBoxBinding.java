/*
 * Binds the wms_item_box layout, a LinearLayout root holding six text views, to typed final
 * fields. inflate builds the tree and calls bind on its root. bind resolves each id in field order
 * and either constructs the binding or throws for the first id that has no view.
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

/**
 * The constructor is private, so every instance comes from bind with all six views present.
 */
public final class WmsItemBoxBinding implements ViewBinding {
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
   * Only stores its arguments; bind has already checked each one for null.
   */
  private WmsItemBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBoxno,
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
  public static WmsItemBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the new root, not parent, is returned and passed to bind. Parent
    // still sets the root's layout parameters, and a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.wms_item_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemBoxBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Order matters only for reporting: when several ids are absent, the first in this order is
    // named.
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

      // Reached only after all six views were found.
      return new WmsItemBoxBinding((LinearLayout) rootView, fieldBoxno, fieldBoxtypecode,
          fieldCreatedate, fieldGuestcode, fieldHousecode, fieldQty);
    }
    // If field_guestcode were absent, for example, the first three lookups pass, id holds
    // R.id.field_guestcode, and the message ends in id/field_guestcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
