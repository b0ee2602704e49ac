/*
 * Wraps one inflated parts_item_count_scan layout, whose root must be a LinearLayout, and exposes
 * its five TextViews as final fields so callers avoid repeated findViewById lookups. Both inflate
 * overloads end in bind, which looks up each required id in turn and calls the private constructor
 * only when all are found; otherwise it throws. A returned instance is therefore fully populated,
 * and its fields never change afterwards.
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

public final class PartsItemCountScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id field_awbno. Like every view field here, it is set once in the
   * constructor and is non-null in any instance that bind returns.
   */
  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestinfo;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldToguestnameshort;

  private PartsItemCountScanBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldFdest, @NonNull TextView fieldGuestinfo, @NonNull TextView fieldQty,
      @NonNull TextView fieldToguestnameshort) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldFdest = fieldFdest;
    this.fieldGuestinfo = fieldGuestinfo;
    this.fieldQty = fieldQty;
    this.fieldToguestnameshort = fieldToguestnameshort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemCountScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not resolved against any parent's
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemCountScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes get matching LayoutParams, but
    // attaching is left to the addView call below, so the inflater returns the root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.parts_item_count_scan, parent, false);
    // A true attachToParent needs a non-null parent; inflate(inflater, null, true) throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemCountScanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_guestinfo;
      TextView fieldGuestinfo = rootView.findViewById(id);
      if (fieldGuestinfo == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_toguestnameshort;
      TextView fieldToguestnameshort = rootView.findViewById(id);
      if (fieldToguestnameshort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example a root
      // from another layout that happens to contain all five ids.
      return new PartsItemCountScanBinding((LinearLayout) rootView, fieldAwbno, fieldFdest,
          fieldGuestinfo, fieldQty, fieldToguestnameshort);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
