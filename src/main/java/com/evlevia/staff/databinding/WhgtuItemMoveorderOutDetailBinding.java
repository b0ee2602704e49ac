/*
 * Wraps the whgtu_item_moveorder_out_detail layout in a holder made of a LinearLayout root and six
 * TextViews. It uses the same child IDs as the in-detail holder but inflates its own layout
 * resource. Each inflate call passes the new tree to bind, which resolves all six children before
 * building the instance, so every field is non-null and fixed once returned.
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

public final class WhgtuItemMoveorderOutDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout, cast in bind and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtyIn;

  @NonNull
  public final TextView fieldQtyOut;

  /**
   * Private, so the only way in is through bind, which has already checked each argument.
   */
  private WhgtuItemMoveorderOutDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBatch, @NonNull TextView fieldModel,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldQty,
      @NonNull TextView fieldQtyIn, @NonNull TextView fieldQtyOut) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldQty = fieldQty;
    this.fieldQtyIn = fieldQtyIn;
    this.fieldQtyOut = fieldQtyOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuItemMoveorderOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Always passes a null parent and false, which returns an unattached view whose root layout
    // attributes are not matched to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuItemMoveorderOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated, and attaching happens in
    // the addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.whgtu_item_moveorder_out_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuItemMoveorderOutDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A missing child breaks out with id left on its ID, so the exception names that one view. If
    // field_qty_out is the only absent view, the first five pass and id ends as
    // R.id.field_qty_out.
    missingId: {
      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_in;
      TextView fieldQtyIn = rootView.findViewById(id);
      if (fieldQtyIn == null) {
        break missingId;
      }

      id = R.id.field_qty_out;
      TextView fieldQtyOut = rootView.findViewById(id);
      if (fieldQtyOut == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new WhgtuItemMoveorderOutDetailBinding((LinearLayout) rootView, fieldBatch, fieldModel,
          fieldProductcode, fieldQty, fieldQtyIn, fieldQtyOut);
    }
    // Looks up the package:type/entry name for id so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
