/*
 * Binds the widgets of the wh_activity_barcode_unlock layout to typed final fields: buttons, an
 * autosave check box, three editable inputs and a set of read-only text views. inflate creates the
 * view tree, optionally adds it to a parent, and then hands the root to bind. bind resolves each
 * widget by id in field order. If all are found, bind passes them to the private constructor.
 * Otherwise it stops at the first absent id and throws with that id's resource name. getRoot and
 * layoutMain both refer to the root view, which must be a LinearLayout.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.staff.R;

public final class WhActivityBarcodeUnlockBinding implements ViewBinding {
  /**
   * Root view handed over by bind; layoutMain refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Declared as TextView even though it sits with the buttons, so the layout may use a TextView or
   * any subclass at btn_back.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  /**
   * The only CheckBox field; bind casts the chk_autosave view to CheckBox, so the layout must
   * place a CheckBox or a subclass there.
   */
  @NonNull
  public final CheckBox chkAutosave;

  /**
   * fieldAdminpass, fieldAdminusername and fieldBarcode are the three EditText fields; every other
   * field_ view is typed as TextView, so only these three expose getText as an Editable.
   */
  @NonNull
  public final EditText fieldAdminpass;

  @NonNull
  public final EditText fieldAdminusername;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBarcodeFind;

  @NonNull
  public final TextView fieldBatchFind;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscodeFind;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldInorderno;

  @NonNull
  public final TextView fieldReboxlockdate;

  @NonNull
  public final TextView fieldReboxverifydate;

  @NonNull
  public final TextView fieldReboxverifyuser;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldUnlockdate;

  @NonNull
  public final TextView fieldUnlockperson;

  /**
   * Filled from a cast of the root rather than a lookup by id, so it is always identical to
   * getRoot's result.
   */
  @NonNull
  public final LinearLayout layoutMain;

  private WhActivityBarcodeUnlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnReset, @NonNull Button btnSave, @NonNull CheckBox chkAutosave,
      @NonNull EditText fieldAdminpass, @NonNull EditText fieldAdminusername,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldBarcodeFind,
      @NonNull TextView fieldBatchFind, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscodeFind,
      @NonNull TextView fieldIndate, @NonNull TextView fieldInorderno,
      @NonNull TextView fieldReboxlockdate, @NonNull TextView fieldReboxverifydate,
      @NonNull TextView fieldReboxverifyuser, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatus, @NonNull TextView fieldSuppliercode,
      @NonNull TextView fieldUnlockdate, @NonNull TextView fieldUnlockperson,
      @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.fieldAdminpass = fieldAdminpass;
    this.fieldAdminusername = fieldAdminusername;
    this.fieldBarcode = fieldBarcode;
    this.fieldBarcodeFind = fieldBarcodeFind;
    this.fieldBatchFind = fieldBatchFind;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscodeFind = fieldGoodscodeFind;
    this.fieldIndate = fieldIndate;
    this.fieldInorderno = fieldInorderno;
    this.fieldReboxlockdate = fieldReboxlockdate;
    this.fieldReboxverifydate = fieldReboxverifydate;
    this.fieldReboxverifyuser = fieldReboxverifyuser;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldUnlockdate = fieldUnlockdate;
    this.fieldUnlockperson = fieldUnlockperson;
    this.layoutMain = layoutMain;
  }

  /**
   * Hands back the root captured at construction without searching the tree again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivityBarcodeUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null and attachToParent false, the addView branch is skipped, so the missing
    // parent causes no error.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityBarcodeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here; parent is given only so the inflater can size the
    // root with matching layout params, and the add happens below if requested.
    View root = inflater.inflate(R.layout.wh_activity_barcode_unlock, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast to its declared widget type, so a view of the wrong class at an id ends in
   * ClassCastException rather than the missing-view error. The first absent id in field order
   * wins; for example, if chk_autosave and field_status are both absent, the message names
   * chk_autosave.
   */
  @NonNull
  public static WhActivityBarcodeUnlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The search covers the root and every descendant, so nesting widgets inside inner
      // containers does not affect binding.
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

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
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

      id = R.id.chk_autosave;
      CheckBox chkAutosave = rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.field_adminpass;
      EditText fieldAdminpass = rootView.findViewById(id);
      if (fieldAdminpass == null) {
        break missingId;
      }

      id = R.id.field_adminusername;
      EditText fieldAdminusername = rootView.findViewById(id);
      if (fieldAdminusername == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_barcode_find;
      TextView fieldBarcodeFind = rootView.findViewById(id);
      if (fieldBarcodeFind == null) {
        break missingId;
      }

      id = R.id.field_batch_find;
      TextView fieldBatchFind = rootView.findViewById(id);
      if (fieldBatchFind == null) {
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

      id = R.id.field_goodscode_find;
      TextView fieldGoodscodeFind = rootView.findViewById(id);
      if (fieldGoodscodeFind == null) {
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

      id = R.id.field_reboxlockdate;
      TextView fieldReboxlockdate = rootView.findViewById(id);
      if (fieldReboxlockdate == null) {
        break missingId;
      }

      id = R.id.field_reboxverifydate;
      TextView fieldReboxverifydate = rootView.findViewById(id);
      if (fieldReboxverifydate == null) {
        break missingId;
      }

      id = R.id.field_reboxverifyuser;
      TextView fieldReboxverifyuser = rootView.findViewById(id);
      if (fieldReboxverifyuser == null) {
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

      id = R.id.field_unlockdate;
      TextView fieldUnlockdate = rootView.findViewById(id);
      if (fieldUnlockdate == null) {
        break missingId;
      }

      id = R.id.field_unlockperson;
      TextView fieldUnlockperson = rootView.findViewById(id);
      if (fieldUnlockperson == null) {
        break missingId;
      }

      // Cast only after all lookups succeed, so a root that is not a LinearLayout fails here with
      // ClassCastException, after any absent widget would already have been reported.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new WhActivityBarcodeUnlockBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnEnter, btnReset, btnSave, chkAutosave, fieldAdminpass, fieldAdminusername, fieldBarcode,
          fieldBarcodeFind, fieldBatchFind, fieldContainercode, fieldCurrentpcs, fieldGoodscodeFind,
          fieldIndate, fieldInorderno, fieldReboxlockdate, fieldReboxverifydate,
          fieldReboxverifyuser, fieldScanresult, fieldStatus, fieldSuppliercode, fieldUnlockdate,
          fieldUnlockperson, layoutMain);
    }
    // Converts the numeric id left from the failed lookup into its readable resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Control gets here only through a break out of the labelled block; a complete bind returns
    // before this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
