/*
 * Gives typed access to the cargo_item_move layout. Both inflate overloads build the view tree
 * from that layout and hand its root to bind. bind finds each of the twelve TextView children by
 * ID and passes them, with the LinearLayout root, to the private constructor. Callers either
 * inflate new views or bind a view that already exists, then fill in the public fields and use
 * getRoot as the view to place on screen. An instance exists only after every required child has
 * been found, so no field holds null once construction returns.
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

public final class CargoItemMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldDepotname;

  @NonNull
  public final TextView fieldDistrict;

  @NonNull
  public final TextView fieldFigure;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldLoadindex;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSpeedlevel;

  /**
   * Private, so bind is the only way to get an instance; it receives views that bind has already
   * checked and stores them as they are.
   */
  private CargoItemMoveBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldBatch, @NonNull TextView fieldBrand, @NonNull TextView fieldDepotname,
      @NonNull TextView fieldDistrict, @NonNull TextView fieldFigure,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldLoadindex,
      @NonNull TextView fieldModel, @NonNull TextView fieldPartname, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldSpeedlevel) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldDepotname = fieldDepotname;
    this.fieldDistrict = fieldDistrict;
    this.fieldFigure = fieldFigure;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldLoadindex = fieldLoadindex;
    this.fieldModel = fieldModel;
    this.fieldPartname = fieldPartname;
    this.fieldSpecs = fieldSpecs;
    this.fieldSpeedlevel = fieldSpeedlevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoItemMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root, so the root element's layout attributes are not applied until the view is placed
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoItemMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only to create matching layout parameters and
    // returns the layout's own root rather than the parent, which is what bind must receive;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.cargo_item_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoItemMoveBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching, so a break leaves id naming
    // the first child not found in the listed order; if field_barcode is found but field_batch is
    // not, id equals R.id.field_batch when the block exits.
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

      id = R.id.field_district;
      TextView fieldDistrict = rootView.findViewById(id);
      if (fieldDistrict == null) {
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

      id = R.id.field_partname;
      TextView fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new CargoItemMoveBinding((LinearLayout) rootView, fieldBarcode, fieldBatch, fieldBrand,
          fieldDepotname, fieldDistrict, fieldFigure, fieldGoodscode, fieldLoadindex, fieldModel,
          fieldPartname, fieldSpecs, fieldSpeedlevel);
    }
    // Reached only through a break; getResourceName returns the package:type/entry form, so the
    // exception message ends with a name such as com.evlevia.staff:id/field_batch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
