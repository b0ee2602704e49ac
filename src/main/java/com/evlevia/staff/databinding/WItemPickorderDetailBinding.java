/*
 * Looks up the eight TextViews of a w_item_pickorder_detail row under its LinearLayout root and
 * keeps them, with the root, in final fields. Inflation runs through the three-argument inflate,
 * which hands the inflated root to bind; bind is also usable on a view inflated elsewhere. bind
 * checks the children one by one and stops at the first one absent, throwing instead of returning
 * a partial binding. The private constructor is reached only from bind, so every instance has all
 * nine views set.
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

public final class WItemPickorderDetailBinding implements ViewBinding {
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
   * Private, so bind is the sole way to get an instance and each field is non-null by the time one
   * exists.
   */
  private WItemPickorderDetailBinding(@NonNull LinearLayout rootView,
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
    // Returns the stored LinearLayout, a narrower type than the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static WItemPickorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without a parent to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemPickorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; passing parent here only supplies layout params, and
    // attachment happens in the branch below.
    View root = inflater.inflate(R.layout.w_item_pickorder_detail, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemPickorderDetailBinding bind(@NonNull View rootView) {
    int id;
    // The order of these eight lookups decides which id is reported when several are absent: if
    // field_model and field_qty are both missing, the break at field_model comes first, so id
    // holds R.id.field_model.
    missingId: {
      id = R.id.field_goodscode;
      // The cast assumes the view with this id is a TextView; any other type raises
      // ClassCastException here rather than the missing-view error.
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_guestcode;
      TextView fieldGuestcode = (TextView) rootView.findViewById(id);
      if (fieldGuestcode == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = (TextView) rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_outorderno;
      TextView fieldOutorderno = (TextView) rootView.findViewById(id);
      if (fieldOutorderno == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = (TextView) rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = (TextView) rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = (TextView) rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // All eight children exist at this point; the root must also be a LinearLayout or the cast
      // throws.
      return new WItemPickorderDetailBinding((LinearLayout) rootView, fieldGoodscode, fieldGuestcode,
          fieldModel, fieldOutorderno, fieldPackinfo, fieldProductcode, fieldProductname, fieldQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name, such as "com.evlevia.staff:id/field_model", so the absent
    // view can be traced without decoding an integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
