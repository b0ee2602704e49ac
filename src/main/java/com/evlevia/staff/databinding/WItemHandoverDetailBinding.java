/*
 * Gives four final TextView fields over the layout w_item_handover_detail, whose root is kept as a
 * LinearLayout. inflate creates the views and passes the root to bind. bind finds each required ID
 * in sequence and only then builds the object. A missing view makes bind throw with the first
 * absent ID's resource name, so returned bindings are always complete.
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

public final class WItemHandoverDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldGuestcode;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldTransferno;

  /**
   * Reached only from bind, after all four views have been found.
   */
  private WItemHandoverDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBoxno,
      @NonNull TextView fieldGuestcode, @NonNull TextView fieldQty,
      @NonNull TextView fieldTransferno) {
    this.rootView = rootView;
    this.fieldBoxno = fieldBoxno;
    this.fieldGuestcode = fieldGuestcode;
    this.fieldQty = fieldQty;
    this.fieldTransferno = fieldTransferno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemHandoverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemHandoverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, and parent is used only for layout params.
    // The addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.w_item_handover_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById looks through the root and its descendants; order of checks decides which ID is
   * reported when several are missing.
   */
  @NonNull
  public static WItemHandoverDetailBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.field_boxno;
      TextView fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_guestcode;
      TextView fieldGuestcode = rootView.findViewById(id);
      if (fieldGuestcode == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_transferno;
      TextView fieldTransferno = rootView.findViewById(id);
      if (fieldTransferno == null) {
        break missingId;
      }

      // Fails with ClassCastException if the supplied root is not a LinearLayout.
      return new WItemHandoverDetailBinding((LinearLayout) rootView, fieldBoxno, fieldGuestcode,
          fieldQty, fieldTransferno);
    }
    // Example: if both field_guestcode and field_transferno are missing, only field_guestcode is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
