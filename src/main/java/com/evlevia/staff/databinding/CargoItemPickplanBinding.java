/*
 * Maps the cargo_item_pickplan layout onto six TextView fields. inflate creates the views and
 * forwards the root to bind. bind finds each child by ID in a fixed order and stops at the first
 * one it cannot find. On success the private constructor stores the views with the LinearLayout
 * root, and callers read or set them through the public fields.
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

public final class CargoItemPickplanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldHousename;

  @NonNull
  public final TextView fieldPickid;

  @NonNull
  public final TextView fieldPicknum;

  @NonNull
  public final TextView fieldPickplanno;

  @NonNull
  public final TextView fieldTotalnum;

  private CargoItemPickplanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCreatedate, @NonNull TextView fieldHousename,
      @NonNull TextView fieldPickid, @NonNull TextView fieldPicknum,
      @NonNull TextView fieldPickplanno, @NonNull TextView fieldTotalnum) {
    this.rootView = rootView;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldHousename = fieldHousename;
    this.fieldPickid = fieldPickid;
    this.fieldPicknum = fieldPicknum;
    this.fieldPickplanno = fieldPickplanno;
    this.fieldTotalnum = fieldTotalnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoItemPickplanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters are built for the root until a caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoItemPickplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters; because attachToRoot is false, the inflater returns
    // the layout root rather than parent, and the manual addView preserves the attachToParent
    // request.
    View root = inflater.inflate(R.layout.cargo_item_pickplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoItemPickplanBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id and then searches; for example, if field_picknum is absent,
    // the block exits after three successful lookups with id equal to R.id.field_picknum.
    missingId: {
      id = R.id.field_createdate;
      TextView fieldCreatedate = rootView.findViewById(id);
      if (fieldCreatedate == null) {
        break missingId;
      }

      id = R.id.field_housename;
      TextView fieldHousename = rootView.findViewById(id);
      if (fieldHousename == null) {
        break missingId;
      }

      id = R.id.field_pickid;
      TextView fieldPickid = rootView.findViewById(id);
      if (fieldPickid == null) {
        break missingId;
      }

      id = R.id.field_picknum;
      TextView fieldPicknum = rootView.findViewById(id);
      if (fieldPicknum == null) {
        break missingId;
      }

      id = R.id.field_pickplanno;
      TextView fieldPickplanno = rootView.findViewById(id);
      if (fieldPickplanno == null) {
        break missingId;
      }

      id = R.id.field_totalnum;
      TextView fieldTotalnum = rootView.findViewById(id);
      if (fieldTotalnum == null) {
        break missingId;
      }

      // The view passed to bind must be a LinearLayout, or this cast throws.
      return new CargoItemPickplanBinding((LinearLayout) rootView, fieldCreatedate, fieldHousename,
          fieldPickid, fieldPicknum, fieldPickplanno, fieldTotalnum);
    }
    // The exception names the resource, such as com.evlevia.staff:id/field_picknum, rather than
    // the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
