/*
 * Wraps the whgtu_item_outorder layout as a LinearLayout root plus four TextViews. The inflate
 * methods create the tree and call bind, and bind checks each child by ID before the private
 * constructor stores them. Because of that check, a returned instance never carries a null view.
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

public final class WhgtuItemOutorderBinding implements ViewBinding {
  /**
   * Root of this layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCustomerName;

  @NonNull
  public final TextView fieldCustomerOrderNo;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  /**
   * Private, so only bind creates instances, once all four views are found.
   */
  private WhgtuItemOutorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCustomerName, @NonNull TextView fieldCustomerOrderNo,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno) {
    this.rootView = rootView;
    this.fieldCustomerName = fieldCustomerName;
    this.fieldCustomerOrderNo = fieldCustomerOrderNo;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuItemOutorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is returned detached and its root layout attributes are
    // not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuItemOutorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, so parent gives only layout parameters. The
    // addView below attaches it and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.whgtu_item_outorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuItemOutorderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of this block with id naming the missing view. With
    // field_orderdate absent, the first two lookups pass and id ends as R.id.field_orderdate.
    missingId: {
      id = R.id.field_customer_name;
      TextView fieldCustomerName = rootView.findViewById(id);
      if (fieldCustomerName == null) {
        break missingId;
      }

      id = R.id.field_customer_order_no;
      TextView fieldCustomerOrderNo = rootView.findViewById(id);
      if (fieldCustomerOrderNo == null) {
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

      // Runs only when all four lookups succeeded; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new WhgtuItemOutorderBinding((LinearLayout) rootView, fieldCustomerName,
          fieldCustomerOrderNo, fieldOrderdate, fieldOrderno);
    }
    // Turns id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
