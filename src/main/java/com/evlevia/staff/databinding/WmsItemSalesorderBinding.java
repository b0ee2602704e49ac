/*
 * Wraps the root LinearLayout and eight TextViews of the wms_item_salesorder layout in final
 * fields, including the two separate views field_clientorderno and field_clientorderno2. The
 * inflate overloads inflate the layout and forward its root to bind. bind checks each id in turn
 * and builds the object through the private constructor only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id. getRoot returns the root it was
 * given.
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

public final class WmsItemSalesorderBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldClientorderno;

  @NonNull
  public final TextView fieldClientorderno2;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldRegion;

  @NonNull
  public final TextView fieldToaddress;

  @NonNull
  public final TextView fieldTodelpartmentname;

  /**
   * Private; every argument has already passed bind's null check.
   */
  private WmsItemSalesorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldClientorderno, @NonNull TextView fieldClientorderno2,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno, @NonNull TextView fieldQty,
      @NonNull TextView fieldRegion, @NonNull TextView fieldToaddress,
      @NonNull TextView fieldTodelpartmentname) {
    this.rootView = rootView;
    this.fieldClientorderno = fieldClientorderno;
    this.fieldClientorderno2 = fieldClientorderno2;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldRegion = fieldRegion;
    this.fieldToaddress = fieldToaddress;
    this.fieldTodelpartmentname = fieldTodelpartmentname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemSalesorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent-derived layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemSalesorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root. Attaching is handled separately
    // below, and bind therefore always gets the LinearLayout.
    View root = inflater.inflate(R.layout.wms_item_salesorder, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemSalesorderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The lookup order fixes which id is reported: the first one returned as null wins, and the
    // rest are not checked.
    missingId: {
      id = R.id.field_clientorderno;
      TextView fieldClientorderno = rootView.findViewById(id);
      if (fieldClientorderno == null) {
        break missingId;
      }

      // A separate id from field_clientorderno, so both lookups must succeed independently.
      id = R.id.field_clientorderno2;
      TextView fieldClientorderno2 = rootView.findViewById(id);
      if (fieldClientorderno2 == null) {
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

      id = R.id.field_region;
      TextView fieldRegion = rootView.findViewById(id);
      if (fieldRegion == null) {
        break missingId;
      }

      id = R.id.field_toaddress;
      TextView fieldToaddress = rootView.findViewById(id);
      if (fieldToaddress == null) {
        break missingId;
      }

      id = R.id.field_todelpartmentname;
      TextView fieldTodelpartmentname = rootView.findViewById(id);
      if (fieldTodelpartmentname == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's root and throws ClassCastException
      // otherwise.
      return new WmsItemSalesorderBinding((LinearLayout) rootView, fieldClientorderno,
          fieldClientorderno2, fieldOrderdate, fieldOrderno, fieldQty, fieldRegion, fieldToaddress,
          fieldTodelpartmentname);
    }
    // Reached only after a break, with id holding the failed lookup; the resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
