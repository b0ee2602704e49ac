/*
 * Wraps the mall_item_pickorder_scan layout, keeping its LinearLayout root and four TextViews.
 * These have the same field names as MallItemPickorderGuestproductBinding but come from a separate
 * layout. Both inflate overloads end in bind, which looks up each ID in turn. bind either returns
 * a fully filled instance or throws on the first missing view, so callers never see a partial
 * binding.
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

public final class MallItemPickorderScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldToguestnameshort;

  /**
   * Private, so only bind creates instances and every field is known to be non-null.
   */
  private MallItemPickorderScanBinding(@NonNull LinearLayout rootView,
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
  public static MallItemPickorderScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemPickorderScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below attaches only when asked, and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.mall_item_pickorder_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemPickorderScanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // If field_goodscode, the first ID, is missing, the block is left at once with id set to
    // R.id.field_goodscode, and none of the other three views is looked up.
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

      // Reached only after all four lookups returned views; the root must be a LinearLayout for
      // the cast to succeed.
      return new MallItemPickorderScanBinding((LinearLayout) rootView, fieldGoodscode,
          fieldProductname, fieldQty, fieldToguestnameshort);
    }
    // Converts the ID held at the break into a resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
