/*
 * Gives direct access to the nine TextViews of the mall_item_pickorder_product layout, the widest
 * of these item bindings. An inflate overload, or a direct call to bind on an existing view, leads
 * to the private constructor once every ID has been found under the root. The first ID that is
 * missing ends the search with a NullPointerException carrying its resource name. Each field is
 * final and tied to one inflated tree, so a new tree needs a new bind call.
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

public final class MallItemPickorderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is set once in the constructor and is non-null
   * whenever an instance exists.
   */
  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldProducttype;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSupplierqrcode;

  /**
   * Called only from bind, after all nine lookups returned views; the argument order must match
   * the call at the end of bind.
   */
  private MallItemPickorderProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBrand,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull TextView fieldProducttype, @NonNull TextView fieldQty,
      @NonNull TextView fieldSupplierqrcode) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldBrand = fieldBrand;
    this.fieldContainercode = fieldContainercode;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldProducttype = fieldProducttype;
    this.fieldQty = fieldQty;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemPickorderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemPickorderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; bind therefore always gets the layout's root,
    // which the cast in bind requires to be a LinearLayout.
    View root = inflater.inflate(R.layout.mall_item_pickorder_product, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemPickorderProductBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The nine lookups run in the order written. If field_productname (the sixth) is missing, id
    // holds R.id.field_productname and field_producttype, field_qty and field_supplierqrcode are
    // never looked up. The ID is set before each lookup, so the value left in id is always the one
    // that failed.
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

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

      id = R.id.field_producttype;
      TextView fieldProducttype = rootView.findViewById(id);
      if (fieldProducttype == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_supplierqrcode;
      TextView fieldSupplierqrcode = rootView.findViewById(id);
      if (fieldSupplierqrcode == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root is cast without a check.
      return new MallItemPickorderProductBinding((LinearLayout) rootView, fieldBarcode, fieldBrand,
          fieldContainercode, fieldPackinfo, fieldProductcode, fieldProductname, fieldProducttype,
          fieldQty, fieldSupplierqrcode);
    }
    // Turns the failing ID into its full resource name so the error message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
