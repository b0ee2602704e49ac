/*
 * Binds the outsource_item_countscan_plan layout, a LinearLayout root with eight text views, so
 * code filling it can reach each view through a final field. inflate builds the tree and passes
 * its root to bind. bind resolves all eight children in field order and constructs the binding
 * only once every one is found, so a binding never holds a null view.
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

public final class OutsourceItemCountscanPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldPlannumber;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldReceivecompany;

  @NonNull
  public final TextView fieldSendtime;

  @NonNull
  public final TextView fieldShippingid;

  @NonNull
  public final TextView fieldUid;

  /**
   * Private, so instances come only from bind, after each view has been checked.
   */
  private OutsourceItemCountscanPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldFdest, @NonNull TextView fieldPass, @NonNull TextView fieldPlannumber,
      @NonNull TextView fieldQty, @NonNull TextView fieldReceivecompany,
      @NonNull TextView fieldSendtime, @NonNull TextView fieldShippingid,
      @NonNull TextView fieldUid) {
    this.rootView = rootView;
    this.fieldFdest = fieldFdest;
    this.fieldPass = fieldPass;
    this.fieldPlannumber = fieldPlannumber;
    this.fieldQty = fieldQty;
    this.fieldReceivecompany = fieldReceivecompany;
    this.fieldSendtime = fieldSendtime;
    this.fieldShippingid = fieldShippingid;
    this.fieldUid = fieldUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutsourceItemCountscanPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // For a tree that no container will own; the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutsourceItemCountscanPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done below, so the returned view is
    // always this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.outsource_item_countscan_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutsourceItemCountscanPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id pointing at the missing
      // view. If both the third and the fifth views are absent, only the third is reported.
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

      id = R.id.field_plannumber;
      TextView fieldPlannumber = rootView.findViewById(id);
      if (fieldPlannumber == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_receivecompany;
      TextView fieldReceivecompany = rootView.findViewById(id);
      if (fieldReceivecompany == null) {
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

      id = R.id.field_uid;
      TextView fieldUid = rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new OutsourceItemCountscanPlanBinding((LinearLayout) rootView, fieldFdest, fieldPass,
          fieldPlannumber, fieldQty, fieldReceivecompany, fieldSendtime, fieldShippingid, fieldUid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
