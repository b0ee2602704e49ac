/*
 * Binds the root LinearLayout and seven TextViews of one row layout to NonNull final fields, so
 * callers can set each value without searching the tree. Either inflate method creates the view
 * tree and passes it to bind, and bind can also be called directly with a view inflated elsewhere.
 * bind searches for the seven children by id in a fixed order and builds the instance only when
 * all of them are present. The first absent child ends the search, and its resource name is placed
 * in a NullPointerException.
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

public final class WmsItemTransferorderInDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private; reached only from bind once all seven children have been found, which keeps every
   * field non-null.
   */
  private WmsItemTransferorderInDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldPackinfo, @NonNull TextView fieldQty,
      @NonNull TextView fieldQtyIn, @NonNull TextView fieldQtyOut, @NonNull TextView fieldSku,
      @NonNull TextView fieldSkuname) {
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

  @NonNull
  public static WmsItemTransferorderInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left detached for
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemTransferorderInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the root the parent's layout
    // params in both cases; a null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.wms_item_transferorder_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemTransferorderInDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Because each step sets id before searching, the reported id is always the earliest one
    // missing; e.g. if field_qty_in and field_qty_out are both absent, the fourth search fails and
    // field_qty_in is named.
    missingId: {
      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = (TextView) rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_in;
      TextView fieldQtyIn = (TextView) rootView.findViewById(id);
      if (fieldQtyIn == null) {
        break missingId;
      }

      id = R.id.field_qty_out;
      TextView fieldQtyOut = (TextView) rootView.findViewById(id);
      if (fieldQtyOut == null) {
        break missingId;
      }

      id = R.id.field_sku;
      TextView fieldSku = (TextView) rootView.findViewById(id);
      if (fieldSku == null) {
        break missingId;
      }

      id = R.id.field_skuname;
      TextView fieldSkuname = (TextView) rootView.findViewById(id);
      if (fieldSkuname == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new WmsItemTransferorderInDetailBinding((LinearLayout) rootView, fieldGoodscode,
          fieldPackinfo, fieldQty, fieldQtyIn, fieldQtyOut, fieldSku, fieldSkuname);
    }
    // getResourceName turns the id left by the failed search into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
