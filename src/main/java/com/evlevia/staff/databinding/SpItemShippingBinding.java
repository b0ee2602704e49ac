/*
 * Holds typed references to the views of the sp_item_shipping layout. A caller inflates it through
 * inflate, or binds an existing row view with bind. Every path ends in bind, which looks up each
 * required view by ID in a fixed order and either builds the immutable binding or throws for the
 * first ID it cannot find.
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

/**
 * Instances exist only through bind, so all ten view fields are non-null and belong to the same
 * root view.
 */
public final class SpItemShippingBinding implements ViewBinding {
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
   * Here the quantity is a plain TextView, unlike the AmountView of the same name in
   * SpActivityShippingScanBinding.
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
   * Stores the references exactly as bind passes them and checks nothing. The parameter order must
   * match the call in bind, since every parameter after the root is a TextView and a swap would
   * still compile.
   */
  private SpItemShippingBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCarnumber,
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
  public static SpItemShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater is always told not to
   * attach, so bind receives the row's own root rather than the parent.
   */
  @NonNull
  public static SpItemShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sp_item_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpItemShippingBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break it names the view that was missing.
    int id;
    // Lookups run in this order and stop at the first null, so only the earliest missing view is
    // reported.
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even after every lookup has succeeded.
      return new SpItemShippingBinding((LinearLayout) rootView, fieldCarnumber, fieldDrivername,
          fieldDriverphone, fieldFdep, fieldFdest, fieldQty, fieldSendtime, fieldShippingid,
          fieldState, fieldTransport);
    }
    // The message carries the full resource name, such as com.evlevia.staff:id/field_sendtime,
    // rather than the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
