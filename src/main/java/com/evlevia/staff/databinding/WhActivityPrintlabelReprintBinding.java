/*
 * Binds the wh_activity_printlabel_reprint layout to typed fields: three buttons, an EditText for
 * a scanned barcode and text views for item details. Unlike the other bindings here, it has no
 * list view. inflate builds the tree, and bind resolves each child by id. The instance is created
 * only once all of them are found; otherwise bind throws a NullPointerException that names the
 * missing id.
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

public final class WhActivityPrintlabelReprintBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSearch;

  /**
   * A TextView here, not editable; text input goes through fieldScanbarcode.
   */
  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  /**
   * The only EditText. A view with the field_scanbarcode id that is not an EditText fails at the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * The same object as rootView, taken from the root rather than by id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Private, so the only way in is through bind, which has checked every argument for null first.
   */
  private WhActivityPrintlabelReprintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull Button btnSearch, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldBatch, @NonNull TextView fieldModel, @NonNull TextView fieldProductcode,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldSuppliercode,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivityPrintlabelReprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent builds the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityPrintlabelReprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. With attachToParent true
    // the root is added by hand, so the parent must be non-null then.
    View root = inflater.inflate(R.layout.wh_activity_printlabel_reprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivityPrintlabelReprintBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view; only a break reaches the throw after the block.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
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

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // layoutMain is the root itself and comes after all the lookups, so it can never be reported
      // missing; a non-LinearLayout root throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new WhActivityPrintlabelReprintBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnPrint, btnSearch, fieldBarcode, fieldBatch, fieldModel, fieldProductcode,
          fieldScanbarcode, fieldSuppliercode, fieldTotalpcs, layoutMain);
    }
    // For example, if field_totalpcs is the only absent view, every lookup before it succeeds, id
    // is R.id.field_totalpcs at the break, and the message ends with a name of the form
    // package:id/field_totalpcs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
