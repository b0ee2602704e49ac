/*
 * Binds the tp_item_shipping_detail layout, a LinearLayout with four TextViews: field_batch,
 * field_orderdate, field_orderno and field_supplierdeliveryno. Both inflate overloads and direct
 * calls end in bind, which looks up each child once and throws if any is missing.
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

public final class TpItemShippingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldSupplierdeliveryno;

  private TpItemShippingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBatch, @NonNull TextView fieldOrderdate,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldSupplierdeliveryno) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldSupplierdeliveryno = fieldSupplierdeliveryno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpItemShippingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent LayoutParams, so layout_ attributes on it are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpItemShippingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching is done separately; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.tp_item_shipping_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpItemShippingDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so the break exits with the first missing ID. For
    // example, if field_orderno is missing, field_batch and field_orderdate are found, id becomes
    // R.id.field_orderno, and field_supplierdeliveryno is never searched.
    missingId: {
      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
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

      id = R.id.field_supplierdeliveryno;
      TextView fieldSupplierdeliveryno = rootView.findViewById(id);
      if (fieldSupplierdeliveryno == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TpItemShippingDetailBinding((LinearLayout) rootView, fieldBatch, fieldOrderdate,
          fieldOrderno, fieldSupplierdeliveryno);
    }
    // getResourceName gives the textual name of the ID left by the break, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
