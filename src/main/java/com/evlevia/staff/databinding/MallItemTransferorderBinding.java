/*
 * Maps the mall_item_transferorder layout onto six TextView fields under a LinearLayout root.
 * Either inflate overload builds the tree and optionally attaches it, then passes it to bind. bind
 * resolves the six ids in order and returns a new instance, or throws for the first missing view.
 * getRoot returns the root that bind was given.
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

public final class MallItemTransferorderBinding implements ViewBinding {
  /**
   * Holds the bound root as a LinearLayout; bind performs the cast.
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
   * Invoked only at the end of bind, after all six lookups have returned views.
   */
  private MallItemTransferorderBinding(@NonNull LinearLayout rootView,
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
  public static MallItemTransferorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemTransferorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root instead of the parent, and that root
    // is what bind must receive.
    View root = inflater.inflate(R.layout.mall_item_transferorder, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null, since it is dereferenced whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemTransferorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if field_housename is absent, field_assignperson and field_businessname are found
    // first, then id holds R.id.field_housename and the exception reports it.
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

      return new MallItemTransferorderBinding((LinearLayout) rootView, fieldAssignperson,
          fieldBusinessname, fieldHousename, fieldOrderdate, fieldOrderno, fieldQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
