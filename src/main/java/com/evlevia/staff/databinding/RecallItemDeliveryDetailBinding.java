/*
 * Binds the six TextViews of the recall_item_delivery_detail layout to final fields, with a
 * LinearLayout as root. Both inflate overloads end in bind, which does each id lookup once and
 * builds the instance only if all six succeed. The one-argument inflate is the no-parent,
 * unattached case of the three-argument one.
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

public final class RecallItemDeliveryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldScanindate;

  @NonNull
  public final TextView fieldScaninname;

  @NonNull
  public final TextView fieldScanoutdate;

  @NonNull
  public final TextView fieldScanoutname;

  private RecallItemDeliveryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBoxno, @NonNull TextView fieldQty, @NonNull TextView fieldScanindate,
      @NonNull TextView fieldScaninname, @NonNull TextView fieldScanoutdate,
      @NonNull TextView fieldScanoutname) {
    this.rootView = rootView;
    this.fieldBoxno = fieldBoxno;
    this.fieldQty = fieldQty;
    this.fieldScanindate = fieldScanindate;
    this.fieldScaninname = fieldScaninname;
    this.fieldScanoutdate = fieldScanoutdate;
    this.fieldScanoutname = fieldScanoutname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallItemDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent-specific layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallItemDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here. When attachToParent is true, the root is
    // added to parent by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.recall_item_delivery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallItemDeliveryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // The first null lookup in this order ends the block, so a layout lacking both field_boxno
      // and field_scanoutname reports field_boxno only.
      id = R.id.field_boxno;
      TextView fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_scanindate;
      TextView fieldScanindate = rootView.findViewById(id);
      if (fieldScanindate == null) {
        break missingId;
      }

      id = R.id.field_scaninname;
      TextView fieldScaninname = rootView.findViewById(id);
      if (fieldScaninname == null) {
        break missingId;
      }

      id = R.id.field_scanoutdate;
      TextView fieldScanoutdate = rootView.findViewById(id);
      if (fieldScanoutdate == null) {
        break missingId;
      }

      id = R.id.field_scanoutname;
      TextView fieldScanoutname = rootView.findViewById(id);
      if (fieldScanoutname == null) {
        break missingId;
      }

      // All six views were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new RecallItemDeliveryDetailBinding((LinearLayout) rootView, fieldBoxno, fieldQty,
          fieldScanindate, fieldScaninname, fieldScanoutdate, fieldScanoutname);
    }
    // Only reached by break; id names the failed lookup, and getResourceName turns it into
    // package:id/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
