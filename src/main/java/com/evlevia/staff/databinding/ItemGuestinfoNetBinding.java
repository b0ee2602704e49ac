/*
 * Holds typed references to three text views of the item_guestinfo_net layout under a LinearLayout
 * root. Inflation always ends in bind, which resolves the ids in a fixed order and either returns
 * a complete holder or throws with the name of the first missing id.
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
public final class ItemGuestinfoNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldToname;

  private ItemGuestinfoNetBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldFdest,
      @NonNull TextView fieldGuestid, @NonNull TextView fieldToname) {
    this.rootView = rootView;
    this.fieldFdest = fieldFdest;
    this.fieldGuestid = fieldGuestid;
    this.fieldToname = fieldToname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestinfoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestinfoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; an attachToParent of true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_guestinfo_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestinfoNetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Other bindings also look up field_fdest, field_guestid and field_toname, but findViewById
      // searches only this root and its descendants, so the lookups stay separate.
      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs a LinearLayout root.
      return new ItemGuestinfoNetBinding((LinearLayout) rootView, fieldFdest, fieldGuestid,
          fieldToname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the first missing view, not its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
