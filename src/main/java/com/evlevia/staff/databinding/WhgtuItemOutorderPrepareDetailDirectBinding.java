/*
 * Wraps a LinearLayout row inflated from whgtu_item_outorder_prepare_detail_direct and exposes its
 * seven TextViews as final fields, so callers can fill the row without repeating view lookups.
 * Both inflate overloads end in bind. bind looks up each child by id in a fixed order and builds
 * the object only once every lookup has succeeded. The fields never change after construction, and
 * getRoot returns the same view that bind was given.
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

public final class WhgtuItemOutorderPrepareDetailDirectBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to LinearLayout, so a root of any other type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public TextView is the child whose id matches the field name, for example fieldQtyInUnit
   * from R.id.field_qty_in_unit.
   */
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
   * The constructor is private, so bind is the only way in, and by then every lookup has returned
   * a non-null TextView.
   */
  private WhgtuItemOutorderPrepareDetailDirectBinding(@NonNull LinearLayout rootView,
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
  public static WhgtuItemOutorderPrepareDetailDirectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuItemOutorderPrepareDetailDirectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a given parent still shapes the root's layout
    // params. Attaching, when asked for, is done afterwards by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.whgtu_item_outorder_prepare_detail_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuItemOutorderPrepareDetailDirectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The lookups run in field order. If both field_model and field_qty are absent, the error
    // names field_model, because it is checked first.
    missingId: {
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

      // Reached only when all seven lookups succeeded. If a matching id belongs to a view that is
      // not a TextView, the assignment above has already thrown a ClassCastException.
      return new WhgtuItemOutorderPrepareDetailDirectBinding((LinearLayout) rootView, fieldBoxtype,
          fieldContainercode, fieldModel, fieldProductcode, fieldProductname, fieldQty,
          fieldQtyInUnit);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like id/field_model rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
