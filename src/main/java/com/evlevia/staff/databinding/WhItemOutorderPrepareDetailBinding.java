/*
 * Binds the wh_item_outorder_prepare_detail layout, a LinearLayout root with seven TextView
 * fields. Either inflate overload inflates the layout and passes the root to bind. bind checks all
 * seven ids in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. Only when every lookup succeeds does it build the instance, so callers never see a partly
 * bound object.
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

public final class WhItemOutorderPrepareDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the caller uses it to place the bound layout on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtyInUnit;

  /**
   * Stores the views found by bind; being private, it cannot receive views from anywhere else.
   */
  private WhItemOutorderPrepareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBoxtype, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldModel, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty,
      @NonNull TextView fieldQtyInUnit) {
    this.rootView = rootView;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldContainercode = fieldContainercode;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyInUnit = fieldQtyInUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhItemOutorderPrepareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root: with no parent, it gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemOutorderPrepareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false; with a non-null parent, layout params still match that
    // parent, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.wh_item_outorder_prepare_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so the binding covers the same view that may now sit in parent.
    return bind(root);
  }

  @NonNull
  public static WhItemOutorderPrepareDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in order, so with field_boxtype and field_qty both absent, field_boxtype is
      // the id that gets reported.
      id = R.id.field_boxtype;
      TextView fieldBoxtype = rootView.findViewById(id);
      if (fieldBoxtype == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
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

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_in_unit;
      TextView fieldQtyInUnit = rootView.findViewById(id);
      if (fieldQtyInUnit == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and throws ClassCastException if it is
      // not.
      return new WhItemOutorderPrepareDetailBinding((LinearLayout) rootView, fieldBoxtype,
          fieldContainercode, fieldModel, fieldProductcode, fieldProductname, fieldQty,
          fieldQtyInUnit);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
