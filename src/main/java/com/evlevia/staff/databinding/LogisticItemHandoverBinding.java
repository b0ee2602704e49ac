/*
 * Wraps the logistic_item_handover layout, a LinearLayout with ten TextViews, in an object
 * exposing each TextView as a final field. The inflate overloads build the view tree and delegate
 * to bind, which can also be called directly on a root inflated elsewhere. bind looks up the ten
 * IDs in declaration order, stops at the first one findViewById cannot find, and turns that ID
 * into a resource name for the NullPointerException message. The constructor runs only when every
 * lookup succeeded, so no field of a returned binding is null.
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

public final class LogisticItemHandoverBinding implements ViewBinding {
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

  /**
   * Private so instances come only from bind, after every view has been checked non-null.
   */
  private LogisticItemHandoverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCreateby, @NonNull TextView fieldCreatedate,
      @NonNull TextView fieldFdest, @NonNull TextView fieldPicklineid,
      @NonNull TextView fieldPicklinename, @NonNull TextView fieldQty,
      @NonNull TextView fieldReceiverompany, @NonNull TextView fieldReceiverompanycode,
      @NonNull TextView fieldSendtime, @NonNull TextView fieldShippingid) {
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
  public static LogisticItemHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticItemHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, then attach manually if asked, so bind receives the inflated root
    // in both cases; a null parent with attachToParent true throws when addView is reached.
    View root = inflater.inflate(R.layout.logistic_item_handover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticItemHandoverBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as an early exit: each failed lookup breaks out with id still set to the
    // ID just tried.
    missingId: {
      id = R.id.field_createby;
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

      return new LogisticItemHandoverBinding((LinearLayout) rootView, fieldCreateby, fieldCreatedate,
          fieldFdest, fieldPicklineid, fieldPicklinename, fieldQty, fieldReceiverompany,
          fieldReceiverompanycode, fieldSendtime, fieldShippingid);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message, for example one ending in field_qty when that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
