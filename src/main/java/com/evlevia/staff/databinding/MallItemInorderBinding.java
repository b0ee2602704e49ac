/*
 * Exposes the six TextViews of the mall_item_inorder layout and its LinearLayout root through one
 * object. Callers use inflate to create the views or bind to wrap an existing tree, and inflate
 * itself ends in bind. bind either returns a binding with every field set or throws naming the
 * first absent view.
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

public final class MallItemInorderBinding implements ViewBinding {
  /**
   * Private and final; getRoot returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCratedate;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldReceiptDatePlan;

  @NonNull
  public final TextView fieldSupplierdeliveryno;

  private MallItemInorderBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCratedate,
      @NonNull TextView fieldHousecode, @NonNull TextView fieldOrderno, @NonNull TextView fieldQty,
      @NonNull TextView fieldReceiptDatePlan, @NonNull TextView fieldSupplierdeliveryno) {
    this.rootView = rootView;
    this.fieldCratedate = fieldCratedate;
    this.fieldHousecode = fieldHousecode;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldReceiptDatePlan = fieldReceiptDatePlan;
    this.fieldSupplierdeliveryno = fieldSupplierdeliveryno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemInorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemInorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is kept separate so that the view
    // handed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.mall_item_inorder, parent, false);
    // A null parent with this flag true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemInorderBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.field_cratedate;
      TextView fieldCratedate = rootView.findViewById(id);
      if (fieldCratedate == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_receipt_date_plan;
      TextView fieldReceiptDatePlan = rootView.findViewById(id);
      if (fieldReceiptDatePlan == null) {
        break missingId;
      }

      id = R.id.field_supplierdeliveryno;
      TextView fieldSupplierdeliveryno = rootView.findViewById(id);
      if (fieldSupplierdeliveryno == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another class throws even after all six lookups succeeded.
      return new MallItemInorderBinding((LinearLayout) rootView, fieldCratedate, fieldHousecode,
          fieldOrderno, fieldQty, fieldReceiptDatePlan, fieldSupplierdeliveryno);
    }
    // Reached only after a break; builds the exception text from the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
