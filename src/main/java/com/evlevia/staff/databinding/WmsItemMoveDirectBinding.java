/*
 * Gives typed access to the views of the wms_item_move_direct layout. The root is a LinearLayout,
 * and it must contain eleven TextViews and two nested LinearLayouts. The inflate overloads create
 * the tree from that layout and hand its root to bind. bind checks the thirteen ids in a fixed
 * order: it either builds a binding whose fields are all non-null or throws NullPointerException
 * naming the first id that was absent. Because the constructor is private, bind is the only way an
 * instance is created.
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

public final class WmsItemMoveDirectBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the view passed to bind, after the LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldFcontainercode;

  @NonNull
  public final TextView fieldFigure;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldQrcode;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuname;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSupplierqrcode;

  /**
   * Typed as LinearLayout rather than TextView, so the view with id layout_unique must be a
   * LinearLayout or one of its subclasses. The same holds for layoutUniqueNo below.
   */
  @NonNull
  public final LinearLayout layoutUnique;

  @NonNull
  public final LinearLayout layoutUniqueNo;

  /**
   * Every argument has already passed a null check in bind, the only caller.
   */
  private WmsItemMoveDirectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldFcontainercode, @NonNull TextView fieldFigure,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldModel,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldQrcode, @NonNull TextView fieldQty,
      @NonNull TextView fieldSku, @NonNull TextView fieldSkuname, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldSupplierqrcode, @NonNull LinearLayout layoutUnique,
      @NonNull LinearLayout layoutUniqueNo) {
    this.rootView = rootView;
    this.fieldFcontainercode = fieldFcontainercode;
    this.fieldFigure = fieldFigure;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldQrcode = fieldQrcode;
    this.fieldQty = fieldQty;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
    this.fieldSpecs = fieldSpecs;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
    this.layoutUnique = layoutUnique;
    this.layoutUniqueNo = layoutUniqueNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. The root is then laid out with the default
   * parameters of whatever container later receives it.
   */
  @NonNull
  public static WmsItemMoveDirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent but always false, so it only uses the parent to derive the root's
   * layout parameters. Attaching happens through addView when attachToParent is true, and then a
   * null parent throws NullPointerException there.
   */
  @NonNull
  public static WmsItemMoveDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_item_move_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById on rootView, which also searches nested children. A lookup that
   * finds nothing leads to the exception below. A lookup that finds a view of the wrong type
   * throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static WmsItemMoveDirectBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.field_fcontainercode;
      TextView fieldFcontainercode = rootView.findViewById(id);
      if (fieldFcontainercode == null) {
        break missingId;
      }

      id = R.id.field_figure;
      TextView fieldFigure = rootView.findViewById(id);
      if (fieldFigure == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_qrcode;
      TextView fieldQrcode = rootView.findViewById(id);
      if (fieldQrcode == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_sku;
      TextView fieldSku = rootView.findViewById(id);
      if (fieldSku == null) {
        break missingId;
      }

      id = R.id.field_skuname;
      TextView fieldSkuname = rootView.findViewById(id);
      if (fieldSkuname == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      id = R.id.field_supplierqrcode;
      TextView fieldSupplierqrcode = rootView.findViewById(id);
      if (fieldSupplierqrcode == null) {
        break missingId;
      }

      // findViewById returns whatever type the variable declares. If layout_unique exists but is
      // not a LinearLayout, this line throws ClassCastException rather than taking the
      // missing-view path.
      id = R.id.layout_unique;
      LinearLayout layoutUnique = rootView.findViewById(id);
      if (layoutUnique == null) {
        break missingId;
      }

      id = R.id.layout_unique_no;
      LinearLayout layoutUniqueNo = rootView.findViewById(id);
      if (layoutUniqueNo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast fails with ClassCastException
      // if the root passed in is not a LinearLayout.
      return new WmsItemMoveDirectBinding((LinearLayout) rootView, fieldFcontainercode, fieldFigure,
          fieldGoodscode, fieldModel, fieldPackinfo, fieldQrcode, fieldQty, fieldSku, fieldSkuname,
          fieldSpecs, fieldSupplierqrcode, layoutUnique, layoutUniqueNo);
    }
    // Example: with every TextView present but layout_unique_no absent, id ends as
    // R.id.layout_unique_no, and the message ends with that resource's full name. When several
    // views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
