/*
 * Typed view binding for the by-order pick-plan row layout, holding its root LinearLayout and its
 * six TextViews. The inflate overloads load that layout and pass the root to bind. bind looks up
 * each view by ID in turn and returns a binding only if all six exist; otherwise it throws naming
 * the missing ID.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.staff.R;

public final class CargoItemPickplanDetailByorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAcceptinfo;

  @NonNull
  public final TextView fieldAwbnoinfo;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPiece;

  /**
   * Reached only from bind after all six lookups have succeeded, so every field is non-null.
   */
  private CargoItemPickplanDetailByorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAcceptinfo, @NonNull TextView fieldAwbnoinfo,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldPiece) {
    this.rootView = rootView;
    this.fieldAcceptinfo = fieldAcceptinfo;
    this.fieldAwbnoinfo = fieldAwbnoinfo;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldOrderno = fieldOrderno;
    this.fieldPiece = fieldPiece;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind; for inflate this is the root of the inflated layout.
    return rootView;
  }

  @NonNull
  public static CargoItemPickplanDetailByorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoItemPickplanDetailByorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root, which bind
    // expects; attaching is left to addView below.
    View root = inflater.inflate(R.layout.cargo_item_pickplan_detail_byorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoItemPickplanDetailByorderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // Before each lookup, id is set to the ID about to be searched, so after a break it names the
    // missing view. The order is acceptinfo, awbnoinfo, containercode, goodscode, orderno, then
    // piece.
    missingId: {
      id = R.id.field_acceptinfo;
      TextView fieldAcceptinfo = rootView.findViewById(id);
      if (fieldAcceptinfo == null) {
        break missingId;
      }

      id = R.id.field_awbnoinfo;
      TextView fieldAwbnoinfo = rootView.findViewById(id);
      if (fieldAwbnoinfo == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_piece;
      TextView fieldPiece = rootView.findViewById(id);
      if (fieldPiece == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding any other root type throws ClassCastException.
      return new CargoItemPickplanDetailByorderBinding((LinearLayout) rootView, fieldAcceptinfo,
          fieldAwbnoinfo, fieldContainercode, fieldGoodscode, fieldOrderno, fieldPiece);
    }
    // Converts the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
