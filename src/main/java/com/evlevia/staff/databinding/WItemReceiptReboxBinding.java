/*
 * Collects the seven TextViews of a w_item_receipt_rebox row and its LinearLayout root into final
 * fields, found once rather than on each use. Both inflate forms create the row and pass its root
 * to bind, and bind is the only place the private constructor is called. bind goes through the ids
 * in order and throws at the first absent one, so a binding exists only when the layout has all
 * seven views.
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

public final class WItemReceiptReboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtyinuint;

  /**
   * Private, so every instance comes from bind and has all eight references set.
   */
  private WItemReceiptReboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldModel,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty,
      @NonNull TextView fieldQtyinuint) {
    this.rootView = rootView;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldOrderno = fieldOrderno;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyinuint = fieldQtyinuint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemReceiptReboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row detached and its root layout attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemReceiptReboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so bind receives the row's root; the optional
    // attachment is done just below.
    View root = inflater.inflate(R.layout.w_item_receipt_rebox, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemReceiptReboxBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it is the first absent view in this
    // order: with field_goodscode and field_model found but field_orderno missing, id is
    // R.id.field_orderno.
    missingId: {
      id = R.id.field_goodscode;
      // If the view carrying this id is not a TextView, the cast throws ClassCastException
      // instead.
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = (TextView) rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = (TextView) rootView.findViewById(id);
      if (fieldOrderno == null) {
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

      id = R.id.field_qtyinuint;
      TextView fieldQtyinuint = (TextView) rootView.findViewById(id);
      if (fieldQtyinuint == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout makes this
      // cast throw.
      return new WItemReceiptReboxBinding((LinearLayout) rootView, fieldGoodscode, fieldModel,
          fieldOrderno, fieldProductcode, fieldProductname, fieldQty, fieldQtyinuint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name of the first absent view, for example
    // "com.evlevia.staff:id/field_orderno".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
