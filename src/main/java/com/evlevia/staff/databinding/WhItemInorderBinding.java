/*
 * Binds the root LinearLayout and four TextViews of layout wh_item_inorder to final fields.
 * inflate builds the views and passes them to bind, which finds each child by id and either
 * returns a fully populated binding or throws. No field can be null in a returned object.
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

public final class WhItemInorderBinding implements ViewBinding {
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

  private WhItemInorderBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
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
  public static WhItemInorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemInorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the code below, while a non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.wh_item_inorder, parent, false);
    // A true flag with a null parent fails on this call, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemInorderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message below.
    int id;
    // Checked in the order field_batch, field_orderdate, field_orderno, field_supplierdeliveryno;
    // the first id not found is the one named in the exception.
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

      // The root view must be a LinearLayout, or this cast throws even though every child was
      // found.
      return new WhItemInorderBinding((LinearLayout) rootView, fieldBatch, fieldOrderdate,
          fieldOrderno, fieldSupplierdeliveryno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
