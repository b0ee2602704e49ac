/*
 * Binds the root LinearLayout and five TextViews of one row layout to final fields, so a list
 * adapter or screen can set their text directly. Both inflate methods inflate the layout and pass
 * the result to bind, and bind is also the entry point for a view inflated elsewhere. bind
 * searches for the five children by id, one after another, and builds the instance only if none is
 * missing. Otherwise it throws a NullPointerException with the name of the first id it could not
 * find.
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

public final class WmsItemServiceorderDetailBinding implements ViewBinding {
  /**
   * Kept as the same object given to bind and returned by getRoot.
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
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuname;

  /**
   * Private; bind is the only caller, and it calls only after all five children are found.
   */
  private WmsItemServiceorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldPackinfo, @NonNull TextView fieldQty,
      @NonNull TextView fieldSku, @NonNull TextView fieldSkuname) {
    this.rootView = rootView;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldQty = fieldQty;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemServiceorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemServiceorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation; attaching is left to addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wms_item_serviceorder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemServiceorderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each search sets id first, so whichever search fails leaves its own id behind; e.g. if
    // field_packinfo is absent, id holds field_packinfo when the block is left and the last three
    // searches are skipped.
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
      return new WmsItemServiceorderDetailBinding((LinearLayout) rootView, fieldGoodscode,
          fieldPackinfo, fieldQty, fieldSku, fieldSkuname);
    }
    // Converts the id left by the failed search into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
