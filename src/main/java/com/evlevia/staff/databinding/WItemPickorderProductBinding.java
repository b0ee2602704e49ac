/*
 * Binds the w_item_pickorder_product row layout: a LinearLayout root and eight TextViews, among
 * them field_repack, are found once and kept in final fields. The inflate overloads create the
 * view and pass it to bind, which walks the ids in a fixed order, breaking out at the first absent
 * one. If nothing is absent, bind builds the instance; otherwise it throws with that id's resource
 * name. Fields are assigned only in the private constructor and never change afterward.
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

public final class WItemPickorderProductBinding implements ViewBinding {
  /**
   * Kept for getRoot; it is the view passed into bind, cast only once all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldRepack;

  private WItemPickorderProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldModel, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull TextView fieldQty, @NonNull TextView fieldRepack) {
    this.rootView = rootView;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldRepack = fieldRepack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemPickorderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so layout params from the row's root element are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemPickorderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater on every path; attachment, when asked for, is done by the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.w_item_pickorder_product, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemPickorderProductBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before testing the result, so after a break id names the view that
    // failed: with the first four found and field_productcode absent, the message names
    // field_productcode, whatever follows it.
    missingId: {
      id = R.id.field_containercode;
      // The cast to TextView throws ClassCastException if a different view type carries this id.
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = (TextView) rootView.findViewById(id);
      if (fieldModel == null) {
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

      id = R.id.field_repack;
      TextView fieldRepack = (TextView) rootView.findViewById(id);
      if (fieldRepack == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; a non-LinearLayout root still fails at this
      // cast.
      return new WItemPickorderProductBinding((LinearLayout) rootView, fieldContainercode,
          fieldGoodscode, fieldModel, fieldPackinfo, fieldProductcode, fieldProductname, fieldQty,
          fieldRepack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException text ends with the resource name, for example
    // "com.evlevia.staff:id/field_repack".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
