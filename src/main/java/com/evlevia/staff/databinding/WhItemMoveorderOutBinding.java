/*
 * Binds the LinearLayout root and four TextViews of layout wh_item_moveorder_out to final fields.
 * inflate produces the views and passes them to bind. bind returns a binding only after finding
 * every child by id; otherwise it throws a NullPointerException that names the first missing id.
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

public final class WhItemMoveorderOutBinding implements ViewBinding {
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

  private WhItemMoveorderOutBinding(@NonNull LinearLayout rootView,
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
  public static WhItemMoveorderOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemMoveorderOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only for layout params; attaching is done explicitly by
    // the next step.
    View root = inflater.inflate(R.layout.wh_item_moveorder_out, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemMoveorderOutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message below.
    int id;
    // Checked in the order field_fcontainercode, field_orderdate, field_orderno,
    // field_tcontainercode; later ids are not looked up once one is missing.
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

      // The cast requires the top element of the layout to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new WhItemMoveorderOutBinding((LinearLayout) rootView, fieldFcontainercode,
          fieldOrderdate, fieldOrderno, fieldTcontainercode);
    }
    // The readable resource name, not the integer, is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
