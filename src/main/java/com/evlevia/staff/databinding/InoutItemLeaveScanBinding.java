/*
 * Gives typed access to the seven TextViews of the inout_item_leave_scan layout, whose root must
 * be a LinearLayout. Both inflate overloads end in bind. bind looks each view up by ID in
 * declaration order and builds the binding through the private constructor only once all seven are
 * found. The first absent ID stops the search with a NullPointerException naming it. Fields are
 * final, so a binding keeps the views it was built with.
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

public final class InoutItemLeaveScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldCbarcode;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldUid;

  @NonNull
  public final TextView fieldZfdest;

  /**
   * Private, so instances come only from bind, which ensures none of these arguments is null.
   */
  private InoutItemLeaveScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldCbarcode,
      @NonNull TextView fieldFdest, @NonNull TextView fieldId, @NonNull TextView fieldSeqno,
      @NonNull TextView fieldUid, @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldCbarcode = fieldCbarcode;
    this.fieldFdest = fieldFdest;
    this.fieldId = fieldId;
    this.fieldSeqno = fieldSeqno;
    this.fieldUid = fieldUid;
    this.fieldZfdest = fieldZfdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutItemLeaveScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutItemLeaveScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; the
    // parent only provides layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.inout_item_leave_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutItemLeaveScanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each break leaves id at the ID just tried; the return at the end of the block is reached
    // only if no lookup failed.
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_cbarcode;
      TextView fieldCbarcode = rootView.findViewById(id);
      if (fieldCbarcode == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_id;
      TextView fieldId = rootView.findViewById(id);
      if (fieldId == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with another root type throws
      // ClassCastException here, after all lookups succeeded.
      return new InoutItemLeaveScanBinding((LinearLayout) rootView, fieldBarcode, fieldCbarcode,
          fieldFdest, fieldId, fieldSeqno, fieldUid, fieldZfdest);
    }
    // If field_uid were absent, the five earlier lookups succeed, id holds R.id.field_uid, and the
    // message ends in <package>:id/field_uid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
