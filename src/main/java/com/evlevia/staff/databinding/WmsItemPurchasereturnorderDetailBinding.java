/*
 * Binds the seven text views of the wms_item_purchasereturnorder_detail layout to typed fields.
 * Callers either inflate the layout through one of the inflate methods or pass an existing root to
 * bind; both routes end in bind. bind finds every view under the root and hands them to the
 * private constructor. Only bind constructs instances, so each one holds non-null views, and a
 * root lacking any required id produces a NullPointerException naming the first missing id.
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

public final class WmsItemPurchasereturnorderDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed as LinearLayout because bind casts its argument to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this one is final and filled only from bind's lookups, so
   * it is never null on a constructed instance.
   */
  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtyIn;

  @NonNull
  public final TextView fieldQtyOut;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuname;

  private WmsItemPurchasereturnorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldQty, @NonNull TextView fieldQtyIn, @NonNull TextView fieldQtyOut,
      @NonNull TextView fieldSku, @NonNull TextView fieldSkuname) {
    this.rootView = rootView;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldQty = fieldQty;
    this.fieldQtyIn = fieldQtyIn;
    this.fieldQtyOut = fieldQtyOut;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve against
   * and are not applied.
   */
  @NonNull
  public static WmsItemPurchasereturnorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build fitting layout params while still inflating unattached.
   * addView then attaches the root only when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static WmsItemPurchasereturnorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_item_purchasereturnorder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A lookup that returns null breaks out with id set to that view's id. For example, a missing
   * field_qty_in stops the scan after goodscode, packinfo and qty, so field_qty_out, field_sku and
   * field_skuname are never checked.
   */
  @NonNull
  public static WmsItemPurchasereturnorderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_in;
      TextView fieldQtyIn = rootView.findViewById(id);
      if (fieldQtyIn == null) {
        break missingId;
      }

      id = R.id.field_qty_out;
      TextView fieldQtyOut = rootView.findViewById(id);
      if (fieldQtyOut == null) {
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

      // Reached only when all seven lookups succeed; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new WmsItemPurchasereturnorderDetailBinding((LinearLayout) rootView, fieldGoodscode,
          fieldPackinfo, fieldQty, fieldQtyIn, fieldQtyOut, fieldSku, fieldSkuname);
    }
    // getResourceName turns the missing int id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
