/*
 * Inflates or wraps the layout R.layout.whgtu_activity_splitbox_barcode and exposes its views as
 * typed, non-null public fields. Both inflate overloads end in bind, which looks up 24 child views
 * by id, takes the root itself as layoutMain, and only then calls the private constructor. A
 * returned binding therefore never holds a null view. A layout that lacks any required id yields a
 * NullPointerException naming that id instead, so the layout file and the lookups in bind must
 * change together.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class WhgtuActivitySplitboxBarcodeBinding implements ViewBinding {
  /**
   * Same object as layoutMain, because bind casts the one root view for both, so getRoot() and
   * layoutMain always return a single LinearLayout instance.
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
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutoprint;

  @NonNull
  public final TextView fieldAreacode;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldContainercode;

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
   * The only EditText here; bind assigns the lookup to this type, so if the layout declares this
   * id as a plain TextView the assignment throws ClassCastException. The TextView fields would
   * still accept an EditText, since EditText extends TextView.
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
   * Not looked up by id, so it can never be the id reported as missing.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Private, so bind is the only path to an instance; the constructor only stores references and
   * checks nothing itself.
   */
  private WhgtuActivitySplitboxBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnSave, @NonNull CheckBox chkAutoprint, @NonNull TextView fieldAreacode,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBatch,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldHousecode, @NonNull TextView fieldIndate,
      @NonNull TextView fieldInorderno, @NonNull TextView fieldModel,
      @NonNull TextView fieldOutdate, @NonNull TextView fieldOutorderno,
      @NonNull TextView fieldProductcode, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldStatus,
      @NonNull TextView fieldSuppliercode, @NonNull TextView fieldSupplierqrcode,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnSave = btnSave;
    this.chkAutoprint = chkAutoprint;
    this.fieldAreacode = fieldAreacode;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldContainercode = fieldContainercode;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that bind received, typed as LinearLayout through the covariant
    // override of ViewBinding.getRoot().
    return rootView;
  }

  @NonNull
  public static WhgtuActivitySplitboxBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivitySplitboxBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build the root's layout
    // params from parent, yet leaves attachment to the step below.
    View root = inflater.inflate(R.layout.whgtu_activity_splitbox_barcode, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Attachment happens before bind, so if a required view is missing, the root is already in
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static WhgtuActivitySplitboxBarcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both btn_save and field_batch
    // are absent, only btn_save is reported, because id still holds the last id tried when the
    // block is left.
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

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_autoprint;
      CheckBox chkAutoprint = rootView.findViewById(id);
      if (chkAutoprint == null) {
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

      // rootView must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException instead of the missing-view exception.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // Reached only after every lookup has succeeded, and rootView is cast again for the root
      // field.
      return new WhgtuActivitySplitboxBarcodeBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnConnect, btnSave, chkAutoprint, fieldAreacode, fieldBarcode, fieldBatch,
          fieldContainercode, fieldCurrentpcs, fieldHousecode, fieldIndate, fieldInorderno,
          fieldModel, fieldOutdate, fieldOutorderno, fieldProductcode, fieldScanbarcode,
          fieldScanresult, fieldStatus, fieldSuppliercode, fieldSupplierqrcode, layoutHide1,
          layoutHide3, layoutMain);
    }
    // getResourceName turns the numeric id into its qualified name, such as
    // "com.evlevia.staff:id/btn_save", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing instead of returning null means a caller can never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
