/*
 * Binds the four text views of the wms_item_purchasereturnorder layout to typed fields. Both
 * inflate methods end in bind, which finds each view under the root and passes them to the private
 * constructor. Every instance therefore holds non-null views from one lookup pass, and a layout
 * missing any required id fails with a NullPointerException.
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

public final class WmsItemPurchasereturnorderBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout before constructing, so this field always
   * matches the layout's root type.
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

  private WmsItemPurchasereturnorderBinding(@NonNull LinearLayout rootView,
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
  public static WmsItemPurchasereturnorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, so the root joins parent only through the explicit addView below; a true
   * attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static WmsItemPurchasereturnorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_item_purchasereturnorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and reports only the first missing one. With field_orderno
   * absent, fhousecode and orderdate are found, id becomes R.id.field_orderno, field_thousecode is
   * never checked, and the message ends in that id's resource name.
   */
  @NonNull
  public static WmsItemPurchasereturnorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // Reached only when all four lookups succeed; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new WmsItemPurchasereturnorderBinding((LinearLayout) rootView, fieldFhousecode,
          fieldOrderdate, fieldOrderno, fieldThousecode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
