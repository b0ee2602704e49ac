/*
 * Binds the logistic_item_address layout, a LinearLayout root holding six TextViews, and hands out
 * typed references to them. Callers either inflate the layout through inflate or bind an existing
 * tree directly; both paths end in bind, which checks the six ids in order and throws a
 * NullPointerException naming the first one missing. A returned binding therefore always has all
 * six fields set.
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

public final class LogisticItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAddress;

  @NonNull
  public final TextView fieldAddressid;

  @NonNull
  public final TextView fieldNameinfo;

  @NonNull
  public final TextView fieldProvincescity;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldState;

  /**
   * Private, so bind is the only caller and each argument has already been checked for null.
   */
  private LogisticItemAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAddress, @NonNull TextView fieldAddressid,
      @NonNull TextView fieldNameinfo, @NonNull TextView fieldProvincescity,
      @NonNull TextView fieldSeqno, @NonNull TextView fieldState) {
    this.rootView = rootView;
    this.fieldAddress = fieldAddress;
    this.fieldAddressid = fieldAddressid;
    this.fieldNameinfo = fieldNameinfo;
    this.fieldProvincescity = fieldProvincescity;
    this.fieldSeqno = fieldSeqno;
    this.fieldState = fieldState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container as parent while inflating detached lets the root take layout
    // parameters for that container; it is added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.logistic_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticItemAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // With field_seqno and field_state both absent, only field_seqno is reported, since checking
    // stops at the first miss in this order.
    missingId: {
      id = R.id.field_address;
      TextView fieldAddress = (TextView) rootView.findViewById(id);
      if (fieldAddress == null) {
        break missingId;
      }

      id = R.id.field_addressid;
      TextView fieldAddressid = (TextView) rootView.findViewById(id);
      if (fieldAddressid == null) {
        break missingId;
      }

      id = R.id.field_nameinfo;
      TextView fieldNameinfo = (TextView) rootView.findViewById(id);
      if (fieldNameinfo == null) {
        break missingId;
      }

      id = R.id.field_provincescity;
      TextView fieldProvincescity = (TextView) rootView.findViewById(id);
      if (fieldProvincescity == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = (TextView) rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      id = R.id.field_state;
      TextView fieldState = (TextView) rootView.findViewById(id);
      if (fieldState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after the six lookups pass, not with the missing-id error.
      return new LogisticItemAddressBinding((LinearLayout) rootView, fieldAddress, fieldAddressid,
          fieldNameinfo, fieldProvincescity, fieldSeqno, fieldState);
    }
    // getResourceName gives the readable package:type/entry form for the message, for example a
    // name ending in id/field_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
