/*
 * Binds the views of the wh_activity_printlabel_rein layout to typed public fields that code can
 * use without further lookups. Either inflate method creates the layout from its resource,
 * attaches it to a parent only when asked, and then passes the root to bind. bind also accepts a
 * root the caller has already inflated. It resolves each required child by ID in a fixed order and
 * throws on the first one missing, so every field of an instance is non-null. The root must be a
 * LinearLayout, and it is kept both as the private root and as layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.staff.R;

public final class WhActivityPrintlabelReinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView, not Button, so the cast in bind accepts any TextView subclass the layout
   * uses for it.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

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
   * The only EditText field here. The others are TextViews, except the two Buttons and the root
   * layout.
   */
  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSupplierqrcode;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * The root view itself, assigned in bind without an ID lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Private and check-free: bind validates every argument before calling it. The parameter order
   * has to stay aligned with the argument list in bind.
   */
  private WhActivityPrintlabelReinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull Button btnSearch, @NonNull TextView fieldAreacode, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldBatch, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldHousecode, @NonNull TextView fieldIndate,
      @NonNull TextView fieldInorderno, @NonNull TextView fieldModel,
      @NonNull TextView fieldOutdate, @NonNull TextView fieldOutorderno,
      @NonNull TextView fieldProductcode, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldStatus, @NonNull TextView fieldSuppliercode,
      @NonNull TextView fieldSupplierqrcode, @NonNull TextView fieldTotalpcs,
      @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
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
    this.fieldStatus = fieldStatus;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivityPrintlabelReinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityPrintlabelReinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the parent, when given, only supplies layout params. The addView
    // below then does the attaching, and it throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.wh_activity_printlabel_rein, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated roots pass through the same checks as roots handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static WhActivityPrintlabelReinBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the failing ID. Lookups stop at the
      // first null. For example, if btn_save is missing, neither btn_search nor any later field is
      // checked, and btn_save is what gets reported.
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

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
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

      id = R.id.field_supplierqrcode;
      TextView fieldSupplierqrcode = (TextView) rootView.findViewById(id);
      if (fieldSupplierqrcode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // No lookup is needed, since the field is the root itself. rootView is cast once more in the
      // constructor call, so both fields refer to the same object.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new WhActivityPrintlabelReinBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSave, btnSearch, fieldAreacode, fieldBarcode, fieldBatch, fieldContainercode,
          fieldHousecode, fieldIndate, fieldInorderno, fieldModel, fieldOutdate, fieldOutorderno,
          fieldProductcode, fieldScanbarcode, fieldStatus, fieldSuppliercode, fieldSupplierqrcode,
          fieldTotalpcs, layoutMain);
    }
    // Only a break reaches this line. The numeric ID is converted to its full resource name for
    // the exception message, giving for example a message that ends in the package and the entry
    // name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
