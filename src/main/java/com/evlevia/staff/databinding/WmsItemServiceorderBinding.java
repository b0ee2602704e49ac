/*
 * Gives typed access to the root LinearLayout and the four TextViews of one row layout. Inflation
 * and binding share one path: each inflate method creates the view tree and hands it to bind,
 * which searches for the children by id in a fixed order. The instance is built only when every
 * child is present; otherwise the first absent id is reported in a NullPointerException.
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

public final class WmsItemServiceorderBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSalesorderno;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private WmsItemServiceorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno, @NonNull TextView fieldQty,
      @NonNull TextView fieldSalesorderno) {
    this.rootView = rootView;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldSalesorderno = fieldSalesorderno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemServiceorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so layout params from a parent are not applied and the
    // caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemServiceorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the root take layout params from
    // parent in both cases; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.wms_item_serviceorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemServiceorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of the searches decides which id is reported when more than one child is absent:
    // with field_orderdate missing, the block is left at once and the other three ids are never
    // searched.
    missingId: {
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

      id = R.id.field_salesorderno;
      TextView fieldSalesorderno = (TextView) rootView.findViewById(id);
      if (fieldSalesorderno == null) {
        break missingId;
      }

      // Reached only when all four searches returned a view; the cast requires the layout's root
      // element to be a LinearLayout.
      return new WmsItemServiceorderBinding((LinearLayout) rootView, fieldOrderdate, fieldOrderno,
          fieldQty, fieldSalesorderno);
    }
    // getResourceName turns the id still held from the failed search into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
