/*
 * Holds typed references to the five TextViews of layout comm_item_countscan, whose root must be a
 * LinearLayout. inflate creates the tree and hands its root to bind. bind resolves each child by
 * id once and builds a binding whose fields never change, throwing if any child is absent.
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

public final class CommItemCountscanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldRefno;

  @NonNull
  public final TextView fieldSid;

  @NonNull
  public final TextView fieldStype;

  private CommItemCountscanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCreatedate, @NonNull TextView fieldQty, @NonNull TextView fieldRefno,
      @NonNull TextView fieldSid, @NonNull TextView fieldStype) {
    this.rootView = rootView;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldQty = fieldQty;
    this.fieldRefno = fieldRefno;
    this.fieldSid = fieldSid;
    this.fieldStype = fieldStype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommItemCountscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommItemCountscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the returned view is the layout's own root, not the
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.comm_item_countscan, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommItemCountscanBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order field_createdate, field_qty, field_refno, field_sid, field_stype.
    // Only the first absent one reaches the message, because break skips the rest.
    missingId: {
      id = R.id.field_createdate;
      TextView fieldCreatedate = rootView.findViewById(id);
      if (fieldCreatedate == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_refno;
      TextView fieldRefno = rootView.findViewById(id);
      if (fieldRefno == null) {
        break missingId;
      }

      id = R.id.field_sid;
      TextView fieldSid = rootView.findViewById(id);
      if (fieldSid == null) {
        break missingId;
      }

      id = R.id.field_stype;
      TextView fieldStype = rootView.findViewById(id);
      if (fieldStype == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, even after all
      // five lookups have passed.
      return new CommItemCountscanBinding((LinearLayout) rootView, fieldCreatedate, fieldQty,
          fieldRefno, fieldSid, fieldStype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
