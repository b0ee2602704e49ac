/*
 * Provides typed handles to the eight TextViews of the mall_item_transferorder_detail layout under
 * a LinearLayout root. inflate builds that tree, adds it to a parent only when asked, then calls
 * bind; bind can also be used on a tree that already exists. Each view is resolved by id in a
 * fixed sequence. The first absent one aborts with an exception naming it, and a complete set
 * becomes a new instance with final fields.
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

public final class MallItemTransferorderDetailBinding implements ViewBinding {
  /**
   * The bound root after a cast; getRoot returns this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldGuestcode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOutorderno;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  /**
   * Private, so a binding exists only when bind has already found every one of the eight views.
   */
  private MallItemTransferorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldGuestcode,
      @NonNull TextView fieldModel, @NonNull TextView fieldOutorderno,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldGuestcode = fieldGuestcode;
    this.fieldModel = fieldModel;
    this.fieldOutorderno = fieldOutorderno;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemTransferorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemTransferorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, because attaching would make it return the parent, and bind
    // would then search under the wrong view.
    View root = inflater.inflate(R.layout.mall_item_transferorder_detail, parent, false);
    if (attachToParent) {
      // Manual attach; parent must not be null when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemTransferorderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // fieldGoodscode is checked first and fieldQty last, so a root missing both field_outorderno
    // and field_qty yields a message for field_outorderno.
    missingId: {
      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_guestcode;
      TextView fieldGuestcode = rootView.findViewById(id);
      if (fieldGuestcode == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_outorderno;
      TextView fieldOutorderno = rootView.findViewById(id);
      if (fieldOutorderno == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new MallItemTransferorderDetailBinding((LinearLayout) rootView, fieldGoodscode,
          fieldGuestcode, fieldModel, fieldOutorderno, fieldPackinfo, fieldProductcode,
          fieldProductname, fieldQty);
    }
    // id still holds the value assigned just before the failed check, so this names exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
