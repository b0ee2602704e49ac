/*
 * Holds typed references to the views of the wh_activity_splitbox_barcode layout, so callers can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * inflate methods, which always end in bind, or passes an already inflated root to bind directly.
 * bind looks up each required view by id in a fixed order and builds an instance only when every
 * one is found; otherwise it throws, naming the first id that is missing. Every view reference is
 * final and set once in the private constructor, so an instance always reflects a single inflated
 * tree.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.staff.R;

/**
 * Instances come only from bind, since the constructor is private, and every field points into the
 * tree whose top is rootView.
 */
public final class WhActivitySplitboxBarcodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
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
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkPrint;

  @NonNull
  public final CheckBox chkRemainder;

  @NonNull
  public final TextView fieldAreacode;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldContainercodeNew;

  @NonNull
  public final TextView fieldCurrentpcs;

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
   * The only EditText among the fields; every other field entry is held as a plain TextView.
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
  public final TextView fieldSupplierqrcode;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerBoxtypendunit;

  /**
   * Stores each reference unchanged; bind is the only caller, and it passes only views it has
   * already checked for null.
   */
  private WhActivitySplitboxBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnReset, @NonNull Button btnSave, @NonNull CheckBox chkPrint,
      @NonNull CheckBox chkRemainder, @NonNull TextView fieldAreacode, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldBatch, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldContainercodeNew, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldHousecode, @NonNull TextView fieldIndate,
      @NonNull TextView fieldInorderno, @NonNull TextView fieldModel, @NonNull TextView fieldOutdate,
      @NonNull TextView fieldOutorderno, @NonNull TextView fieldProductcode,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatus, @NonNull TextView fieldSuppliercode,
      @NonNull TextView fieldSupplierqrcode, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull Spinner spinnerBoxtypendunit) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkPrint = chkPrint;
    this.chkRemainder = chkRemainder;
    this.fieldAreacode = fieldAreacode;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldContainercode = fieldContainercode;
    this.fieldContainercodeNew = fieldContainercodeNew;
    this.fieldCurrentpcs = fieldCurrentpcs;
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
    this.fieldSupplierqrcode = fieldSupplierqrcode;
    this.layoutHide1 = layoutHide1;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.spinnerBoxtypendunit = spinnerBoxtypendunit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static WhActivitySplitboxBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivitySplitboxBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from
    // parent without attaching the view; attaching is done separately just below.
    View root = inflater.inflate(R.layout.wh_activity_splitbox_barcode, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up the views in declaration order, and the first missing one stops the search; with both
   * btn_back and btn_save absent, the message names only btn_back.
   */
  @NonNull
  public static WhActivitySplitboxBarcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // Control leaves this block normally only through a break, because the success path returns
    // from inside it.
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

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_print;
      CheckBox chkPrint = rootView.findViewById(id);
      if (chkPrint == null) {
        break missingId;
      }

      id = R.id.chk_remainder;
      CheckBox chkRemainder = rootView.findViewById(id);
      if (chkRemainder == null) {
        break missingId;
      }

      id = R.id.field_areacode;
      TextView fieldAreacode = rootView.findViewById(id);
      if (fieldAreacode == null) {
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

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_containercode_new;
      TextView fieldContainercodeNew = rootView.findViewById(id);
      if (fieldContainercodeNew == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_inorderno;
      TextView fieldInorderno = rootView.findViewById(id);
      if (fieldInorderno == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_outdate;
      TextView fieldOutdate = rootView.findViewById(id);
      if (fieldOutdate == null) {
        break missingId;
      }

      id = R.id.field_outorderno;
      TextView fieldOutorderno = rootView.findViewById(id);
      if (fieldOutorderno == null) {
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

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_supplierqrcode;
      TextView fieldSupplierqrcode = rootView.findViewById(id);
      if (fieldSupplierqrcode == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // The root itself serves as layout_main, so there is no lookup or null check; the cast
      // throws ClassCastException if the root is not a LinearLayout, and that happens before
      // spinner_boxtypendunit is checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_boxtypendunit;
      Spinner spinnerBoxtypendunit = rootView.findViewById(id);
      if (spinnerBoxtypendunit == null) {
        break missingId;
      }

      // Uses the same cast as layoutMain, so the root is passed twice and rootView and layoutMain
      // end up holding the same object.
      return new WhActivitySplitboxBarcodeBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnConnect, btnReset, btnSave, chkPrint, chkRemainder, fieldAreacode,
          fieldBarcode, fieldBatch, fieldContainercode, fieldContainercodeNew, fieldCurrentpcs,
          fieldHousecode, fieldIndate, fieldInorderno, fieldModel, fieldOutdate, fieldOutorderno,
          fieldProductcode, fieldScanbarcode, fieldScanresult, fieldStatus, fieldSuppliercode,
          fieldSupplierqrcode, layoutHide1, layoutHide3, layoutMain, spinnerBoxtypendunit);
    }
    // getResourceName turns the numeric id into its full resource name for the message; id still
    // holds the value assigned just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
