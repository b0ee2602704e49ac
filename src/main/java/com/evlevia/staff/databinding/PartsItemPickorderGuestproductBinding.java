/*
 * Binds the parts_item_pickorder_guestproduct layout to four final text-view fields. Inflating
 * always goes through bind, which looks up each view by ID under the root, including the root
 * itself. It either returns a fully populated instance or throws, naming the first missing ID.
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

public final class PartsItemPickorderGuestproductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 商品编码
   */
  @NonNull
  public final TextView fieldGoodscode;

  /**
   * 产品名称
   */
  @NonNull
  public final TextView fieldProductname;

  /**
   * 拣货数量
   */
  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldToguestnameshort;

  private PartsItemPickorderGuestproductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldProductname,
      @NonNull TextView fieldQty, @NonNull TextView fieldToguestnameshort) {
    this.rootView = rootView;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldToguestnameshort = fieldToguestnameshort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemPickorderGuestproductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemPickorderGuestproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the returned binding wraps the
    // inflated layout root in both cases, never the parent container.
    View root = inflater.inflate(R.layout.parts_item_pickorder_guestproduct, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemPickorderGuestproductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order goodscode, productname, qty, toguestnameshort, and only the first
    // missing view is reported. A tree lacking both field_qty and field_toguestnameshort yields an
    // error about field_qty alone.
    missingId: {
      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_toguestnameshort;
      TextView fieldToguestnameshort = rootView.findViewById(id);
      if (fieldToguestnameshort == null) {
        break missingId;
      }

      return new PartsItemPickorderGuestproductBinding((LinearLayout) rootView, fieldGoodscode,
          fieldProductname, fieldQty, fieldToguestnameshort);
    }
    // The resource name, rather than the raw integer, goes into the exception message so the
    // missing view can be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
