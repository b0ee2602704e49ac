/*
 * Gives typed access to the root LinearLayout and the six TextViews of layout
 * wh_item_moveorder_in_detail, among them fieldQty, fieldQtyIn and fieldQtyOut. inflate builds the
 * view tree and passes it to bind, which finds each child by id and only then calls the private
 * constructor. Every field of a returned binding is therefore non-null. A layout that lacks any
 * listed id makes bind throw.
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

public final class WhItemMoveorderInDetailBinding implements ViewBinding {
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

  private WhItemMoveorderInDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBatch, @NonNull TextView fieldModel,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldQty, @NonNull TextView fieldQtyIn,
      @NonNull TextView fieldQtyOut) {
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
  public static WhItemMoveorderInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemMoveorderInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a non-null parent is used only to build layout
    // params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.wh_item_moveorder_in_detail, parent, false);
    // This branch dereferences parent, so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemMoveorderInDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message below.
    int id;
    // Lookups follow a fixed sequence, field_batch, field_model, field_productcode, field_qty,
    // field_qty_in, field_qty_out, so if field_qty_in and field_qty_out are both missing, only
    // field_qty_in is named.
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

      // After all six lookups succeed, the root must still be a LinearLayout for this cast to
      // pass.
      return new WhItemMoveorderInDetailBinding((LinearLayout) rootView, fieldBatch, fieldModel,
          fieldProductcode, fieldQty, fieldQtyIn, fieldQtyOut);
    }
    // The error message uses the id's resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
