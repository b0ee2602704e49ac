/*
 * Holds the parts_item_collect layout's LinearLayout root and its five TextViews, found once and
 * then reused. inflate builds the view tree, attaches it only on request, and calls bind. bind
 * looks up field_awbno, field_createdate, field_fdest, field_guestinfo and field_pcs in turn. It
 * returns a fully populated instance, or throws a NullPointerException naming the first ID it
 * could not find.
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

public final class PartsItemCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestinfo;

  @NonNull
  public final TextView fieldPcs;

  private PartsItemCollectBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldCreatedate, @NonNull TextView fieldFdest,
      @NonNull TextView fieldGuestinfo, @NonNull TextView fieldPcs) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldFdest = fieldFdest;
    this.fieldGuestinfo = fieldGuestinfo;
    this.fieldPcs = fieldPcs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root held since construction. No lookup is repeated.
    return rootView;
  }

  @NonNull
  public static PartsItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it. With false,
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.parts_item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemCollectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID in id before the search. A break therefore always leaves the
    // failing ID in place for the error message.
    missingId: {
      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_createdate;
      TextView fieldCreatedate = rootView.findViewById(id);
      if (fieldCreatedate == null) {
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

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new PartsItemCollectBinding((LinearLayout) rootView, fieldAwbno, fieldCreatedate,
          fieldFdest, fieldGuestinfo, fieldPcs);
    }
    // For a layout that lacks field_fdest, the message reads "Missing required view with ID: "
    // followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
