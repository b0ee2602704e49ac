/*
 * Holds a LinearLayout root and seven TextView references for the mall_item_checkorder_detail
 * layout. inflate creates the tree and delegates to bind, which resolves every id before building
 * the instance. Because the constructor is private and bind throws on any missing view, every
 * public field of a returned binding is set. The fields are final, so one binding stays tied to
 * the tree it was built from.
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

public final class MallItemCheckorderDetailBinding implements ViewBinding {
  /**
   * Stored privately and returned by getRoot as a LinearLayout, matching the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSupplierqrcode;

  @NonNull
  public final TextView fieldSuppliersn;

  /**
   * Assigns the references unchanged; bind is the only caller and has already rejected null
   * lookups.
   */
  private MallItemCheckorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductname,
      @NonNull TextView fieldQty, @NonNull TextView fieldSupplierqrcode,
      @NonNull TextView fieldSuppliersn) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
    this.fieldSuppliersn = fieldSuppliersn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind expects, and
    // not the parent.
    View root = inflater.inflate(R.layout.mall_item_checkorder_detail, parent, false);
    // parent may be null only when this flag is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemCheckorderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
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

      id = R.id.field_supplierqrcode;
      TextView fieldSupplierqrcode = rootView.findViewById(id);
      if (fieldSupplierqrcode == null) {
        break missingId;
      }

      id = R.id.field_suppliersn;
      TextView fieldSuppliersn = rootView.findViewById(id);
      if (fieldSuppliersn == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed, and throws
      // ClassCastException for any other root type.
      return new MallItemCheckorderDetailBinding((LinearLayout) rootView, fieldBarcode,
          fieldContainercode, fieldPackinfo, fieldProductname, fieldQty, fieldSupplierqrcode,
          fieldSuppliersn);
    }
    // Turns the id of the lookup that failed into its full resource name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
