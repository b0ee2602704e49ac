/*
 * Holds the nine TextViews of the logistic_item_take layout, whose root is a LinearLayout, as
 * final fields so a caller can fill them directly. Both inflate overloads funnel into bind, the
 * single place where views are resolved. bind fetches each ID in the same order as the fields are
 * declared, and as soon as a lookup returns null it leaves the labelled block with that ID still
 * in id, converts it to a resource name and throws a NullPointerException; otherwise it calls the
 * private constructor with all nine views.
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

public final class LogisticItemTakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldArrive;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldAwbnoclient;

  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestinfo;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldTransport;

  /**
   * Only bind calls this, and only with views it has already checked, so every public field is
   * non-null.
   */
  private LogisticItemTakeBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldArrive,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldAwbnoclient,
      @NonNull TextView fieldCreatedate, @NonNull TextView fieldFdep, @NonNull TextView fieldFdest,
      @NonNull TextView fieldGuestinfo, @NonNull TextView fieldPcs,
      @NonNull TextView fieldTransport) {
    this.rootView = rootView;
    this.fieldArrive = fieldArrive;
    this.fieldAwbno = fieldAwbno;
    this.fieldAwbnoclient = fieldAwbnoclient;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldFdep = fieldFdep;
    this.fieldFdest = fieldFdest;
    this.fieldGuestinfo = fieldGuestinfo;
    this.fieldPcs = fieldPcs;
    this.fieldTransport = fieldTransport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticItemTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticItemTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root without attaching it, so bind sees the same view whether or not
    // attachToParent is set; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.logistic_item_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticItemTakeBinding bind(@NonNull View rootView) {
    int id;
    // Example: with field_arrive through field_fdep present and field_fdest absent, the break
    // leaves id equal to R.id.field_fdest and the message names it.
    missingId: {
      id = R.id.field_arrive;
      TextView fieldArrive = rootView.findViewById(id);
      if (fieldArrive == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_awbnoclient;
      TextView fieldAwbnoclient = rootView.findViewById(id);
      if (fieldAwbnoclient == null) {
        break missingId;
      }

      id = R.id.field_createdate;
      TextView fieldCreatedate = rootView.findViewById(id);
      if (fieldCreatedate == null) {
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

      id = R.id.field_transport;
      TextView fieldTransport = rootView.findViewById(id);
      if (fieldTransport == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new LogisticItemTakeBinding((LinearLayout) rootView, fieldArrive, fieldAwbno,
          fieldAwbnoclient, fieldCreatedate, fieldFdep, fieldFdest, fieldGuestinfo, fieldPcs,
          fieldTransport);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
