/*
 * Gives typed access to the six TextViews in the R.layout.wh_item_product_barcode_history layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, the only path to the private
 * constructor, which checks all six ids before anything is built. The resulting object holds no
 * data of its own and only points into the view tree, so text set through a field shows up in that
 * tree.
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
 * All views are resolved up front in bind, so later reads of these fields never search the tree.
 */
public final class WhItemProductBarcodeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldContainercode;

  /**
   * Resolved from id field_op_type; like every field here, it is never null after bind.
   */
  @NonNull
  public final TextView fieldOpType;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldScantime;

  @NonNull
  public final TextView fieldScanuser;

  private WhItemProductBarcodeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldOpType,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldQty, @NonNull TextView fieldScantime,
      @NonNull TextView fieldScanuser) {
    this.rootView = rootView;
    this.fieldContainercode = fieldContainercode;
    this.fieldOpType = fieldOpType;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldScantime = fieldScantime;
    this.fieldScanuser = fieldScanuser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same instance that was given to bind.
    return rootView;
  }

  @NonNull
  public static WhItemProductBarcodeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemProductBarcodeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards gives one code path for both
    // values of attachToParent, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.wh_item_product_barcode_history, parent, false);
    if (attachToParent) {
      // parent is only touched when attachToParent is true, so a null parent is allowed only with
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemProductBarcodeHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks stop at the first id that findViewById cannot find under rootView, including rootView
    // itself, and id is left set to that id for the error below.
    missingId: {
      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_op_type;
      TextView fieldOpType = rootView.findViewById(id);
      if (fieldOpType == null) {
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

      id = R.id.field_scantime;
      TextView fieldScantime = rootView.findViewById(id);
      if (fieldScantime == null) {
        break missingId;
      }

      id = R.id.field_scanuser;
      TextView fieldScanuser = rootView.findViewById(id);
      if (fieldScanuser == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is some other kind of view.
      return new WhItemProductBarcodeHistoryBinding((LinearLayout) rootView, fieldContainercode,
          fieldOpType, fieldOrderno, fieldQty, fieldScantime, fieldScanuser);
    }
    // Builds a readable message from the failing id instead of its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
