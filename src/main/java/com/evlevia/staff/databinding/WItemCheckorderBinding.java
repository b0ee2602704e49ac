/*
 * Gives typed access to the six TextViews of the layout w_item_checkorder, held in final fields
 * beside its LinearLayout root. inflate creates the tree and always finishes by calling bind. bind
 * resolves each view by ID, one at a time, and builds the binding only when all six exist. Callers
 * therefore never see a binding with a null field; a broken layout fails at bind time with the
 * name of the first missing ID.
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

public final class WItemCheckorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAuditperson;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldHousename;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  /**
   * Only bind calls this, after every lookup has succeeded, so the NonNull fields really hold
   * views.
   */
  private WItemCheckorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAuditperson, @NonNull TextView fieldHousecode,
      @NonNull TextView fieldHousename, @NonNull TextView fieldOrderdate,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldAuditperson = fieldAuditperson;
    this.fieldHousecode = fieldHousecode;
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
   * Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
   * container itself.
   */
  @NonNull
  public static WItemCheckorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemCheckorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the explicit
    // addView below. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.w_item_checkorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, since findViewById searches the root and its
   * descendants. Lookups stop at the first miss, so later IDs are not checked.
   */
  @NonNull
  public static WItemCheckorderBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.field_auditperson;
      TextView fieldAuditperson = rootView.findViewById(id);
      if (fieldAuditperson == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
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

      // Throws ClassCastException if the root passed in is not itself a LinearLayout.
      return new WItemCheckorderBinding((LinearLayout) rootView, fieldAuditperson, fieldHousecode,
          fieldHousename, fieldOrderdate, fieldOrderno, fieldQty);
    }
    // Example: if the first five views resolve but field_qty does not, id holds R.id.field_qty,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
