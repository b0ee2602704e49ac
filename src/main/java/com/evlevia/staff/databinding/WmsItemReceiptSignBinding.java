/*
 * Binds the root LinearLayout and eight TextViews of the wms_item_receipt_sign layout into final
 * fields. Creating the object always goes through bind: the inflate overloads inflate the layout,
 * optionally add it to a parent, and then call bind. bind looks up each id under the root, and
 * only a complete set reaches the private constructor. A missing view ends the process with a
 * NullPointerException that names the id. getRoot hands back the LinearLayout the object was built
 * from.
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

public final class WmsItemReceiptSignBinding implements ViewBinding {
  /**
   * The view bind was called with; getRoot returns it unchanged.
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
   * Private, so instances exist only after bind has found all eight views.
   */
  private WmsItemReceiptSignBinding(@NonNull LinearLayout rootView,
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
  public static WmsItemReceiptSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The root's layout params are then
    // left for whoever adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemReceiptSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root itself. Attaching,
    // when requested, happens in the next step, so bind still receives the LinearLayout.
    View root = inflater.inflate(R.layout.wms_item_receipt_sign, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemReceiptSignBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // findViewById searches only rootView and its descendants, so ids such as field_qty that are
    // reused in other item layouts do not clash.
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

      // For example, if all earlier lookups succeed but this one returns null, id still holds the
      // field_receipt_date_plan id when the break happens, and the message names that view.
      id = R.id.field_receipt_date_plan;
      TextView fieldReceiptDatePlan = rootView.findViewById(id);
      if (fieldReceiptDatePlan == null) {
        break missingId;
      }

      id = R.id.field_receiptpersone;
      TextView fieldReceiptpersone = rootView.findViewById(id);
      if (fieldReceiptpersone == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new WmsItemReceiptSignBinding((LinearLayout) rootView, fieldCarnumber, fieldCratedate,
          fieldDeliveryno, fieldHousecode, fieldOrderno, fieldQty, fieldReceiptDatePlan,
          fieldReceiptpersone);
    }
    // getResourceName gives the full resource name for id, which is then appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
