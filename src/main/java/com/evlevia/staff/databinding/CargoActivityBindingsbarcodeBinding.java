/*
 * Binds the cargo_activity_bindingsbarcode layout. It has one editable scan field and many
 * read-only text fields for barcode, batch, brand, figure, model and specs, plus back and reset
 * controls, a label line and a nested layout. inflate builds the tree and calls bind. bind
 * resolves the thirteen looked-up views one by one and aborts on the first missing one with a
 * NullPointerException naming it. layoutMain takes no lookup, since it is the root cast to
 * LinearLayout. The finished binding is immutable, so callers read and update these views through
 * its fields.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class CargoActivityBindingsbarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  /**
   * A read-only TextView, unlike fieldScanbarcode below, which is the EditText. Code setting input
   * behaviour must target the scan field.
   */
  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldFigure;

  @NonNull
  public final TextView fieldModel;

  /**
   * The only EditText in this binding.
   */
  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScantxt;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Named after its id line5 and typed as TextView. It is bound like any other text view, not as a
   * layout.
   */
  @NonNull
  public final TextView line5;

  /**
   * A LinearLayout found by id inside the root, not the root itself, unlike layoutMain.
   */
  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView title;

  private CargoActivityBindingsbarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull Button btnReset, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldBatch, @NonNull TextView fieldBrand, @NonNull TextView fieldFigure,
      @NonNull TextView fieldModel, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldScantxt, @NonNull TextView fieldSpecs,
      @NonNull LinearLayout layoutMain, @NonNull TextView line5, @NonNull LinearLayout lineCenter,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldFigure = fieldFigure;
    this.fieldModel = fieldModel;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScantxt = fieldScantxt;
    this.fieldSpecs = fieldSpecs;
    this.layoutMain = layoutMain;
    this.line5 = line5;
    this.lineCenter = lineCenter;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoActivityBindingsbarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree. The caller must add the root somewhere, for instance through
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityBindingsbarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case. When attachToParent is true, the root is added
    // with addView afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.cargo_activity_bindingsbarcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoActivityBindingsbarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view about to be searched. A break therefore reports
    // exactly the view that was not found. Views after it are never searched, so only one missing
    // view is reported per attempt.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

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

      id = R.id.field_figure;
      TextView fieldFigure = rootView.findViewById(id);
      if (fieldFigure == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scantxt;
      TextView fieldScantxt = rootView.findViewById(id);
      if (fieldScantxt == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      // Root reuse rather than a search. If the root is not a LinearLayout, this throws
      // ClassCastException before any later lookup runs.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line5;
      TextView line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All thirteen looked-up views were non-null to get here, so every public field satisfies
      // its @NonNull annotation.
      return new CargoActivityBindingsbarcodeBinding((LinearLayout) rootView, btnBack, btnReset,
          fieldBarcode, fieldBatch, fieldBrand, fieldFigure, fieldModel, fieldScanbarcode,
          fieldScantxt, fieldSpecs, layoutMain, line5, lineCenter, title);
    }
    // Builds a message such as "Missing required view with ID: " followed by the package-qualified
    // id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
