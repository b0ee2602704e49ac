/*
 * Typed view binding for the by-client pick-plan row layout, holding its root LinearLayout and its
 * eight TextViews. The inflate overloads load the layout and hand the root to bind. bind finds
 * each view by ID and then either builds the binding or throws with the name of the first ID it
 * could not find. The fields are final and set only through the private constructor, so each
 * instance comes from a single successful bind.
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

public final class CargoItemPickplanDetailByclientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAcceptaddress;

  @NonNull
  public final TextView fieldAcceptpeople;

  @NonNull
  public final TextView fieldAccepttelephone;

  @NonNull
  public final TextView fieldAcceptunit;

  @NonNull
  public final TextView fieldDep;

  @NonNull
  public final TextView fieldDest;

  @NonNull
  public final TextView fieldPiece;

  @NonNull
  public final TextView fieldPitnum;

  private CargoItemPickplanDetailByclientBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAcceptaddress, @NonNull TextView fieldAcceptpeople,
      @NonNull TextView fieldAccepttelephone, @NonNull TextView fieldAcceptunit,
      @NonNull TextView fieldDep, @NonNull TextView fieldDest, @NonNull TextView fieldPiece,
      @NonNull TextView fieldPitnum) {
    this.rootView = rootView;
    this.fieldAcceptaddress = fieldAcceptaddress;
    this.fieldAcceptpeople = fieldAcceptpeople;
    this.fieldAccepttelephone = fieldAccepttelephone;
    this.fieldAcceptunit = fieldAcceptunit;
    this.fieldDep = fieldDep;
    this.fieldDest = fieldDest;
    this.fieldPiece = fieldPiece;
    this.fieldPitnum = fieldPitnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, which is the inflated layout root when inflate is
    // used.
    return rootView;
  }

  @NonNull
  public static CargoItemPickplanDetailByclientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoItemPickplanDetailByclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved. Attaching is always false here,
    // so inflate returns the layout root itself, and any attaching is done by the addView call
    // below.
    View root = inflater.inflate(R.layout.cargo_item_pickplan_detail_byclient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoItemPickplanDetailByclientBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // id is assigned before each lookup so that after a break it still holds the ID of the view
    // that was not found. Views are checked in a fixed order: address, people, telephone, unit,
    // dep, dest, piece, pitnum.
    missingId: {
      id = R.id.field_acceptaddress;
      TextView fieldAcceptaddress = rootView.findViewById(id);
      if (fieldAcceptaddress == null) {
        break missingId;
      }

      id = R.id.field_acceptpeople;
      TextView fieldAcceptpeople = rootView.findViewById(id);
      if (fieldAcceptpeople == null) {
        break missingId;
      }

      id = R.id.field_accepttelephone;
      TextView fieldAccepttelephone = rootView.findViewById(id);
      if (fieldAccepttelephone == null) {
        break missingId;
      }

      id = R.id.field_acceptunit;
      TextView fieldAcceptunit = rootView.findViewById(id);
      if (fieldAcceptunit == null) {
        break missingId;
      }

      id = R.id.field_dep;
      TextView fieldDep = rootView.findViewById(id);
      if (fieldDep == null) {
        break missingId;
      }

      id = R.id.field_dest;
      TextView fieldDest = rootView.findViewById(id);
      if (fieldDest == null) {
        break missingId;
      }

      id = R.id.field_piece;
      TextView fieldPiece = rootView.findViewById(id);
      if (fieldPiece == null) {
        break missingId;
      }

      id = R.id.field_pitnum;
      TextView fieldPitnum = rootView.findViewById(id);
      if (fieldPitnum == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a root of any other type throws
      // ClassCastException.
      return new CargoItemPickplanDetailByclientBinding((LinearLayout) rootView, fieldAcceptaddress,
          fieldAcceptpeople, fieldAccepttelephone, fieldAcceptunit, fieldDep, fieldDest, fieldPiece,
          fieldPitnum);
    }
    // getResourceName turns the numeric ID into its "package:type/name" form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
