/*
 * Binds the views of the logistic_item_collect layout, a LinearLayout holding seven TextViews, to
 * typed final fields so callers can set text without repeated lookups. Either inflate overload
 * inflates the layout and passes the root to bind, which finds every child by ID in a fixed order
 * and builds the instance only when all seven are found. A missing child stops the lookup at the
 * first absent ID and raises a NullPointerException naming that resource, so a layout mismatch
 * shows up at bind time rather than as a null later.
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

public final class LogisticItemCollectBinding implements ViewBinding {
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
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestinfo;

  @NonNull
  public final TextView fieldPcs;

  private LogisticItemCollectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldArrive, @NonNull TextView fieldAwbno, @NonNull TextView fieldAwbnoclient,
      @NonNull TextView fieldCreatedate, @NonNull TextView fieldFdest,
      @NonNull TextView fieldGuestinfo, @NonNull TextView fieldPcs) {
    this.rootView = rootView;
    this.fieldArrive = fieldArrive;
    this.fieldAwbno = fieldAwbno;
    this.fieldAwbnoclient = fieldAwbnoclient;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldFdest = fieldFdest;
    this.fieldGuestinfo = fieldGuestinfo;
    this.fieldPcs = fieldPcs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the inflated layout's own root rather
    // than the parent; attaching happens separately below, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.logistic_item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticItemCollectBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this block leaves it naming the first
    // view that was not found; e.g. if field_arrive is present but field_awbno is absent, the
    // message names field_awbno.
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LogisticItemCollectBinding((LinearLayout) rootView, fieldArrive, fieldAwbno,
          fieldAwbnoclient, fieldCreatedate, fieldFdest, fieldGuestinfo, fieldPcs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
