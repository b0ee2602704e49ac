/*
 * Ties a parts_item_scraporder_detail view tree to six TextView fields, so a caller can write
 * values without repeated lookups. inflate creates the tree from the layout resource, optionally
 * adds it to a parent, and calls bind. bind looks up each view by id in a fixed order and returns
 * an instance only when none is missing. The first absent id stops binding with a
 * NullPointerException that carries its name.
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

public final class PartsItemScraporderDetailBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the bound tree. getRoot returns it, and the six fields are
   * looked up within it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  /**
   * Private, so only bind constructs instances, and it passes only views it has checked for null.
   */
  private PartsItemScraporderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodscode = fieldGoodscode;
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
  public static PartsItemScraporderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemScraporderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns this layout's root, which bind
    // searches and casts.
    View root = inflater.inflate(R.layout.parts_item_scraporder_detail, parent, false);
    if (attachToParent) {
      // This runs only with attachToParent set to true, and then the parent must be non-null or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemScraporderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves the first missing id in it. For example,
    // if field_containercode and field_goodscode exist but field_packinfo does not, id is
    // R.id.field_packinfo and the last three lookups are skipped.
    missingId: {
      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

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

      // Throws ClassCastException when the root is not a LinearLayout, even after all six lookups
      // succeed.
      return new PartsItemScraporderDetailBinding((LinearLayout) rootView, fieldContainercode,
          fieldGoodscode, fieldPackinfo, fieldProductcode, fieldProductname, fieldQty);
    }
    // getResourceName yields "package:type/entry", for example "com.evlevia.staff:id/field_packinfo"
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix is joined to the resource name, and the exception goes to whoever called
    // bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
