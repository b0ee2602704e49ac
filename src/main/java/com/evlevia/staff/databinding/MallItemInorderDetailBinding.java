/*
 * Binds the mall_item_inorder_detail layout to an object holding its LinearLayout root and nine
 * TextView references, so code that fills a row sets the views directly. Callers get instances
 * from inflate or bind. inflate inflates the layout and passes its root to bind. bind finds all
 * nine views by id and then calls the private constructor. A missing view throws, so no returned
 * binding holds a null view.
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

public final class MallItemInorderDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind's cast ensures it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldContainercodes;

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
   * Copies the nine references unchanged; only bind calls it, after every lookup has returned
   * non-null.
   */
  private MallItemInorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBrand,
      @NonNull TextView fieldContainercodes, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull TextView fieldProducttype, @NonNull TextView fieldQty,
      @NonNull TextView fieldSupplierqrcode) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldBrand = fieldBrand;
    this.fieldContainercodes = fieldContainercodes;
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
  public static MallItemInorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment; the root then gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemInorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root rather than the parent, and that
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.mall_item_inorder_detail, parent, false);
    // parent must be non-null here, since it is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemInorderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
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

      id = R.id.field_containercodes;
      TextView fieldContainercodes = rootView.findViewById(id);
      if (fieldContainercodes == null) {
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

      // Throws ClassCastException if rootView is not a LinearLayout, after all nine views were
      // already found.
      return new MallItemInorderDetailBinding((LinearLayout) rootView, fieldBarcode, fieldBrand,
          fieldContainercodes, fieldPackinfo, fieldProductcode, fieldProductname, fieldProducttype,
          fieldQty, fieldSupplierqrcode);
    }
    // Entered only through a break; getResourceName turns id into readable text so the failure
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
