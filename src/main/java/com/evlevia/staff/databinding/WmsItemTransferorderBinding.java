/*
 * Exposes the root LinearLayout and six TextViews of one row layout as NonNull final fields, so
 * callers can fill the row without searching the tree themselves. The two inflate methods share
 * one path: the three-argument form inflates the layout, optionally attaches it, and passes the
 * root to bind, while the one-argument form calls it with no parent. bind searches for the six
 * children by id in a fixed order and creates the instance only if every search succeeds. The
 * first missing child ends the search with a NullPointerException naming its resource.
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

public final class WmsItemTransferorderBinding implements ViewBinding {
  /**
   * The same view given to bind; getRoot returns it unchanged.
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
   * Private, so bind is the only way to obtain an instance, and it calls here only after all six
   * views are found.
   */
  private WmsItemTransferorderBinding(@NonNull LinearLayout rootView,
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
  public static WmsItemTransferorderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a container's layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemTransferorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that parent only supplies layout params, and addView attaches
    // afterward; passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wms_item_transferorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemTransferorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The six searches run in this order and stop at the first null, so id always names the
    // earliest missing child; e.g. with field_housename and field_qty both absent, the third
    // search fails and field_housename is reported.
    missingId: {
      id = R.id.field_assignperson;
      TextView fieldAssignperson = (TextView) rootView.findViewById(id);
      if (fieldAssignperson == null) {
        break missingId;
      }

      id = R.id.field_businessname;
      TextView fieldBusinessname = (TextView) rootView.findViewById(id);
      if (fieldBusinessname == null) {
        break missingId;
      }

      id = R.id.field_housename;
      TextView fieldHousename = (TextView) rootView.findViewById(id);
      if (fieldHousename == null) {
        break missingId;
      }

      id = R.id.field_orderdate;
      TextView fieldOrderdate = (TextView) rootView.findViewById(id);
      if (fieldOrderdate == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = (TextView) rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new WmsItemTransferorderBinding((LinearLayout) rootView, fieldAssignperson,
          fieldBusinessname, fieldHousename, fieldOrderdate, fieldOrderno, fieldQty);
    }
    // getResourceName turns the numeric id left by the failed search into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
