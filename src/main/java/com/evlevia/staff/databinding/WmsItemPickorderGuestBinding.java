/*
 * Binds the guest pick row layout wms_item_pickorder_guest to a LinearLayout root and four
 * TextViews. The inflate overloads inflate the layout and pass the result to bind. bind checks the
 * four ids in a fixed order and either builds the holder or throws, naming the first id that was
 * absent. Every field is therefore non-null once a holder exists.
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

public final class WmsItemPickorderGuestBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller adds to a container or returns from an adapter.
   */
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

  private WmsItemPickorderGuestBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldQty,
      @NonNull TextView fieldQtypick, @NonNull TextView fieldToguestid,
      @NonNull TextView fieldToguestnameshort) {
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
  public static WmsItemPickorderGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemPickorderGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row, while parent still supplies layout params.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.wms_item_pickorder_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemPickorderGuestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The first lookup; a layout missing both field_qty and field_qtypick reports only
      // field_qty.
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

      // The cast is reached only after all four lookups succeed, and throws ClassCastException if
      // the root is not a LinearLayout.
      return new WmsItemPickorderGuestBinding((LinearLayout) rootView, fieldQty, fieldQtypick,
          fieldToguestid, fieldToguestnameshort);
    }
    // id still holds the constant whose lookup failed. For example, if only field_toguestid is
    // absent, its name is reported after the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
