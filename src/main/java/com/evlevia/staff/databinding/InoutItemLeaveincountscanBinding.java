/*
 * Gives typed access to the seven TextViews of the inout_item_leaveincountscan layout under a
 * LinearLayout root. inflate creates the tree and forwards its root to bind. bind checks each ID
 * in the order area, awbno, barcode, fdep, fdest, pass, pcs and builds the binding only if every
 * lookup returns a view; otherwise it throws, naming the first missing ID. The three-argument
 * inflate is the only path that can attach the root to a parent.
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

public final class InoutItemLeaveincountscanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldArea;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldPcs;

  private InoutItemLeaveincountscanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldArea, @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldFdep, @NonNull TextView fieldFdest, @NonNull TextView fieldPass,
      @NonNull TextView fieldPcs) {
    this.rootView = rootView;
    this.fieldArea = fieldArea;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldFdep = fieldFdep;
    this.fieldFdest = fieldFdest;
    this.fieldPass = fieldPass;
    this.fieldPcs = fieldPcs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutItemLeaveincountscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutItemLeaveincountscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inout_item_leaveincountscan, parent, false);
    // Attaching only after inflating with attachToRoot false keeps root pointing at the layout's
    // own root; a true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutItemLeaveincountscanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.field_area;
      // Lookups run in a fixed order, so when several views are missing only the first one reached
      // is reported.
      TextView fieldArea = rootView.findViewById(id);
      if (fieldArea == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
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

      id = R.id.field_pass;
      TextView fieldPass = rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new InoutItemLeaveincountscanBinding((LinearLayout) rootView, fieldArea, fieldAwbno,
          fieldBarcode, fieldFdep, fieldFdest, fieldPass, fieldPcs);
    }
    // Example: a layout lacking field_pass but having the five views before it leaves id at
    // R.id.field_pass, giving a message ending in <package>:id/field_pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
