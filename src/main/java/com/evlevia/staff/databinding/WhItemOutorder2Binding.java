/*
 * Holds typed references to the six TextView children of the wh_item_outorder2 layout, whose root
 * view must be a LinearLayout. Both inflate methods inflate that layout and hand the root to bind.
 * bind finds each child by id and then either builds the instance through the private constructor
 * or throws an exception naming the first id it could not find.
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

/**
 * Instances are created only by bind, because the constructor is private.
 */
public final class WhItemOutorder2Binding implements ViewBinding {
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
  public final TextView fieldStatus;

  private WhItemOutorder2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCustomerName, @NonNull TextView fieldCustomerOrderNo,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno, @NonNull TextView fieldQty,
      @NonNull TextView fieldStatus) {
    this.rootView = rootView;
    this.fieldCustomerName = fieldCustomerName;
    this.fieldCustomerOrderNo = fieldCustomerOrderNo;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldStatus = fieldStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhItemOutorder2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemOutorder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params here, because attachToRoot is always false; the
    // attach, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.wh_item_outorder2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemOutorder2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    missingId: {
      // Checks run in field order, so if both field_orderno and field_qty are missing, the
      // exception names field_orderno.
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

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout; this is
      // only reached after all six lookups have succeeded.
      return new WhItemOutorder2Binding((LinearLayout) rootView, fieldCustomerName,
          fieldCustomerOrderNo, fieldOrderdate, fieldOrderno, fieldQty, fieldStatus);
    }
    // id still holds the value assigned just before the failed lookup, and it is turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
