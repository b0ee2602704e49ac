/*
 * Wraps a row view inflated from item_pre_receive, a LinearLayout root holding seven TextViews
 * that become final fields. Both inflate overloads lead to bind, which finds each child by id, in
 * the order the fields are declared, and builds the binding only when all seven exist. The
 * constructor is private and stores each view once, so an instance always holds the complete set
 * of children.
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

public final class ItemPreReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldFrmguest;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldToguest;

  private ItemPreReceiveBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldFdest,
      @NonNull TextView fieldFrmguest, @NonNull TextView fieldId, @NonNull TextView fieldOrderdate,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldPcs, @NonNull TextView fieldToguest) {
    this.rootView = rootView;
    this.fieldFdest = fieldFdest;
    this.fieldFrmguest = fieldFrmguest;
    this.fieldId = fieldId;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldPcs = fieldPcs;
    this.fieldToguest = fieldToguest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent for layout params and nothing attached, leaving
    // placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; the parent, when present, only supplies layout params, and
    // attaching is done by addView when attachToParent is true, so a null parent must not be
    // combined with true.
    View root = inflater.inflate(R.layout.item_pre_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the id being searched, so the error path below always knows
    // which view was not found.
    missingId: {
      // Checked first; if field_fdest is missing, the six later lookups are skipped and its name
      // alone appears in the exception.
      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_frmguest;
      TextView fieldFrmguest = rootView.findViewById(id);
      if (fieldFrmguest == null) {
        break missingId;
      }

      id = R.id.field_id;
      TextView fieldId = rootView.findViewById(id);
      if (fieldId == null) {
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

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_toguest;
      TextView fieldToguest = rootView.findViewById(id);
      if (fieldToguest == null) {
        break missingId;
      }

      // Runs only after all seven lookups return non-null; the cast needs the layout root to be a
      // LinearLayout or it throws ClassCastException.
      return new ItemPreReceiveBinding((LinearLayout) rootView, fieldFdest, fieldFrmguest, fieldId,
          fieldOrderdate, fieldOrderno, fieldPcs, fieldToguest);
    }
    // Turns the failing numeric id into its resource name for the message; failure is reported as
    // a NullPointerException rather than a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
