/*
 * Binds the two TextViews, field_proivnce and field_qty, of the tp_item_shipping_scan layout,
 * whose root is a LinearLayout. The inflate overloads inflate the layout and pass the root to
 * bind, which finds both children or throws.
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

public final class TpItemShippingScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldProivnce;

  @NonNull
  public final TextView fieldQty;

  private TpItemShippingScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldProivnce, @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldProivnce = fieldProivnce;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpItemShippingScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpItemShippingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is the layout's root, and it is added to
    // parent below only on request; a null parent then throws at addView.
    View root = inflater.inflate(R.layout.tp_item_shipping_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpItemShippingScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID spelling field_proivnce must match the layout file, or this lookup returns null and
      // bind throws.
      id = R.id.field_proivnce;
      TextView fieldProivnce = rootView.findViewById(id);
      if (fieldProivnce == null) {
        break missingId;
      }

      // Reached only when field_proivnce was found, so a layout missing both views reports only
      // field_proivnce.
      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new TpItemShippingScanBinding((LinearLayout) rootView, fieldProivnce, fieldQty);
    }
    // id still holds the ID whose lookup returned null, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
