/*
 * Binds the mv_item_shipping layout, whose ten TextViews under a LinearLayout root are looked up
 * by bind and stored in final fields. Both inflate overloads inflate the layout without attaching
 * it through the inflater, optionally add it to a parent, and then call bind. bind throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class MvItemShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCarnumber;

  @NonNull
  public final TextView fieldDrivername;

  @NonNull
  public final TextView fieldDriverphone;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldFdest;

  /**
   * fieldQty here is a plain TextView, not an AmountView as in MvActivityShippingScanBinding, so
   * the two same-named fields cannot be used the same way.
   */
  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSendtime;

  @NonNull
  public final TextView fieldShippingid;

  @NonNull
  public final TextView fieldState;

  @NonNull
  public final TextView fieldTransport;

  /**
   * Stores the ten views as given. It is private, so only bind calls it, after its null checks.
   */
  private MvItemShippingBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCarnumber,
      @NonNull TextView fieldDrivername, @NonNull TextView fieldDriverphone,
      @NonNull TextView fieldFdep, @NonNull TextView fieldFdest, @NonNull TextView fieldQty,
      @NonNull TextView fieldSendtime, @NonNull TextView fieldShippingid,
      @NonNull TextView fieldState, @NonNull TextView fieldTransport) {
    this.rootView = rootView;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldDrivername = fieldDrivername;
    this.fieldDriverphone = fieldDriverphone;
    this.fieldFdep = fieldFdep;
    this.fieldFdest = fieldFdest;
    this.fieldQty = fieldQty;
    this.fieldSendtime = fieldSendtime;
    this.fieldShippingid = fieldShippingid;
    this.fieldState = fieldState;
    this.fieldTransport = fieldTransport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvItemShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvItemShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root. A non-null parent still decides
    // the LayoutParams the root is created with.
    View root = inflater.inflate(R.layout.mv_item_shipping, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvItemShippingBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported below.
    int id;
    // If any of the ten lookups returns null, the break jumps past the return with id still set to
    // that lookup's ID.
    missingId: {
      id = R.id.field_carnumber;
      TextView fieldCarnumber = rootView.findViewById(id);
      if (fieldCarnumber == null) {
        break missingId;
      }

      id = R.id.field_drivername;
      TextView fieldDrivername = rootView.findViewById(id);
      if (fieldDrivername == null) {
        break missingId;
      }

      id = R.id.field_driverphone;
      TextView fieldDriverphone = rootView.findViewById(id);
      if (fieldDriverphone == null) {
        break missingId;
      }

      id = R.id.field_fdep;
      TextView fieldFdep = rootView.findViewById(id);
      if (fieldFdep == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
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

      id = R.id.field_state;
      TextView fieldState = rootView.findViewById(id);
      if (fieldState == null) {
        break missingId;
      }

      id = R.id.field_transport;
      TextView fieldTransport = rootView.findViewById(id);
      if (fieldTransport == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when every ID
      // was found.
      return new MvItemShippingBinding((LinearLayout) rootView, fieldCarnumber, fieldDrivername,
          fieldDriverphone, fieldFdep, fieldFdest, fieldQty, fieldSendtime, fieldShippingid,
          fieldState, fieldTransport);
    }
    // Example message: "Missing required view with ID: com.evlevia.staff:id/field_state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
