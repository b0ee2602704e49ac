/*
 * Binds the w_item_scraporder_product layout, a LinearLayout with five TextViews, to public
 * fields. Inflation goes through bind. bind finds each view by id in order and builds the binding
 * only when all five exist, otherwise throwing with the first missing id. The fields stay fixed to
 * that one row.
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

public final class WItemScraporderProductBinding implements ViewBinding {
  /**
   * The bound root. bind casts it to LinearLayout, so the layout must use that as its top element.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Only bind constructs this, after it has found all five views.
   */
  private WItemScraporderProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldModel, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull TextView fieldQty) {
    this.rootView = rootView;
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
  public static WItemScraporderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params wait until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemScraporderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only provides layout params. The addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.w_item_scraporder_product, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemScraporderProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If field_model is found but field_packinfo is not, id remains R.id.field_packinfo when the
      // block ends. Only that first missing view is named.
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

      // Shared id across the row layouts. Lookup is scoped to this root, so only this row's view
      // matches.
      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // Reached once all five lookups have returned views.
      return new WItemScraporderProductBinding((LinearLayout) rootView, fieldModel, fieldPackinfo,
          fieldProductcode, fieldProductname, fieldQty);
    }
    // Turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
