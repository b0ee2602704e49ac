/*
 * Gives typed access to the four text views in the parts_item_pickorder_scan layout. The path is
 * inflate, then bind, then the private constructor, and bind alone serves an already inflated
 * tree. A missing view stops construction with an exception instead of producing a binding with
 * null fields.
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

public final class PartsItemPickorderScanBinding implements ViewBinding {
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

  /**
   * 配送户主名
   */
  @NonNull
  public final TextView fieldToguestnameshort;

  private PartsItemPickorderScanBinding(@NonNull LinearLayout rootView,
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
    // Returns the exact view that was passed to bind, typed as LinearLayout because bind cast it.
    return rootView;
  }

  @NonNull
  public static PartsItemPickorderScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemPickorderScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand, so the method returns a
    // binding for the new root whether or not it was attached. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.parts_item_pickorder_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemPickorderScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four lookups share one id variable. If field_productname is absent after field_goodscode
    // was found, the break leaves id at R.id.field_productname and the error names that view.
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

      return new PartsItemPickorderScanBinding((LinearLayout) rootView, fieldGoodscode,
          fieldProductname, fieldQty, fieldToguestnameshort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
