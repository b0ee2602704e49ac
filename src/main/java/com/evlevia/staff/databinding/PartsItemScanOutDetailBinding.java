/*
 * Keeps references to the seven TextViews of a parts_item_scan_out_detail view tree, so a caller
 * can set texts directly. inflate creates the tree, may attach it to a parent, and then calls
 * bind. bind checks the ids one by one in a fixed order and creates the instance only when all
 * seven views are found. A missing view ends binding with a NullPointerException naming its
 * resource id.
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

public final class PartsItemScanOutDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because of the cast in bind, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtyInUnit;

  /**
   * Private, so bind is the only caller, and each argument has already been checked for null
   * there.
   */
  private PartsItemScanOutDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBoxtype, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldModel, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty,
      @NonNull TextView fieldQtyInUnit) {
    this.rootView = rootView;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldContainercode = fieldContainercode;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyInUnit = fieldQtyInUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemScanOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemScanOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the detail root and not the parent. bind depends on that
    // to find its views and cast the root.
    View root = inflater.inflate(R.layout.parts_item_scan_out_detail, parent, false);
    if (attachToParent) {
      // Attaching happens only here. attachToParent set to true with a null parent fails at this
      // call with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemScanOutDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the first absent view. For
    // example, a layout without field_containercode leaves id as R.id.field_containercode, and
    // field_model onward are never looked up.
    missingId: {
      id = R.id.field_boxtype;
      TextView fieldBoxtype = rootView.findViewById(id);
      if (fieldBoxtype == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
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

      id = R.id.field_qty_in_unit;
      TextView fieldQtyInUnit = rootView.findViewById(id);
      if (fieldQtyInUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all seven views
      // exist.
      return new PartsItemScanOutDetailBinding((LinearLayout) rootView, fieldBoxtype,
          fieldContainercode, fieldModel, fieldProductcode, fieldProductname, fieldQty,
          fieldQtyInUnit);
    }
    // This is reached only through a break. getResourceName throws Resources.NotFoundException if
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
