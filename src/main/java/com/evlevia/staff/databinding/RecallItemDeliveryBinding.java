/*
 * Gives typed access to the six TextViews of the recall_item_delivery layout, whose root must be a
 * LinearLayout. inflate builds the view tree from that resource and passes its root to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind looks up each child once by
 * id, so callers read the final fields instead of searching the tree. It throws as soon as one id
 * is absent.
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

public final class RecallItemDeliveryBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCarnumber;

  @NonNull
  public final TextView fieldDeliverydate;

  @NonNull
  public final TextView fieldDeliveryno;

  @NonNull
  public final TextView fieldDrivername;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldQty;

  private RecallItemDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCarnumber, @NonNull TextView fieldDeliverydate,
      @NonNull TextView fieldDeliveryno, @NonNull TextView fieldDrivername,
      @NonNull TextView fieldHousecode, @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldDeliverydate = fieldDeliverydate;
    this.fieldDeliveryno = fieldDeliveryno;
    this.fieldDrivername = fieldDrivername;
    this.fieldHousecode = fieldHousecode;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallItemDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallItemDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it. Attaching
    // is done below instead, and only then is parent dereferenced, so it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recall_item_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallItemDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both field_deliverydate and field_qty are absent, id
      // still holds R.id.field_deliverydate at the break, so only that one is reported.
      id = R.id.field_carnumber;
      TextView fieldCarnumber = rootView.findViewById(id);
      if (fieldCarnumber == null) {
        break missingId;
      }

      id = R.id.field_deliverydate;
      TextView fieldDeliverydate = rootView.findViewById(id);
      if (fieldDeliverydate == null) {
        break missingId;
      }

      id = R.id.field_deliveryno;
      TextView fieldDeliveryno = rootView.findViewById(id);
      if (fieldDeliveryno == null) {
        break missingId;
      }

      id = R.id.field_drivername;
      TextView fieldDrivername = rootView.findViewById(id);
      if (fieldDrivername == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      return new RecallItemDeliveryBinding((LinearLayout) rootView, fieldCarnumber,
          fieldDeliverydate, fieldDeliveryno, fieldDrivername, fieldHousecode, fieldQty);
    }
    // Reached only through a break, with id set to the lookup that returned null; getResourceName
    // expands it to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
