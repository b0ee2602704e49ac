/*
 * Gives typed access to the four text views of the whgtu_item_inorder layout: batch, order date,
 * order number and supplier delivery number. inflate builds the layout and hands its root to bind.
 * bind resolves each child by ID and throws on the first one not found, so a binding is never
 * returned partly filled. The root must be a LinearLayout.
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

public final class WhgtuItemInorderBinding implements ViewBinding {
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

  private WhgtuItemInorderBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldSupplierdeliveryno) {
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
  public static WhgtuItemInorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuItemInorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach to parent, so addView does it below; parent must then be non-null.
    View root = inflater.inflate(R.layout.whgtu_item_inorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuItemInorderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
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

      // Reached only after all four lookups return views; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new WhgtuItemInorderBinding((LinearLayout) rootView, fieldBatch, fieldOrderdate,
          fieldOrderno, fieldSupplierdeliveryno);
    }
    // id was assigned right before the failing findViewById; for example, a missing batch view
    // reports field_batch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
