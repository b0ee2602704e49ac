/*
 * Holds one inflated parts_item_receipt_rebox_detail view tree together with direct references to
 * its eight TextViews, so callers can fill them without looking them up again. Either inflate
 * overload builds the tree and may add it to a parent, then passes it to bind, which finds each
 * view by id and hands them all to the private constructor. bind can also be called alone on a
 * tree that already exists. If any view is absent, binding stops with a NullPointerException that
 * names its id, so every instance carries all eight references.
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

public final class PartsItemReceiptReboxDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its type is LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBoxtype;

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

  @NonNull
  public final TextView fieldQtydelivery;

  @NonNull
  public final TextView fieldTotalQtyscan;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument for null.
   */
  private PartsItemReceiptReboxDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBoxtype, @NonNull TextView fieldModel,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull TextView fieldQty, @NonNull TextView fieldQtyInUnit,
      @NonNull TextView fieldQtydelivery, @NonNull TextView fieldTotalQtyscan) {
    this.rootView = rootView;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyInUnit = fieldQtyInUnit;
    this.fieldQtydelivery = fieldQtydelivery;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemReceiptReboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes take effect only once the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemReceiptReboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams type can be used, but attaching is always false
    // here. Inflating with attach set to true would return the parent instead of the inflated
    // root, which bind needs.
    View root = inflater.inflate(R.layout.parts_item_receipt_rebox_detail, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true. A null parent then throws
      // NullPointerException, so that flag needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemReceiptReboxDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first view not
    // found, and the later ids are never checked. For example, if field_boxtype is present but
    // field_model is not, id ends as R.id.field_model and the six lookups after it are skipped.
    missingId: {
      id = R.id.field_boxtype;
      TextView fieldBoxtype = rootView.findViewById(id);
      if (fieldBoxtype == null) {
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

      id = R.id.field_qtydelivery;
      TextView fieldQtydelivery = rootView.findViewById(id);
      if (fieldQtydelivery == null) {
        break missingId;
      }

      id = R.id.field_total_qtyscan;
      TextView fieldTotalQtyscan = rootView.findViewById(id);
      if (fieldTotalQtyscan == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all eight
      // views were found.
      return new PartsItemReceiptReboxDetailBinding((LinearLayout) rootView, fieldBoxtype,
          fieldModel, fieldProductcode, fieldProductname, fieldQty, fieldQtyInUnit, fieldQtydelivery,
          fieldTotalQtyscan);
    }
    // This is reached only through a break. getResourceName throws Resources.NotFoundException if
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
