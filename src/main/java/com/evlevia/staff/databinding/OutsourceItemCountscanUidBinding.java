/*
 * Binds the outsource_item_countscan_uid layout, a LinearLayout with eight text views, into one
 * object whose final fields are set only after all eight lookups succeed. inflate creates the tree
 * and hands the root to bind, which can also be called on an existing root. A layout missing any
 * of these ids makes bind throw instead of returning a partial binding.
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

public final class OutsourceItemCountscanUidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtyabnormal;

  @NonNull
  public final TextView fieldQtyscan;

  @NonNull
  public final TextView fieldShippingid;

  @NonNull
  public final TextView fieldToarea;

  @NonNull
  public final TextView fieldUid;

  private OutsourceItemCountscanUidBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldFdest, @NonNull TextView fieldPass, @NonNull TextView fieldQty,
      @NonNull TextView fieldQtyabnormal, @NonNull TextView fieldQtyscan,
      @NonNull TextView fieldShippingid, @NonNull TextView fieldToarea, @NonNull TextView fieldUid) {
    this.rootView = rootView;
    this.fieldFdest = fieldFdest;
    this.fieldPass = fieldPass;
    this.fieldQty = fieldQty;
    this.fieldQtyabnormal = fieldQtyabnormal;
    this.fieldQtyscan = fieldQtyscan;
    this.fieldShippingid = fieldShippingid;
    this.fieldToarea = fieldToarea;
    this.fieldUid = fieldUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root the binding was built from. Adding it to a container is the caller's
    // job when inflate was not asked to attach.
    return rootView;
  }

  @NonNull
  public static OutsourceItemCountscanUidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutsourceItemCountscanUidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here and not by the inflater, because an attaching inflate returns
    // the parent, not the layout root that bind must cast.
    View root = inflater.inflate(R.layout.outsource_item_countscan_uid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutsourceItemCountscanUidBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and lands on the error path. id is then set to the
    // first id that findViewById could not resolve in rootView or its descendants.
    missingId: {
      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_pass;
      TextView fieldPass = rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qtyabnormal;
      TextView fieldQtyabnormal = rootView.findViewById(id);
      if (fieldQtyabnormal == null) {
        break missingId;
      }

      id = R.id.field_qtyscan;
      TextView fieldQtyscan = rootView.findViewById(id);
      if (fieldQtyscan == null) {
        break missingId;
      }

      id = R.id.field_shippingid;
      TextView fieldShippingid = rootView.findViewById(id);
      if (fieldShippingid == null) {
        break missingId;
      }

      id = R.id.field_toarea;
      TextView fieldToarea = rootView.findViewById(id);
      if (fieldToarea == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root passed in is not a LinearLayout.
      return new OutsourceItemCountscanUidBinding((LinearLayout) rootView, fieldFdest, fieldPass,
          fieldQty, fieldQtyabnormal, fieldQtyscan, fieldShippingid, fieldToarea, fieldUid);
    }
    // getResourceName maps the int id back to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
