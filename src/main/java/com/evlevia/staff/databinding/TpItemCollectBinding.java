/*
 * Gives typed access to the seven TextViews of the tp_item_collect layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * each child by ID, builds the binding only when all seven are present, and otherwise throws. This
 * means a binding object never exists with a missing field.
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

public final class TpItemCollectBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only way in; it passes the views in the same order as they are
   * declared and looked up.
   */
  private TpItemCollectBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldArrive,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldAwbnoclient,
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
  public static TpItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-specific layout params, which is why list adapters
    // usually call the three-argument overload with the list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed on: the inflater always returns the layout's own
    // root, which bind needs, and the view is added to parent by hand afterward. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.tp_item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpItemCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into the shared id variable before searching, and the first null
    // result breaks out. If field_fdest were missing, for instance, id would hold
    // R.id.field_fdest, and field_guestinfo and field_pcs would never be searched.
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

      // The cast to LinearLayout throws ClassCastException if the layout's root is some other view
      // type.
      return new TpItemCollectBinding((LinearLayout) rootView, fieldArrive, fieldAwbno,
          fieldAwbnoclient, fieldCreatedate, fieldFdest, fieldGuestinfo, fieldPcs);
    }
    // Gives the full resource name, for example "Missing required view with ID:
    // com.evlevia.staff:id/field_arrive".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null means a layout and its binding that disagree are
    // caught the first time bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
