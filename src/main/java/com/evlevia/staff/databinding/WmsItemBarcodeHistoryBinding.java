/*
 * Binds the wms_item_barcode_history layout, a LinearLayout root holding six text views, to typed
 * final fields. inflate builds the tree and passes the root to bind. bind looks up each view by id
 * in field order and either builds the binding or throws a NullPointerException naming the first
 * id it could not find.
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

/**
 * Instances exist only through bind; all six view references and the root are fixed at
 * construction.
 */
public final class WmsItemBarcodeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldActionbillno;

  @NonNull
  public final TextView fieldActiontype;

  @NonNull
  public final TextView fieldBussiness;

  @NonNull
  public final TextView fieldContainer;

  @NonNull
  public final TextView fieldCreateby;

  @NonNull
  public final TextView fieldCreatedate;

  /**
   * Assigns its arguments without checks, relying on bind to have found every view.
   */
  private WmsItemBarcodeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldActionbillno, @NonNull TextView fieldActiontype,
      @NonNull TextView fieldBussiness, @NonNull TextView fieldContainer,
      @NonNull TextView fieldCreateby, @NonNull TextView fieldCreatedate) {
    this.rootView = rootView;
    this.fieldActionbillno = fieldActionbillno;
    this.fieldActiontype = fieldActiontype;
    this.fieldBussiness = fieldBussiness;
    this.fieldContainer = fieldContainer;
    this.fieldCreateby = fieldCreateby;
    this.fieldCreatedate = fieldCreatedate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemBarcodeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemBarcodeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters suited to parent while the
    // inflater returns the new root itself. A true attachToParent then needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.wms_item_barcode_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemBarcodeHistoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Views are checked in field order, so only the first absent one is reported.
    missingId: {
      id = R.id.field_actionbillno;
      TextView fieldActionbillno = rootView.findViewById(id);
      if (fieldActionbillno == null) {
        break missingId;
      }

      id = R.id.field_actiontype;
      TextView fieldActiontype = rootView.findViewById(id);
      if (fieldActiontype == null) {
        break missingId;
      }

      id = R.id.field_bussiness;
      TextView fieldBussiness = rootView.findViewById(id);
      if (fieldBussiness == null) {
        break missingId;
      }

      id = R.id.field_container;
      TextView fieldContainer = rootView.findViewById(id);
      if (fieldContainer == null) {
        break missingId;
      }

      id = R.id.field_createby;
      TextView fieldCreateby = rootView.findViewById(id);
      if (fieldCreateby == null) {
        break missingId;
      }

      id = R.id.field_createdate;
      TextView fieldCreatedate = rootView.findViewById(id);
      if (fieldCreatedate == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new WmsItemBarcodeHistoryBinding((LinearLayout) rootView, fieldActionbillno,
          fieldActiontype, fieldBussiness, fieldContainer, fieldCreateby, fieldCreatedate);
    }
    // If only field_createby were absent, for example, the first four lookups pass, id holds
    // R.id.field_createby at the break, and the message ends in id/field_createby.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
