/*
 * Wraps the mall_item_pickorder_guest layout, keeping its four TextViews and LinearLayout root as
 * final fields. inflate builds the tree and calls bind. bind confirms each required view in turn
 * and either builds the object or throws, naming the first missing ID. After that, callers use the
 * fields to set text and getRoot to place the row.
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

public final class MallItemPickorderGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtypick;

  @NonNull
  public final TextView fieldToguestid;

  @NonNull
  public final TextView fieldToguestnameshort;

  /**
   * Private, so every instance comes through bind with all four views already found.
   */
  private MallItemPickorderGuestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldQty, @NonNull TextView fieldQtypick,
      @NonNull TextView fieldToguestid, @NonNull TextView fieldToguestnameshort) {
    this.rootView = rootView;
    this.fieldQty = fieldQty;
    this.fieldQtypick = fieldQtypick;
    this.fieldToguestid = fieldToguestid;
    this.fieldToguestnameshort = fieldToguestnameshort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemPickorderGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemPickorderGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout parameters here; attaching, if wanted, happens on the next lines
    // through addView.
    View root = inflater.inflate(R.layout.mall_item_pickorder_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemPickorderGuestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // With only four lookups, a missing field_toguestid means field_qty and field_qtypick were
    // found and id is R.id.field_toguestid. field_toguestnameshort is then never searched.
    missingId: {
      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qtypick;
      TextView fieldQtypick = rootView.findViewById(id);
      if (fieldQtypick == null) {
        break missingId;
      }

      id = R.id.field_toguestid;
      TextView fieldToguestid = rootView.findViewById(id);
      if (fieldToguestid == null) {
        break missingId;
      }

      id = R.id.field_toguestnameshort;
      TextView fieldToguestnameshort = rootView.findViewById(id);
      if (fieldToguestnameshort == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new MallItemPickorderGuestBinding((LinearLayout) rootView, fieldQty, fieldQtypick,
          fieldToguestid, fieldToguestnameshort);
    }
    // The message carries the resource name of the ID held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
