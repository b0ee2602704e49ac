/*
 * Holds the root LinearLayout and four TextViews of one row layout as typed final fields. Both
 * inflate methods inflate the layout and pass the root to bind, which searches for the four
 * children by id in order. The instance is created only if all four are found; otherwise the first
 * missing id is reported by resource name in a NullPointerException.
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

public final class WmsItemTransferorderInBinding implements ViewBinding {
  /**
   * The same object given to bind, exposed through getRoot.
   */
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

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private WmsItemTransferorderInBinding(@NonNull LinearLayout rootView,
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
  public static WmsItemTransferorderInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container layout params are applied and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemTransferorderInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only supplies layout params, and addView attaches afterward;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wms_item_transferorder_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemTransferorderInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The search stops at the first null, so when both field_fhousecode and field_thousecode are
    // absent, only field_fhousecode is reported.
    missingId: {
      id = R.id.field_fhousecode;
      TextView fieldFhousecode = (TextView) rootView.findViewById(id);
      if (fieldFhousecode == null) {
        break missingId;
      }

      id = R.id.field_orderdate;
      TextView fieldOrderdate = (TextView) rootView.findViewById(id);
      if (fieldOrderdate == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = (TextView) rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_thousecode;
      TextView fieldThousecode = (TextView) rootView.findViewById(id);
      if (fieldThousecode == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new WmsItemTransferorderInBinding((LinearLayout) rootView, fieldFhousecode,
          fieldOrderdate, fieldOrderno, fieldThousecode);
    }
    // id still holds the value assigned just before the failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
