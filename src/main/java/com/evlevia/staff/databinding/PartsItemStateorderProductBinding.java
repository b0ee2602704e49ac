/*
 * Gives typed access to the five TextViews of the parts_item_stateorder_product layout, whose root
 * is a LinearLayout. Inflation and lookup are split: the inflate overloads create the view tree
 * and pass it to bind, which finds each child once and stores it in a final field. bind returns
 * only a fully populated binding; a missing child ends it with an exception naming that view.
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

/**
 * A view-binding for the resource layout file {@code parts_item_stateorder_product.xml}.<br>
 * Root view: {@link android.widget.LinearLayout}.
 *
 * <ul>
 * <li>InflatedIds:<ul>
 *     <li>{@link #fieldModel fieldModel}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldPackinfo fieldPackinfo}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldProductcode fieldProductcode}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldProductname fieldProductname}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldQty fieldQty}: {@link android.widget.TextView}</li>
 * </ul></li>
 * </ul>
 */
public final class PartsItemStateorderProductBinding implements ViewBinding {
  /**
   * The same view that bind was given, typed as LinearLayout for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  /**
   * Private, so callers go through bind, which has confirmed that every argument is non-null.
   */
  private PartsItemStateorderProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldModel, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldModel = fieldModel;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemStateorderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemStateorderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the returned view is the layout root bind must search; a
    // non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.parts_item_stateorder_product, parent, false);
    // A true flag needs a non-null parent, because the new root is added with parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemStateorderProductBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Lookups stop at the first null; if field_productcode is absent, id is R.id.field_productcode
    // when the block is left, and field_productname and field_qty are never searched.
    missingId: {
      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // Only reached after all five lookups returned views; a root of another type fails here with
      // ClassCastException.
      return new PartsItemStateorderProductBinding((LinearLayout) rootView, fieldModel,
          fieldPackinfo, fieldProductcode, fieldProductname, fieldQty);
    }
    // The message carries the full name, e.g. com.evlevia.staff:id/field_model, rather than the
    // numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
