/*
 * Binds the tp_item_shipping layout, a LinearLayout holding ten TextViews. The inflate overloads
 * inflate the layout and delegate to bind, which is also usable on a view inflated elsewhere. bind
 * walks the ten IDs in a fixed order, keeping the current one in a single local. It builds the
 * binding only when every view is found, and otherwise throws naming the view that stopped the
 * walk. Callers then write text through the public fields without further lookups.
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

public final class TpItemShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCreateby;

  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldPicklineid;

  @NonNull
  public final TextView fieldPicklinename;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldReceiverompany;

  @NonNull
  public final TextView fieldReceiverompanycode;

  @NonNull
  public final TextView fieldSendtime;

  @NonNull
  public final TextView fieldShippingid;

  private TpItemShippingBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCreateby,
      @NonNull TextView fieldCreatedate, @NonNull TextView fieldFdest,
      @NonNull TextView fieldPicklineid, @NonNull TextView fieldPicklinename,
      @NonNull TextView fieldQty, @NonNull TextView fieldReceiverompany,
      @NonNull TextView fieldReceiverompanycode, @NonNull TextView fieldSendtime,
      @NonNull TextView fieldShippingid) {
    // Every field is final and set once here; the binding keeps these references for as long as it
    // lives and never looks them up again.
    this.rootView = rootView;
    this.fieldCreateby = fieldCreateby;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldFdest = fieldFdest;
    this.fieldPicklineid = fieldPicklineid;
    this.fieldPicklinename = fieldPicklinename;
    this.fieldQty = fieldQty;
    this.fieldReceiverompany = fieldReceiverompany;
    this.fieldReceiverompanycode = fieldReceiverompanycode;
    this.fieldSendtime = fieldSendtime;
    this.fieldShippingid = fieldShippingid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpItemShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no LayoutParams to build for the root, so the root's
    // layout_ attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpItemShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root for bind, and
    // attaching is done below only when asked. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.tp_item_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpItemShippingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run createby, createdate, fdest, picklineid, picklinename, qty, receiverompany,
    // receiverompanycode, sendtime, shippingid. id is assigned before each search, so a break
    // leaves it on the view that failed. With a layout lacking only field_picklineid, three
    // lookups succeed and the fourth breaks.
    missingId: {
      id = R.id.field_createby;
      // findViewById searches every descendant, so a view with this ID nested in an inner
      // container still counts.
      TextView fieldCreateby = rootView.findViewById(id);
      if (fieldCreateby == null) {
        break missingId;
      }

      id = R.id.field_createdate;
      TextView fieldCreatedate = rootView.findViewById(id);
      if (fieldCreatedate == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_picklineid;
      TextView fieldPicklineid = rootView.findViewById(id);
      if (fieldPicklineid == null) {
        break missingId;
      }

      id = R.id.field_picklinename;
      TextView fieldPicklinename = rootView.findViewById(id);
      if (fieldPicklinename == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // The IDs field_receiverompany and field_receiverompanycode are used as spelled here and
      // must match the layout exactly.
      id = R.id.field_receiverompany;
      TextView fieldReceiverompany = rootView.findViewById(id);
      if (fieldReceiverompany == null) {
        break missingId;
      }

      id = R.id.field_receiverompanycode;
      TextView fieldReceiverompanycode = rootView.findViewById(id);
      if (fieldReceiverompanycode == null) {
        break missingId;
      }

      id = R.id.field_sendtime;
      TextView fieldSendtime = rootView.findViewById(id);
      if (fieldSendtime == null) {
        break missingId;
      }

      id = R.id.field_shippingid;
      TextView fieldShippingid = rootView.findViewById(id);
      if (fieldShippingid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even with all
      // ten children present.
      return new TpItemShippingBinding((LinearLayout) rootView, fieldCreateby, fieldCreatedate,
          fieldFdest, fieldPicklineid, fieldPicklinename, fieldQty, fieldReceiverompany,
          fieldReceiverompanycode, fieldSendtime, fieldShippingid);
    }
    // Resolves the ID to its full name, for example "Missing required view with ID:
    // com.evlevia.staff:id/field_qty". Views after the first missing one are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the name, rather than a null return, stops a partly filled
    // binding from ever being built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
