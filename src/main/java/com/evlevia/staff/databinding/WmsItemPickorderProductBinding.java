/*
 * Binds the product pick row layout wms_item_pickorder_product to a LinearLayout root and nine
 * TextViews. The inflate overloads inflate the layout and call bind, which can also take a view
 * inflated elsewhere. bind looks up the nine ids in a fixed order and stops at the first absent
 * one. On success the found views go to the private constructor and become final fields. On
 * failure it throws NullPointerException with that id's resource name, so a holder never carries a
 * null view.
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

public final class WmsItemPickorderProductBinding implements ViewBinding {
  /**
   * The row view passed to bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuname;

  @NonNull
  public final TextView fieldSpecs;

  /**
   * All parameters are TextViews, so the compiler cannot catch two arguments passed in swapped
   * order; the call in bind lists them in constructor order.
   */
  private WmsItemPickorderProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBrand, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldModel,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldQty, @NonNull TextView fieldSku,
      @NonNull TextView fieldSkuname, @NonNull TextView fieldSpecs) {
    this.rootView = rootView;
    this.fieldBrand = fieldBrand;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldQty = fieldQty;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
    this.fieldSpecs = fieldSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, so callers can use LinearLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static WmsItemPickorderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and false, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemPickorderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row as the return value, and parent is used only for layout params.
    // When attachToParent is true the row is added here, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.wms_item_pickorder_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemPickorderProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // field_brand is checked first, so it is reported before any other absent id.
      id = R.id.field_brand;
      TextView fieldBrand = rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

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

      // If the first five views exist and field_qty does not, the break leaves id at field_qty;
      // later ids such as field_sku are never looked up.
      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_sku;
      TextView fieldSku = rootView.findViewById(id);
      if (fieldSku == null) {
        break missingId;
      }

      id = R.id.field_skuname;
      TextView fieldSkuname = rootView.findViewById(id);
      if (fieldSkuname == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new WmsItemPickorderProductBinding((LinearLayout) rootView, fieldBrand,
          fieldContainercode, fieldGoodscode, fieldModel, fieldPackinfo, fieldQty, fieldSku,
          fieldSkuname, fieldSpecs);
    }
    // Turns the failed id into its package:type/entry name, for example ending in
    // id/field_packinfo, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
