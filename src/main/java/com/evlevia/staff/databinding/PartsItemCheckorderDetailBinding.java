/*
 * Maps the parts_item_checkorder_detail layout onto six final TextView fields so that code filling
 * the layout never calls findViewById itself. inflate builds the view tree from XML, optionally
 * adds it to a parent, and passes the root to bind. bind requires field_containercode,
 * field_goodscode, field_packinfo, field_productcode, field_productname and field_qty to be
 * present, in that order. Only when all six are found does it call the private constructor.
 * Otherwise it throws a NullPointerException that carries the name of the first absent ID.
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

public final class PartsItemCheckorderDetailBinding implements ViewBinding {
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

  private PartsItemCheckorderDetailBinding(@NonNull LinearLayout rootView,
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
  public static PartsItemCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for creating the view with no parent and no attach. The root then has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemCheckorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params here. Attaching happens just below through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.parts_item_checkorder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemCheckorderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // findViewById searches the root and all its descendants. A view with a matching ID anywhere
    // under the root satisfies the check, and the first one found in the search is the one bound.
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

      // This return is reached only when every lookup above returned a view. The fields of the new
      // object are therefore never null. The cast throws ClassCastException if the root is some
      // other view type.
      return new PartsItemCheckorderDetailBinding((LinearLayout) rootView, fieldContainercode,
          fieldGoodscode, fieldPackinfo, fieldProductcode, fieldProductname, fieldQty);
    }
    // If field_packinfo were the first absent view, id would equal R.id.field_packinfo here, and
    // the message would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
