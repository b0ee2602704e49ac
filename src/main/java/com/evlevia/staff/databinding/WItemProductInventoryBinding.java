/*
 * Gives typed access to a w_item_product_inventory row: the LinearLayout root and eight TextViews
 * such as fieldLastindate and fieldSuppliercode. Callers either inflate a new row, with or without
 * a parent, or pass an already-inflated view to bind. In both cases bind performs the lookups; it
 * returns a filled binding only when every one succeeds and otherwise throws. The fields are final
 * and public, set once in the private constructor, so holders can read them without null checks.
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

public final class WItemProductInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldLastindate;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSuppliercode;

  /**
   * Only bind calls this, after every view has been found, which is what backs the NonNull marks
   * on the fields.
   */
  private WItemProductInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldLastindate, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull TextView fieldQty, @NonNull TextView fieldSuppliercode) {
    this.rootView = rootView;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldLastindate = fieldLastindate;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldSuppliercode = fieldSuppliercode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the same LinearLayout that bind received, typed more narrowly than the View in
    // the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static WItemProductInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's root-level layout attributes go unresolved and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemProductInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it is done by the addView below so that bind
    // still gets the row's root.
    View root = inflater.inflate(R.layout.w_item_product_inventory, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemProductInventoryBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps straight past the return, leaving id set to the lookup that failed: if
    // field_lastindate is the first absent view, the first two are found, id equals
    // R.id.field_lastindate, and later ids are never checked.
    missingId: {
      id = R.id.field_containercode;
      // A view with this id that is not a TextView makes this cast throw ClassCastException.
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_lastindate;
      TextView fieldLastindate = (TextView) rootView.findViewById(id);
      if (fieldLastindate == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = (TextView) rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = (TextView) rootView.findViewById(id);
      if (fieldProductcode == null) {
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

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = (TextView) rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      // Every child has been found here; the cast of rootView still throws if the layout's root is
      // not a LinearLayout.
      return new WItemProductInventoryBinding((LinearLayout) rootView, fieldContainercode,
          fieldGoodscode, fieldLastindate, fieldPackinfo, fieldProductcode, fieldProductname,
          fieldQty, fieldSuppliercode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The reported name comes from the resources of this view, in the form
    // "com.evlevia.staff:id/field_qty".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
