/*
 * Gives typed access to the four text views of the whgtu_item_checkorder layout: audit person,
 * container code, order date and order number. inflate builds the layout and calls bind on its
 * root. bind checks every ID in turn and throws on the first one missing, so a binding is only
 * ever created with all four views found. The root must be a LinearLayout.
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

public final class WhgtuItemCheckorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAuditperson;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  private WhgtuItemCheckorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAuditperson, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno) {
    this.rootView = rootView;
    this.fieldAuditperson = fieldAuditperson;
    this.fieldContainercode = fieldContainercode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuItemCheckorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuItemCheckorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params here; it must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.whgtu_item_checkorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuItemCheckorderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.field_auditperson;
      TextView fieldAuditperson = rootView.findViewById(id);
      if (fieldAuditperson == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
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

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new WhgtuItemCheckorderBinding((LinearLayout) rootView, fieldAuditperson,
          fieldContainercode, fieldOrderdate, fieldOrderno);
    }
    // id was set just before the lookup that failed, so it names that view; for example, a missing
    // order number yields field_orderno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
