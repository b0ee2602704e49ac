/*
 * Binds a parts_item_inorder_detail layout with a LinearLayout root to its six TextViews, which it
 * holds in final fields. Either inflate overload inflates the layout, attaches it if asked, and
 * passes the root to bind. bind checks each required id in order and either returns a binding in
 * which all six views are present or throws for the first absent id.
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

public final class PartsItemInorderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id field_containercodes; like the other five view fields, it is non-null
   * once bind has returned.
   */
  @NonNull
  public final TextView fieldContainercodes;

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

  private PartsItemInorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldContainercodes, @NonNull TextView fieldModel,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldContainercodes = fieldContainercodes;
    this.fieldModel = fieldModel;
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
  public static PartsItemInorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached; the caller later places getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemInorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root view; when asked,
    // the addView below attaches it instead.
    View root = inflater.inflate(R.layout.parts_item_inorder_detail, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemInorderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order of the constructor arguments. For example, with only
      // field_productname absent, the first four lookups succeed and the fifth breaks out, so the
      // exception names field_productname.
      id = R.id.field_containercodes;
      TextView fieldContainercodes = rootView.findViewById(id);
      if (fieldContainercodes == null) {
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

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException even
      // though every id was found.
      return new PartsItemInorderDetailBinding((LinearLayout) rootView, fieldContainercodes,
          fieldModel, fieldPackinfo, fieldProductcode, fieldProductname, fieldQty);
    }
    // The numeric id becomes its package:type/name resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
