/*
 * Binds the wh_item_outorder_prepare layout, a LinearLayout root with six TextView children.
 * inflate creates the tree and passes it to bind, which fetches each child by id in a fixed
 * sequence. A missing child ends the sequence with a NullPointerException naming its id; otherwise
 * the views are stored in a new instance for callers to fill.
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

public final class WhItemOutorderPrepareBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCustomerName;

  @NonNull
  public final TextView fieldCustomerOrderNo;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSuppliername;

  /**
   * Private, so an instance exists only once bind has found all six views.
   */
  private WhItemOutorderPrepareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCustomerName, @NonNull TextView fieldCustomerOrderNo,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno, @NonNull TextView fieldQty,
      @NonNull TextView fieldSuppliername) {
    this.rootView = rootView;
    this.fieldCustomerName = fieldCustomerName;
    this.fieldCustomerOrderNo = fieldCustomerOrderNo;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldSuppliername = fieldSuppliername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhItemOutorderPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemOutorderPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater still derives layout params from it; attachment waits
    // for the check below.
    View root = inflater.inflate(R.layout.wh_item_outorder_prepare, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemOutorderPrepareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById returns null for an id absent from this tree, and the break then skips
      // straight to the exception.
      id = R.id.field_customer_name;
      TextView fieldCustomerName = rootView.findViewById(id);
      if (fieldCustomerName == null) {
        break missingId;
      }

      id = R.id.field_customer_order_no;
      TextView fieldCustomerOrderNo = rootView.findViewById(id);
      if (fieldCustomerOrderNo == null) {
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

      id = R.id.field_suppliername;
      TextView fieldSuppliername = rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, the cast throws ClassCastException instead of the
      // missing-view error.
      return new WhItemOutorderPrepareBinding((LinearLayout) rootView, fieldCustomerName,
          fieldCustomerOrderNo, fieldOrderdate, fieldOrderno, fieldQty, fieldSuppliername);
    }
    // id still holds the failed lookup, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
