/*
 * Holds the four text views of the outsource_item_countscan layout, rooted at a LinearLayout, so
 * they can be filled without repeated lookups. inflate creates the view tree and bind resolves
 * each child once, failing fast if the layout lacks one.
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

public final class OutsourceItemCountscanBinding implements ViewBinding {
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

  private OutsourceItemCountscanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCreatedate, @NonNull TextView fieldQty, @NonNull TextView fieldRefno,
      @NonNull TextView fieldSid) {
    this.rootView = rootView;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldQty = fieldQty;
    this.fieldRefno = fieldRefno;
    this.fieldSid = fieldSid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutsourceItemCountscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is inflated without any container layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutsourceItemCountscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return this layout's root rather than the parent, so
    // bind always gets the root whatever attachToParent is.
    View root = inflater.inflate(R.layout.outsource_item_countscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutsourceItemCountscanBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in declaration order. The first missing one leaves its id in id and
    // breaks out, so later lookups are skipped.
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

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new OutsourceItemCountscanBinding((LinearLayout) rootView, fieldCreatedate, fieldQty,
          fieldRefno, fieldSid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
