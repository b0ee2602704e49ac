/*
 * Wraps an inflated layout whose root is a LinearLayout and keeps four TextView children as final
 * fields, found once so callers can set text without repeated lookups. Both inflate methods end in
 * bind, and bind can also take a view inflated elsewhere. A layout lacking any of the four IDs
 * fails at bind time instead of producing a half-filled binding.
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

public final class WmsItemTransferorderOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldFhousecode;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldThousecode;

  private WmsItemTransferorderOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldFhousecode, @NonNull TextView fieldOrderdate,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldThousecode) {
    this.rootView = rootView;
    this.fieldFhousecode = fieldFhousecode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldThousecode = fieldThousecode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemTransferorderOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it never attaches the view itself; the view is added here
   * instead, so bind gets the item root rather than the parent. With attachToParent true, parent
   * must be non-null or addView throws.
   */
  @NonNull
  public static WmsItemTransferorderOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_item_transferorder_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemTransferorderOutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view in field order. The cast below needs the layout root to be a LinearLayout.
    missingId: {
      id = R.id.field_fhousecode;
      TextView fieldFhousecode = rootView.findViewById(id);
      if (fieldFhousecode == null) {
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

      id = R.id.field_thousecode;
      TextView fieldThousecode = rootView.findViewById(id);
      if (fieldThousecode == null) {
        break missingId;
      }

      return new WmsItemTransferorderOutBinding((LinearLayout) rootView, fieldFhousecode,
          fieldOrderdate, fieldOrderno, fieldThousecode);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
