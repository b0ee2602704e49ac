/*
 * Keeps the ten TextViews of the item_warehouse_stock_in layout and its LinearLayout root together
 * in one object, so a caller can fill a row through fields rather than ID lookups. Either inflate
 * overload builds the views and passes the root to bind, which is the only way to create an
 * instance. bind checks that each of the ten views exists before constructing anything and throws
 * a NullPointerException naming the first missing one.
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

public final class ItemWarehouseStockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are final and public, set once by the constructor after bind has found each of
   * them.
   */
  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldDepotname;

  @NonNull
  public final TextView fieldFigure;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldSpecs;

  private ItemWarehouseStockInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBatch, @NonNull TextView fieldBrand,
      @NonNull TextView fieldDepotname, @NonNull TextView fieldFigure, @NonNull TextView fieldId,
      @NonNull TextView fieldModel, @NonNull TextView fieldPartname, @NonNull TextView fieldSeqno,
      @NonNull TextView fieldSpecs) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldDepotname = fieldDepotname;
    this.fieldFigure = fieldFigure;
    this.fieldId = fieldId;
    this.fieldModel = fieldModel;
    this.fieldPartname = fieldPartname;
    this.fieldSeqno = fieldSeqno;
    this.fieldSpecs = fieldSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseStockInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseStockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the result is the layout root even when
    // attaching is requested. The parent is still passed so the root gets layout parameters from
    // it.
    View root = inflater.inflate(R.layout.item_warehouse_stock_in, parent, false);
    // Requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseStockInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break means one lookup failed, and id then holds the ID that failed.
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

      id = R.id.field_depotname;
      TextView fieldDepotname = rootView.findViewById(id);
      if (fieldDepotname == null) {
        break missingId;
      }

      id = R.id.field_figure;
      TextView fieldFigure = rootView.findViewById(id);
      if (fieldFigure == null) {
        break missingId;
      }

      // field_id is the sixth lookup. If it is absent, the five views already found go unused and
      // the message names field_id.
      id = R.id.field_id;
      TextView fieldId = rootView.findViewById(id);
      if (fieldId == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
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

      return new ItemWarehouseStockInBinding((LinearLayout) rootView, fieldBarcode, fieldBatch,
          fieldBrand, fieldDepotname, fieldFigure, fieldId, fieldModel, fieldPartname, fieldSeqno,
          fieldSpecs);
    }
    // The message is built from the resource entry name of id, so it names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
