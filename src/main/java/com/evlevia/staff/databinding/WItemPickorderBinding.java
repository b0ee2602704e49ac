/*
 * Holds the views of a w_item_pickorder row: a LinearLayout root and six TextViews, found once and
 * kept in final public fields. Callers inflate through either overload or hand an existing view to
 * bind, which checks each child in a fixed order. bind builds the instance only when all six exist
 * and throws otherwise, so no field is ever null.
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

public final class WItemPickorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAssignperson;

  @NonNull
  public final TextView fieldBusinessname;

  @NonNull
  public final TextView fieldHousename;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  private WItemPickorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAssignperson, @NonNull TextView fieldBusinessname,
      @NonNull TextView fieldHousename, @NonNull TextView fieldOrderdate,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldAssignperson = fieldAssignperson;
    this.fieldBusinessname = fieldBusinessname;
    this.fieldHousename = fieldHousename;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemPickorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemPickorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here; the view is added below instead, which keeps the
    // inflated root, not the parent, as what bind sees.
    View root = inflater.inflate(R.layout.w_item_pickorder, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WItemPickorderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and id still holds the id that just failed:
    // with fieldAssignperson through fieldOrderdate found but field_orderno absent, the error
    // names field_orderno.
    missingId: {
      id = R.id.field_assignperson;
      TextView fieldAssignperson = (TextView) rootView.findViewById(id);
      if (fieldAssignperson == null) {
        break missingId;
      }

      id = R.id.field_businessname;
      TextView fieldBusinessname = (TextView) rootView.findViewById(id);
      if (fieldBusinessname == null) {
        break missingId;
      }

      id = R.id.field_housename;
      TextView fieldHousename = (TextView) rootView.findViewById(id);
      if (fieldHousename == null) {
        break missingId;
      }

      id = R.id.field_orderdate;
      TextView fieldOrderdate = (TextView) rootView.findViewById(id);
      if (fieldOrderdate == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = (TextView) rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView can still fail if the
      // layout's root is another view type.
      return new WItemPickorderBinding((LinearLayout) rootView, fieldAssignperson, fieldBusinessname,
          fieldHousename, fieldOrderdate, fieldOrderno, fieldQty);
    }
    // The lookup turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
