/*
 * Wraps the mall_item_checkorder_product layout: a LinearLayout root and six TextViews found by
 * id. Both inflate overloads route through bind. bind is the only place that checks the views
 * exist, and the only caller of the private constructor. A binding therefore exists only for a
 * tree that contains all six ids.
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

public final class MallItemCheckorderProductBinding implements ViewBinding {
  /**
   * Read through getRoot; the cast in bind guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBoxtype;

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

  private MallItemCheckorderProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBoxtype, @NonNull TextView fieldModel,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull TextView fieldQty, @NonNull TextView fieldQtyInUnit) {
    this.rootView = rootView;
    this.fieldBoxtype = fieldBoxtype;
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
  public static MallItemCheckorderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemCheckorderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.mall_item_checkorder_product, parent, false);
    // When attachToParent is true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemCheckorderProductBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.field_boxtype;
      TextView fieldBoxtype = rootView.findViewById(id);
      if (fieldBoxtype == null) {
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

      // Fails with ClassCastException instead of the missing-view error if the root is not a
      // LinearLayout.
      return new MallItemCheckorderProductBinding((LinearLayout) rootView, fieldBoxtype, fieldModel,
          fieldProductcode, fieldProductname, fieldQty, fieldQtyInUnit);
    }
    // Only a break reaches this point; the numeric id becomes its "package:type/entry" name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
