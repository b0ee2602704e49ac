/*
 * Gives typed access to the views of the whgtu_activity_barcode_search layout, a LinearLayout root
 * with one Button, one EditText, one Spinner and eighteen TextViews. Callers inflate through one
 * of the two inflate methods, both of which finish in bind, or call bind on a view they already
 * hold. bind finds every view in a fixed order, stops at the first one missing, and only then
 * builds the instance, so each public field is non-null. layoutMain is not a child: it is the root
 * view itself, the same object that getRoot returns.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class WhgtuActivityBarcodeSearchBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same object as layoutMain, since both are the view given to
   * bind cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView although btnReset is a Button, so bind casts this lookup to TextView; a view
   * there that is not a TextView or subclass makes the cast throw ClassCastException.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextView fieldAreacode;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldInorderno;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOutdate;

  @NonNull
  public final TextView fieldOutorderno;

  @NonNull
  public final TextView fieldProductcode;

  /**
   * The only EditText here; bind casts its lookup to EditText, so the layout must keep an EditText
   * under field_scanbarcode.
   */
  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Holds the root, not a looked-up child, so it can never be the cause of the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblSupplier;

  /**
   * Found last in bind; its lookup runs only if all earlier views, in the order bind checks them,
   * were found.
   */
  @NonNull
  public final Spinner spinnerSupplier;

  private WhgtuActivityBarcodeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull TextView fieldAreacode, @NonNull TextView fieldBarcode, @NonNull TextView fieldBatch,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldHousecode,
      @NonNull TextView fieldIndate, @NonNull TextView fieldInorderno, @NonNull TextView fieldModel,
      @NonNull TextView fieldOutdate, @NonNull TextView fieldOutorderno,
      @NonNull TextView fieldProductcode, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldSuppliercode, @NonNull TextView fieldTotalpcs,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblSupplier,
      @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.fieldAreacode = fieldAreacode;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldContainercode = fieldContainercode;
    this.fieldHousecode = fieldHousecode;
    this.fieldIndate = fieldIndate;
    this.fieldInorderno = fieldInorderno;
    this.fieldModel = fieldModel;
    this.fieldOutdate = fieldOutdate;
    this.fieldOutorderno = fieldOutorderno;
    this.fieldProductcode = fieldProductcode;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.lblSupplier = lblSupplier;
    this.spinnerSupplier = spinnerSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuActivityBarcodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is left to place
    // getRoot() in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityBarcodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that, when requested, the view is added by addView below
    // instead; parent still supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.whgtu_activity_barcode_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuActivityBarcodeSearchBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives one exit for all failures: a break keeps id at the lookup that
    // failed, while success returns from inside and skips the exception code.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.field_areacode;
      TextView fieldAreacode = (TextView) rootView.findViewById(id);
      if (fieldAreacode == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch;
      TextView fieldBatch = (TextView) rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = (TextView) rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = (TextView) rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_inorderno;
      TextView fieldInorderno = (TextView) rootView.findViewById(id);
      if (fieldInorderno == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = (TextView) rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_outdate;
      TextView fieldOutdate = (TextView) rootView.findViewById(id);
      if (fieldOutdate == null) {
        break missingId;
      }

      id = R.id.field_outorderno;
      TextView fieldOutorderno = (TextView) rootView.findViewById(id);
      if (fieldOutorderno == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = (TextView) rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = (EditText) rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = (TextView) rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = (TextView) rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // No lookup is needed because the root is this layout, so this step cannot break out; it
      // uses the same cast as the constructor argument and fails the same way, with
      // ClassCastException, if the root is another kind of view.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_supplier;
      TextView lblSupplier = (TextView) rootView.findViewById(id);
      if (lblSupplier == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = (Spinner) rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      return new WhgtuActivityBarcodeSearchBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, fieldAreacode, fieldBarcode, fieldBatch, fieldContainercode, fieldHousecode,
          fieldIndate, fieldInorderno, fieldModel, fieldOutdate, fieldOutorderno, fieldProductcode,
          fieldScanbarcode, fieldScanresult, fieldStatus, fieldSuppliercode, fieldTotalpcs,
          layoutMain, lblSupplier, spinnerSupplier);
    }
    // For example, if field_status and spinner_supplier are both absent, the sixteen lookups
    // before field_status succeed, the break leaves id at R.id.field_status, and only that entry
    // is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
