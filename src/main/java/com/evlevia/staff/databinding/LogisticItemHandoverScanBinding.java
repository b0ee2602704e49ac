/*
 * Gives typed access to the four TextViews of the logistic_item_handover_scan layout under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind, which finds each
 * child by ID and returns a binding only if all four exist; otherwise it throws a
 * NullPointerException naming the first absent ID.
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

public final class LogisticItemHandoverScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldToguestnameshort;

  private LogisticItemHandoverScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldFdest, @NonNull TextView fieldQty,
      @NonNull TextView fieldToguestnameshort) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldFdest = fieldFdest;
    this.fieldQty = fieldQty;
    this.fieldToguestnameshort = fieldToguestnameshort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticItemHandoverScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent and no attach; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticItemHandoverScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root that bind expects; attaching
    // is handled by the check below and requires a non-null parent.
    View root = inflater.inflate(R.layout.logistic_item_handover_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticItemHandoverScanBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is field_awbno, field_fdest, field_qty, field_toguestnameshort; the first null
    // breaks out with id pointing at that view.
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

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LogisticItemHandoverScanBinding((LinearLayout) rootView, fieldAwbno, fieldFdest,
          fieldQty, fieldToguestnameshort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
