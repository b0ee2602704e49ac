/*
 * Binds the mall_item_salesorder layout: a LinearLayout root and eight TextViews reached by id.
 * Callers either use one of the two inflate overloads, which create the tree and then defer to
 * bind, or call bind on a tree they already have. bind finds each view in a fixed order and stops
 * at the first missing one, turning its id into a resource name for the exception message.
 * Otherwise it returns an instance whose final fields keep those views.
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

public final class MallItemSalesorderBinding implements ViewBinding {
  /**
   * Exactly the View handed to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * fieldClientorderno and fieldClientorderno2 come from two separate ids, field_clientorderno and
   * field_clientorderno2, which bind checks one after the other.
   */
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
   * Reached only from bind, so no field is ever null.
   */
  private MallItemSalesorderBinding(@NonNull LinearLayout rootView,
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
  public static MallItemSalesorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemSalesorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, when given, only supplies layout params; passing false keeps
    // inflate's return value at the layout root, which bind needs.
    View root = inflater.inflate(R.layout.mall_item_salesorder, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation has the same effect as attachToRoot true, while root
      // still points at the layout's top view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemSalesorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With every view present except field_toaddress, the first six lookups succeed, id becomes
    // R.id.field_toaddress, and the exception names that id.
    missingId: {
      id = R.id.field_clientorderno;
      TextView fieldClientorderno = rootView.findViewById(id);
      if (fieldClientorderno == null) {
        break missingId;
      }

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

      return new MallItemSalesorderBinding((LinearLayout) rootView, fieldClientorderno,
          fieldClientorderno2, fieldOrderdate, fieldOrderno, fieldQty, fieldRegion, fieldToaddress,
          fieldTodelpartmentname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
