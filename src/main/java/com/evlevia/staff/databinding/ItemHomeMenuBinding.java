/*
 * Wraps a menu item view inflated from item_home_menu: a LinearLayout root holding one ImageView
 * and three TextViews, exposed as final fields. Both inflate overloads end in bind, which finds
 * each child by id and throws a NullPointerException naming the first one absent. The private
 * constructor keeps bind as the only way to get an instance, so each field is non-null once built.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class ItemHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-TextView child; bind assigns the result of findViewById to an ImageView variable,
   * so a view with this id that is not an ImageView fails with a ClassCastException.
   */
  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView txtItemClass;

  @NonNull
  public final TextView txtItemCode;

  @NonNull
  public final TextView txtItemText;

  private ItemHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem,
      @NonNull TextView txtItemClass, @NonNull TextView txtItemCode,
      @NonNull TextView txtItemText) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.txtItemClass = txtItemClass;
    this.txtItemCode = txtItemCode;
    this.txtItemText = txtItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches; the parent, if given, only provides
    // layout params, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it holds the id that was not found, checked
    // in the order img_item, txt_item_class, txt_item_code, txt_item_text.
    missingId: {
      id = R.id.img_item;
      ImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.txt_item_class;
      TextView txtItemClass = rootView.findViewById(id);
      if (txtItemClass == null) {
        break missingId;
      }

      id = R.id.txt_item_code;
      TextView txtItemCode = rootView.findViewById(id);
      if (txtItemCode == null) {
        break missingId;
      }

      id = R.id.txt_item_text;
      TextView txtItemText = rootView.findViewById(id);
      if (txtItemText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemHomeMenuBinding((LinearLayout) rootView, imgItem, txtItemClass, txtItemCode,
          txtItemText);
    }
    // Resolves the failing id to its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
