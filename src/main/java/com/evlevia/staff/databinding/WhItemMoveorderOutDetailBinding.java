/*
 * Wraps layout wh_item_moveorder_out_detail in typed fields: its LinearLayout root and six
 * TextViews from fieldBatch to fieldQtyOut. inflate creates the view tree and passes it to bind,
 * which resolves every child by id before constructing the binding. A returned instance therefore
 * never has a null field. A layout missing any listed id makes bind throw a NullPointerException
 * that names that id.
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

public final class WhItemMoveorderOutDetailBinding implements ViewBinding {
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

  private WhItemMoveorderOutDetailBinding(@NonNull LinearLayout rootView,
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
  public static WhItemMoveorderOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent to supply layout params and nothing is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemMoveorderOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, while a non-null parent still determines
    // the root's layout params.
    View root = inflater.inflate(R.layout.wh_item_moveorder_out_detail, parent, false);
    // parent is used without a null check, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemMoveorderOutDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message below.
    int id;
    // The sequence is field_batch, field_model, field_productcode, field_qty, field_qty_in,
    // field_qty_out. For example, a layout lacking only field_qty fails on the fourth lookup and
    // reports field_qty.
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

      // Passing every lookup is not enough: the root must also be a LinearLayout, or this cast
      // throws ClassCastException.
      return new WhItemMoveorderOutDetailBinding((LinearLayout) rootView, fieldBatch, fieldModel,
          fieldProductcode, fieldQty, fieldQtyIn, fieldQtyOut);
    }
    // Maps the missing id to its resource name so the exception points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
