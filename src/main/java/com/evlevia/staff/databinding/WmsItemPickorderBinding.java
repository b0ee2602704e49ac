/*
 * Binds the pick-order row layout wms_item_pickorder to typed references: a LinearLayout root and
 * six TextViews. Both inflate methods end in bind, and a caller holding an already inflated view
 * can call bind directly. bind resolves each child id in turn and either builds the immutable
 * holder or throws, naming the first id it could not find. A holder therefore never exists with a
 * missing view, and callers can write to any field without null checks.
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

public final class WmsItemPickorderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAssignperson;

  @NonNull
  public final TextView fieldBusinessname;

  @NonNull
  public final TextView fieldHousename;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private WmsItemPickorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAssignperson, @NonNull TextView fieldBusinessname,
      @NonNull TextView fieldHousename, @NonNull TextView fieldOrderdate,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldAssignperson = fieldAssignperson;
    this.fieldBusinessname = fieldBusinessname;
    this.fieldHousename = fieldHousename;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemPickorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row's XML layout params are not resolved against any container and
    // the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemPickorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the row itself rather than the parent;
    // parent is still used to build layout params. Attaching by hand afterwards keeps root
    // pointing at the row. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.wms_item_pickorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemPickorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.field_assignperson;
      TextView fieldAssignperson = rootView.findViewById(id);
      if (fieldAssignperson == null) {
        break missingId;
      }

      id = R.id.field_businessname;
      TextView fieldBusinessname = rootView.findViewById(id);
      if (fieldBusinessname == null) {
        break missingId;
      }

      id = R.id.field_housename;
      TextView fieldHousename = rootView.findViewById(id);
      if (fieldHousename == null) {
        break missingId;
      }

      id = R.id.field_orderdate;
      TextView fieldOrderdate = rootView.findViewById(id);
      if (fieldOrderdate == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new WmsItemPickorderBinding((LinearLayout) rootView, fieldAssignperson,
          fieldBusinessname, fieldHousename, fieldOrderdate, fieldOrderno, fieldQty);
    }
    // Reached only through a break, so id holds the failed lookup. For example, if field_orderdate
    // is absent, the first three views are found, the fourth check breaks, and the name reported
    // ends in id/field_orderdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
