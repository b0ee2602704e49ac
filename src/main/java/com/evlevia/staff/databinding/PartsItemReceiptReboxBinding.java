/*
 * Exposes the seven text views of the parts_item_receipt_rebox layout as final fields over a
 * LinearLayout root. Each inflate overload inflates that layout and calls bind. bind fills the
 * private constructor's arguments by ID lookup and refuses to build a binding when any view is
 * absent. Instances hold only these references and never change after construction.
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

public final class PartsItemReceiptReboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 商品编码
   */
  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  /**
   * 收货单号
   */
  @NonNull
  public final TextView fieldOrderno;

  /**
   * 产品编码
   */
  @NonNull
  public final TextView fieldProductcode;

  /**
   * 产品名称
   */
  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  /**
   * 单位箱量
   */
  @NonNull
  public final TextView fieldQtyinuint;

  /**
   * Seven views plus the root; bind passes them in this order, matching the fields one-to-one.
   */
  private PartsItemReceiptReboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldModel,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty,
      @NonNull TextView fieldQtyinuint) {
    this.rootView = rootView;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldOrderno = fieldOrderno;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyinuint = fieldQtyinuint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemReceiptReboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemReceiptReboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into the parent without attaching gives the root parent-appropriate layout
    // parameters. The explicit addView below then attaches only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.parts_item_receipt_rebox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemReceiptReboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A single id is overwritten before each of the seven lookups, so after a break it names the
    // first missing view. With field_orderno absent, for instance, field_goodscode and field_model
    // resolve, the third check breaks, and id is R.id.field_orderno.
    missingId: {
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

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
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

      id = R.id.field_qtyinuint;
      TextView fieldQtyinuint = rootView.findViewById(id);
      if (fieldQtyinuint == null) {
        break missingId;
      }

      return new PartsItemReceiptReboxBinding((LinearLayout) rootView, fieldGoodscode, fieldModel,
          fieldOrderno, fieldProductcode, fieldProductname, fieldQty, fieldQtyinuint);
    }
    // getResourceName renders that id as package:id/entry text, so in the example the message is
    // Missing required view with ID: followed by a name ending in id/field_orderno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
