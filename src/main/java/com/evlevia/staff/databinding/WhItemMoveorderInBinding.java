/*
 * Binds layout wh_item_moveorder_in: its LinearLayout root and four TextViews,
 * fieldFcontainercode, fieldOrderdate, fieldOrderno and fieldTcontainercode. inflate creates the
 * views and bind resolves each one by id. bind returns a binding only when all four are present,
 * and throws otherwise.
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

public final class WhItemMoveorderInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldFcontainercode;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldTcontainercode;

  private WhItemMoveorderInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldFcontainercode, @NonNull TextView fieldOrderdate,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldTcontainercode) {
    this.rootView = rootView;
    this.fieldFcontainercode = fieldFcontainercode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldTcontainercode = fieldTcontainercode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhItemMoveorderInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a free-standing root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemMoveorderInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater never attaches; a given parent only contributes layout params
    // until addView below.
    View root = inflater.inflate(R.layout.wh_item_moveorder_in, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemMoveorderInBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message below.
    int id;
    // The lookups go field_fcontainercode, field_orderdate, field_orderno, field_tcontainercode;
    // the first one missing ends the block, and its id is the one reported.
    missingId: {
      id = R.id.field_fcontainercode;
      TextView fieldFcontainercode = rootView.findViewById(id);
      if (fieldFcontainercode == null) {
        break missingId;
      }

      id = R.id.field_orderdate;
      TextView fieldOrderdate = rootView.findViewById(id);
      if (fieldOrderdate == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_tcontainercode;
      TextView fieldTcontainercode = rootView.findViewById(id);
      if (fieldTcontainercode == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a LinearLayout; otherwise it throws after
      // all four children were found.
      return new WhItemMoveorderInBinding((LinearLayout) rootView, fieldFcontainercode,
          fieldOrderdate, fieldOrderno, fieldTcontainercode);
    }
    // Converts the failing id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
