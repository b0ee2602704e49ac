/*
 * Binds the wh_item_checkorder layout, four text views for audit person, container code, order
 * date and order number under a LinearLayout root. inflate builds the tree and calls bind, which
 * resolves each view by id and constructs the binding once all four are found. The root is reached
 * only through getRoot. A missing view produces a NullPointerException naming it.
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

public final class WhItemCheckorderBinding implements ViewBinding {
  /**
   * Returned by getRoot; cast from the bound view only at construction time.
   */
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

  private WhItemCheckorderBinding(@NonNull LinearLayout rootView,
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
  public static WhItemCheckorderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and its XML layout_ attributes are dropped since no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemCheckorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so the returned view stays this layout's root. A true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.wh_item_checkorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemCheckorderBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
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

      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // succeeded.
      return new WhItemCheckorderBinding((LinearLayout) rootView, fieldAuditperson,
          fieldContainercode, fieldOrderdate, fieldOrderno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
