/*
 * Holds direct references to the seven TextViews of the mall_item_move_direct layout, so callers
 * can fill them without repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind can also be called directly on a view inflated elsewhere; it finds each
 * required child by ID in a fixed order and then builds the instance. The root must be a
 * LinearLayout and every listed ID must be present, or bind throws instead of returning a partly
 * filled object.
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

public final class MallItemMoveDirectBinding implements ViewBinding {
  /**
   * Top of the view tree; getRoot returns this same object, which is what a caller places on
   * screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldFcontainercode;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSupplierqrcode;

  @NonNull
  public final TextView fieldTcontainercode;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private MallItemMoveDirectBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldFcontainercode, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty,
      @NonNull TextView fieldSupplierqrcode, @NonNull TextView fieldTcontainercode) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldFcontainercode = fieldFcontainercode;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
    this.fieldTcontainercode = fieldTcontainercode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemMoveDirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemMoveDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that container, while
    // false stops it from attaching; attaching is done below only on request.
    View root = inflater.inflate(R.layout.mall_item_move_direct, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemMoveDirectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming exactly the
    // view that was not found. For example, if field_packinfo is absent, the first two lookups
    // succeed and id holds R.id.field_packinfo; the remaining four views are never searched.
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_fcontainercode;
      TextView fieldFcontainercode = rootView.findViewById(id);
      if (fieldFcontainercode == null) {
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

      id = R.id.field_tcontainercode;
      TextView fieldTcontainercode = rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MallItemMoveDirectBinding((LinearLayout) rootView, fieldBarcode,
          fieldFcontainercode, fieldPackinfo, fieldProductname, fieldQty, fieldSupplierqrcode,
          fieldTcontainercode);
    }
    // getResourceName gives the full package:type/name form, so the message points at the exact
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
