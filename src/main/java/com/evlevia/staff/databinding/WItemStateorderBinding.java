/*
 * Binds the w_item_stateorder row, a LinearLayout root with four TextViews, to public fields.
 * inflate creates the view and passes it to bind. bind finds the four views by id, in order, and
 * throws naming the first one absent.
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

public final class WItemStateorderBinding implements ViewBinding {
  /**
   * Root of the row. A non-LinearLayout root fails at the cast in bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private WItemStateorderBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldHousecode,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldHousecode = fieldHousecode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemStateorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout params apply only once the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemStateorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The addView below decides
    // whether the row joins it.
    View root = inflater.inflate(R.layout.w_item_stateorder, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemStateorderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If field_housecode is found but field_orderdate is not, the block exits with id set to
      // R.id.field_orderdate. That id is what the error names.
      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_orderdate;
      TextView fieldOrderdate = rootView.findViewById(id);
      if (fieldOrderdate == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // Runs only when all four lookups returned views.
      return new WItemStateorderBinding((LinearLayout) rootView, fieldHousecode, fieldOrderdate,
          fieldOrderno, fieldQty);
    }
    // getResourceName yields the package:type/entry name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
