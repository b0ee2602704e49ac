/*
 * Holds typed references to four text views of the item_guestinfo layout under a LinearLayout
 * root. Inflation always passes through bind, which looks the ids up in a fixed order. It returns
 * the holder only when all four are found and otherwise throws with the name of the first missing
 * id.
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

@SuppressWarnings("unused")
public final class ItemGuestinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAddressid;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldToname;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ItemGuestinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAddressid,
      @NonNull TextView fieldFdest, @NonNull TextView fieldId, @NonNull TextView fieldToname) {
    this.rootView = rootView;
    this.fieldAddressid = fieldAddressid;
    this.fieldFdest = fieldFdest;
    this.fieldId = fieldId;
    this.fieldToname = fieldToname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_guestinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestinfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.field_addressid;
      TextView fieldAddressid = rootView.findViewById(id);
      if (fieldAddressid == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      // The view id here is field_id, not the local variable id, which at this step is reassigned
      // to R.id.field_id so that a failure reports it.
      id = R.id.field_id;
      TextView fieldId = rootView.findViewById(id);
      if (fieldId == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast needs the root to be a LinearLayout.
      return new ItemGuestinfoBinding((LinearLayout) rootView, fieldAddressid, fieldFdest, fieldId,
          fieldToname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
