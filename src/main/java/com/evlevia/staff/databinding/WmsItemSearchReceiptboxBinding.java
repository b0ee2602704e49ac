/*
 * Holds typed references to the root LinearLayout and the four TextViews of one row layout, so
 * callers can fill the row without searching for views again. Both inflate methods end in bind,
 * which looks up each child by id in a fixed order and builds an instance only when all four are
 * found. The first child that is missing stops the lookup and raises a NullPointerException that
 * names its resource.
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

public final class WmsItemSearchReceiptboxBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded, which is
   * what lets each field be marked NonNull.
   */
  private WmsItemSearchReceiptboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBoxno, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldBoxno = fieldBoxno;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemSearchReceiptboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a parent's layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemSearchReceiptboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params, and attaching is done
    // by addView; a non-null parent is therefore needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wms_item_search_receiptbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemSearchReceiptboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.field_boxno;
      TextView fieldBoxno = (TextView) rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = (TextView) rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new WmsItemSearchReceiptboxBinding((LinearLayout) rootView, fieldBoxno, fieldGoodscode,
          fieldProductname, fieldQty);
    }
    // id keeps the value assigned just before the failed lookup; if only field_qty is absent, the
    // first three searches succeed and the message names field_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
