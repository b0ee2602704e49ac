/*
 * Caches the eight text views of the parts_item_product_inventory layout in final fields, with the
 * LinearLayout root held privately and exposed through getRoot. inflate produces the view tree and
 * hands it to bind. bind resolves every field by ID in declaration order and constructs the
 * binding only when all are found. Otherwise it throws with the missing view's resource name.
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

public final class PartsItemProductInventoryBinding implements ViewBinding {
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
   * Assignments only; validation has already happened in bind, which is the sole caller.
   */
  private PartsItemProductInventoryBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static PartsItemProductInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create layout parameters for the root, so layout_
    // attributes on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemProductInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the result is always the layout root. The
    // parent, when given, only shapes layout parameters and, if attaching was requested, receives
    // the root via addView.
    View root = inflater.inflate(R.layout.parts_item_product_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemProductInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup for field_lastindate is third. If only it is missing, the first two views are
    // found, the break fires there, and id holds R.id.field_lastindate for the message below.
    missingId: {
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

      id = R.id.field_lastindate;
      TextView fieldLastindate = rootView.findViewById(id);
      if (fieldLastindate == null) {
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

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      // Argument order here must follow the constructor's parameter order exactly, since every
      // argument is a TextView and a mismatch would not be caught at compile time.
      return new PartsItemProductInventoryBinding((LinearLayout) rootView, fieldContainercode,
          fieldGoodscode, fieldLastindate, fieldPackinfo, fieldProductcode, fieldProductname,
          fieldQty, fieldSuppliercode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
