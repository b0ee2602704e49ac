/*
 * Wraps the parts_item_pickorder_guest layout and exposes its four text views as final fields.
 * inflate builds the layout and delegates to bind, which resolves the views in a fixed order and
 * fails on the first one not found. So any instance handed out has all four views present.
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

public final class PartsItemPickorderGuestBinding implements ViewBinding {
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
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private PartsItemPickorderGuestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldQty, @NonNull TextView fieldQtypick, @NonNull TextView fieldToguestid,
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
  public static PartsItemPickorderGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container, so layout_
    // attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemPickorderGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parts_item_pickorder_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemPickorderGuestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID it just searched for. So a tree lacking only field_qtypick reports that name,
    // not field_qty.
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

      return new PartsItemPickorderGuestBinding((LinearLayout) rootView, fieldQty, fieldQtypick,
          fieldToguestid, fieldToguestnameshort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
