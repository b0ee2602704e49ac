/*
 * Binds the wh_item_moveorder_request_detail layout, rooted in a LinearLayout, to six TextView
 * fields. Callers reach it through either inflate overload or by calling bind on a view they
 * already hold. bind resolves every id once and throws on the first absent child. The private
 * constructor only stores the views it receives.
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

public final class WhItemMoveorderRequestDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object handed to bind, not a copy or a wrapper.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Reachable only from bind, which calls it after all six lookups have succeeded, so no field can
   * be null.
   */
  private WhItemMoveorderRequestDetailBinding(@NonNull LinearLayout rootView,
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
  public static WhItemMoveorderRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: there is no parent, so the root is built without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemMoveorderRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params; attachment happens below, and only
    // on request, so a null parent is fine while attachToParent is false.
    View root = inflater.inflate(R.layout.wh_item_moveorder_request_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemMoveorderRequestDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants and returns null when the id is absent,
      // which sends control out of the labeled block.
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

      // Fails with ClassCastException if the root is some other view type, even though all
      // children were found.
      return new WhItemMoveorderRequestDetailBinding((LinearLayout) rootView, fieldBoxtype,
          fieldModel, fieldPiece, fieldProductcode, fieldProductname, fieldQtyInUnit);
    }
    // The id still holds the lookup that failed, so the message names exactly that view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
