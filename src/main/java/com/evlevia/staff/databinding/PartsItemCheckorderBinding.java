/*
 * Wraps an inflated parts_item_checkorder layout and exposes its four TextViews as final fields:
 * field_auditperson, field_housecode, field_orderdate and field_orderno. Callers go through
 * inflate, or through bind when they already hold the view. Either path ends in bind, which looks
 * up every ID before it builds the object. A layout that lacks any of these IDs yields no binding
 * at all, only an exception naming the ID.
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

public final class PartsItemCheckorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAuditperson;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  private PartsItemCheckorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAuditperson, @NonNull TextView fieldHousecode,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno) {
    this.rootView = rootView;
    this.fieldAuditperson = fieldAuditperson;
    this.fieldHousecode = fieldHousecode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemCheckorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemCheckorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and any attach step happens only through the explicit
    // addView below. That addView is reached only when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.parts_item_checkorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemCheckorderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID just tried.
    // The code after the block therefore always reports the right one.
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

      return new PartsItemCheckorderBinding((LinearLayout) rootView, fieldAuditperson,
          fieldHousecode, fieldOrderdate, fieldOrderno);
    }
    // getResourceName turns the int ID into its full package:type/entry name, for example one
    // ending in id/field_orderdate. The message then shows the XML ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
