/*
 * Connects the layout w_item_checkorder_product to code through six final TextView fields and a
 * LinearLayout root. inflate builds the tree, optionally adds it to a parent, then delegates to
 * bind. bind checks each required ID in turn and hands the found views to the private constructor.
 * Any missing view ends bind with a NullPointerException naming that ID instead of a usable
 * object.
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

public final class WItemCheckorderProductBinding implements ViewBinding {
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

  /**
   * Reachable only from bind, so each stored view has been found under its expected ID.
   */
  private WItemCheckorderProductBinding(@NonNull LinearLayout rootView,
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

  /**
   * No parent means no parent-derived layout params and no attachment.
   */
  @NonNull
  public static WItemCheckorderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemCheckorderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here; the optional addView
    // below does that, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.w_item_checkorder_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given root and its children, so a tree built by other means can be bound as long
   * as all six IDs are present.
   */
  @NonNull
  public static WItemCheckorderProductBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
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

      // Casting the root assumes the layout's top-level view is a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new WItemCheckorderProductBinding((LinearLayout) rootView, fieldBoxtype, fieldModel,
          fieldProductcode, fieldProductname, fieldQty, fieldQtyInUnit);
    }
    // Example: with field_qty_in_unit removed from the layout, the first five lookups pass, id
    // ends as R.id.field_qty_in_unit, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
