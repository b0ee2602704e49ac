/*
 * Caches the six TextViews of the mall_item_pickorder layout as public final fields, so code that
 * fills them can reach each one directly. The inflate overloads create the tree from the layout
 * and delegate to bind. bind walks the IDs in a fixed order and stops at the first one it cannot
 * find; otherwise it passes the root, cast to LinearLayout, plus all six views to the private
 * constructor. No field changes after construction, so one instance stays tied to one view tree.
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

public final class MallItemPickorderBinding implements ViewBinding {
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

  private MallItemPickorderBinding(@NonNull LinearLayout rootView,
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

  /**
   * Produces a detached tree; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static MallItemPickorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemPickorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument is fixed, so the inflater never attaches the root itself. Attachment goes
    // through addView below, which appends the root as the last child of parent.
    View root = inflater.inflate(R.layout.mall_item_pickorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemPickorderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // If field_orderdate were missing, the first three lookups succeed and id becomes
    // R.id.field_orderdate. The break then skips field_orderno and field_qty, and the exception
    // names field_orderdate.
    missingId: {
      id = R.id.field_assignperson;
      TextView fieldAssignperson = rootView.findViewById(id);
      if (fieldAssignperson == null) {
        break missingId;
      }

      id = R.id.field_businessname;
      TextView fieldBusinessname = rootView.findViewById(id);
      if (fieldBusinessname == null) {
        break missingId;
      }

      id = R.id.field_housename;
      TextView fieldHousename = rootView.findViewById(id);
      if (fieldHousename == null) {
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

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new MallItemPickorderBinding((LinearLayout) rootView, fieldAssignperson,
          fieldBusinessname, fieldHousename, fieldOrderdate, fieldOrderno, fieldQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
