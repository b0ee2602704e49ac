/*
 * Exposes the thirteen TextView children of the cargo_item_receipt_barcode layout as typed fields.
 * inflate creates the tree from the layout and passes the root to bind. bind looks up each child
 * by ID in the listed order and aborts at the first one it cannot find. When all are present, it
 * builds the instance through the private constructor together with the LinearLayout root. Callers
 * then write receipt values into the fields and display getRoot.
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

public final class CargoItemReceiptBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldFigure;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldLoadindex;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldNumber;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSpeedlevel;

  /**
   * Private: instances come only from bind, so all thirteen views are confirmed present before
   * they are stored.
   */
  private CargoItemReceiptBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBatch, @NonNull TextView fieldBrand,
      @NonNull TextView fieldCreatedate, @NonNull TextView fieldFigure,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldLoadindex,
      @NonNull TextView fieldModel, @NonNull TextView fieldNumber, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldSeqno, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldSpeedlevel) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldFigure = fieldFigure;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldLoadindex = fieldLoadindex;
    this.fieldModel = fieldModel;
    this.fieldNumber = fieldNumber;
    this.fieldOrderno = fieldOrderno;
    this.fieldSeqno = fieldSeqno;
    this.fieldSpecs = fieldSpecs;
    this.fieldSpeedlevel = fieldSpeedlevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoItemReceiptBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoItemReceiptBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root and not parent; parent
    // still shapes the root's layout parameters, and the attachToParent flag is applied afterwards
    // through addView.
    View root = inflater.inflate(R.layout.cargo_item_receipt_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoItemReceiptBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first sets id, so breaking out leaves id on the first view not found; for
    // example, if only field_seqno is absent, ten lookups succeed and id equals R.id.field_seqno
    // when the block exits.
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_brand;
      TextView fieldBrand = rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_createdate;
      TextView fieldCreatedate = rootView.findViewById(id);
      if (fieldCreatedate == null) {
        break missingId;
      }

      id = R.id.field_figure;
      TextView fieldFigure = rootView.findViewById(id);
      if (fieldFigure == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_loadindex;
      TextView fieldLoadindex = rootView.findViewById(id);
      if (fieldLoadindex == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_number;
      TextView fieldNumber = rootView.findViewById(id);
      if (fieldNumber == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      id = R.id.field_speedlevel;
      TextView fieldSpeedlevel = rootView.findViewById(id);
      if (fieldSpeedlevel == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException after
      // all thirteen lookups have succeeded.
      return new CargoItemReceiptBarcodeBinding((LinearLayout) rootView, fieldBarcode, fieldBatch,
          fieldBrand, fieldCreatedate, fieldFigure, fieldGoodscode, fieldLoadindex, fieldModel,
          fieldNumber, fieldOrderno, fieldSeqno, fieldSpecs, fieldSpeedlevel);
    }
    // Reached only by a break; the exception reports the resource name of the failing ID, for
    // example com.evlevia.staff:id/field_seqno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
