/*
 * Wraps an inflated parts_item_handover_detail layout with a LinearLayout root and exposes its
 * four TextViews. Callers create it through either inflate overload or by calling bind on an
 * existing root. bind verifies every id before the private constructor runs, so no instance exists
 * with a missing view, and all fields are final.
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

public final class PartsItemHandoverDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id field_boxno; non-null and unchanging for the life of the binding.
   */
  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldGuestcode;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldTransferno;

  private PartsItemHandoverDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBoxno, @NonNull TextView fieldGuestcode, @NonNull TextView fieldQty,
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
  public static PartsItemHandoverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false: the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemHandoverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the root and not the parent; the
    // attachToParent flag is applied by the addView call instead.
    View root = inflater.inflate(R.layout.parts_item_handover_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemHandoverDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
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

      // field_qty is also looked up by the other item bindings in this package; this lookup only
      // searches the tree under rootView.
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

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new PartsItemHandoverDetailBinding((LinearLayout) rootView, fieldBoxno, fieldGuestcode,
          fieldQty, fieldTransferno);
    }
    // The id is turned into its package:type/name form; the exception names only the first id
    // found missing, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
