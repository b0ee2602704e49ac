/*
 * Binds the root LinearLayout and eight TextViews of the wms_item_receiptpick layout. It uses the
 * same ids and field set as WmsItemReceiptSignBinding but inflates a different layout. inflate
 * creates the tree and may add it to a parent, and bind then resolves every id before the private
 * constructor stores them. If a view is absent, bind throws a NullPointerException naming it.
 * getRoot returns the LinearLayout root.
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

public final class WmsItemReceiptpickBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCarnumber;

  @NonNull
  public final TextView fieldCratedate;

  @NonNull
  public final TextView fieldDeliveryno;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldReceiptDatePlan;

  @NonNull
  public final TextView fieldReceiptpersone;

  /**
   * Reachable only from bind, after all eight lookups have succeeded.
   */
  private WmsItemReceiptpickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCarnumber, @NonNull TextView fieldCratedate,
      @NonNull TextView fieldDeliveryno, @NonNull TextView fieldHousecode,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldQty,
      @NonNull TextView fieldReceiptDatePlan, @NonNull TextView fieldReceiptpersone) {
    this.rootView = rootView;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldCratedate = fieldCratedate;
    this.fieldDeliveryno = fieldDeliveryno;
    this.fieldHousecode = fieldHousecode;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldReceiptDatePlan = fieldReceiptDatePlan;
    this.fieldReceiptpersone = fieldReceiptpersone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemReceiptpickBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemReceiptpickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so root is the LinearLayout from the
    // layout file and not the parent.
    View root = inflater.inflate(R.layout.wms_item_receiptpick, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemReceiptpickBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each lookup assigns id before searching, so after any break id names exactly the view that
    // was not found.
    missingId: {
      id = R.id.field_carnumber;
      TextView fieldCarnumber = rootView.findViewById(id);
      if (fieldCarnumber == null) {
        break missingId;
      }

      id = R.id.field_cratedate;
      TextView fieldCratedate = rootView.findViewById(id);
      if (fieldCratedate == null) {
        break missingId;
      }

      id = R.id.field_deliveryno;
      TextView fieldDeliveryno = rootView.findViewById(id);
      if (fieldDeliveryno == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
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

      id = R.id.field_receipt_date_plan;
      TextView fieldReceiptDatePlan = rootView.findViewById(id);
      if (fieldReceiptDatePlan == null) {
        break missingId;
      }

      // For example, when only field_receiptpersone is absent, all seven earlier lookups pass and
      // the break here leaves id set to field_receiptpersone.
      id = R.id.field_receiptpersone;
      TextView fieldReceiptpersone = rootView.findViewById(id);
      if (fieldReceiptpersone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is anything other than a
      // LinearLayout.
      return new WmsItemReceiptpickBinding((LinearLayout) rootView, fieldCarnumber, fieldCratedate,
          fieldDeliveryno, fieldHousecode, fieldOrderno, fieldQty, fieldReceiptDatePlan,
          fieldReceiptpersone);
    }
    // getResourceName produces the package:id/name form that is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
