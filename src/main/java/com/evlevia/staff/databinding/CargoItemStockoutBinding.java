/*
 * Wraps the cargo_item_stockout layout, holding its thirteen TextViews as final public fields so a
 * list row or screen can set them without further lookups. Control always flows from inflate to
 * bind: inflate builds the view tree from the layout resource and optionally attaches it, then
 * bind resolves every required id and either builds the instance or throws. getRoot exposes the
 * same root view that bind was given. No state is shared between instances.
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

public final class CargoItemStockoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the incoming root to LinearLayout, so
   * the layout must start with that element type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldDepotname;

  @NonNull
  public final TextView fieldFigure;

  @NonNull
  public final TextView fieldLoadindex;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldNumber;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPart;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldProductid;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSpeedlevel;

  /**
   * Private so that no caller can build a binding with missing or mismatched views; bind is the
   * only source of instances.
   */
  private CargoItemStockoutBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
      @NonNull TextView fieldBrand, @NonNull TextView fieldDepotname, @NonNull TextView fieldFigure,
      @NonNull TextView fieldLoadindex, @NonNull TextView fieldModel, @NonNull TextView fieldNumber,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldPart, @NonNull TextView fieldPartname,
      @NonNull TextView fieldProductid, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldSpeedlevel) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldDepotname = fieldDepotname;
    this.fieldFigure = fieldFigure;
    this.fieldLoadindex = fieldLoadindex;
    this.fieldModel = fieldModel;
    this.fieldNumber = fieldNumber;
    this.fieldOrderno = fieldOrderno;
    this.fieldPart = fieldPart;
    this.fieldPartname = fieldPartname;
    this.fieldProductid = fieldProductid;
    this.fieldSpecs = fieldSpecs;
    this.fieldSpeedlevel = fieldSpeedlevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, which narrows the View type that the ViewBinding
    // interface declares.
    return rootView;
  }

  @NonNull
  public static CargoItemStockoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root has no parent-derived layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoItemStockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root keep layout params suited to
    // that parent's type while leaving the choice to attach to the flag below.
    View root = inflater.inflate(R.layout.cargo_item_stockout, parent, false);
    // The parent must be non-null whenever this flag is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoItemStockoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the declared order, from field_batch to field_speedlevel, and id is
    // overwritten before each one. If both field_model and field_partname were absent, the block
    // breaks at field_model, the sixth lookup, and only that id appears in the error.
    missingId: {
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

      id = R.id.field_part;
      TextView fieldPart = rootView.findViewById(id);
      if (fieldPart == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.field_productid;
      TextView fieldProductid = rootView.findViewById(id);
      if (fieldProductid == null) {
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

      // Every lookup succeeded by this point, so all thirteen constructor arguments are non-null.
      return new CargoItemStockoutBinding((LinearLayout) rootView, fieldBatch, fieldBrand,
          fieldDepotname, fieldFigure, fieldLoadindex, fieldModel, fieldNumber, fieldOrderno,
          fieldPart, fieldPartname, fieldProductid, fieldSpecs, fieldSpeedlevel);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources; otherwise it yields the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
