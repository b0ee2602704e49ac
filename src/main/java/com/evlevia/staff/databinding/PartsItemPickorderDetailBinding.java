/*
 * Holds final references to the eight text views in the parts_item_pickorder_detail layout, so
 * callers can set their text without looking each one up again. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind finds every view by ID and hands them
 * to the private constructor. Calling bind on its own wraps a tree that is already inflated.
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

public final class PartsItemPickorderDetailBinding implements ViewBinding {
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

  private PartsItemPickorderDetailBinding(@NonNull LinearLayout rootView,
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
  public static PartsItemPickorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemPickorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when asked, so the parent only supplies layout parameters
    // and the returned view is the layout's own root. Attaching is done below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.parts_item_pickorder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemPickorderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, if field_goodscode and field_guestcode are found but field_model
    // is not, the block exits at the third check with id equal to R.id.field_model.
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

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new PartsItemPickorderDetailBinding((LinearLayout) rootView, fieldGoodscode,
          fieldGuestcode, fieldModel, fieldOutorderno, fieldPackinfo, fieldProductcode,
          fieldProductname, fieldQty);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so in the
    // example above the message ends with id/field_model.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
