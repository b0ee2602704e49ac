/*
 * Binds the LinearLayout row from whgtu_item_plan_outorder_detail and keeps its six TextViews as
 * final fields. Both inflate overloads funnel into bind, which looks up the children by id in a
 * fixed order. bind constructs the binding only if all six are found; otherwise it throws a
 * NullPointerException with the missing id's resource name. After construction nothing changes,
 * and getRoot returns the view bind received.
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

public final class WhgtuItemPlanOutorderDetailBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView below matches an id of the same name, for example fieldPiece from
   * R.id.field_piece.
   */
  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPiece;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQtyInUnit;

  /**
   * Private constructor; bind reaches it only after every lookup has returned a non-null view.
   */
  private WhgtuItemPlanOutorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBoxtype, @NonNull TextView fieldModel, @NonNull TextView fieldPiece,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull TextView fieldQtyInUnit) {
    this.rootView = rootView;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldModel = fieldModel;
    this.fieldPiece = fieldPiece;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQtyInUnit = fieldQtyInUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuItemPlanOutorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuItemPlanOutorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, addView attaches the
    // root afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.whgtu_item_plan_outorder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuItemPlanOutorderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups go in field order. If only field_qty_in_unit is absent, the first five lookups pass
    // and the sixth names it in the error.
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

      id = R.id.field_piece;
      TextView fieldPiece = rootView.findViewById(id);
      if (fieldPiece == null) {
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

      id = R.id.field_qty_in_unit;
      TextView fieldQtyInUnit = rootView.findViewById(id);
      if (fieldQtyInUnit == null) {
        break missingId;
      }

      // Reached only after all six views are found. A matching view that is not a TextView would
      // already have thrown a ClassCastException on assignment.
      return new WhgtuItemPlanOutorderDetailBinding((LinearLayout) rootView, fieldBoxtype,
          fieldModel, fieldPiece, fieldProductcode, fieldProductname, fieldQtyInUnit);
    }
    // getResourceName resolves the failed id into its package:type/entry name for the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
