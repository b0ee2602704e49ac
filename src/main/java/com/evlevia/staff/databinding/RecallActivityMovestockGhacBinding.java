/*
 * Wraps the recall_activity_movestock_ghac layout in a typed binding: a barcode input, current and
 * new container and supplier texts, product details, two auto-option checkboxes, three buttons and
 * a business spinner. Inflate creates the tree and passes it to bind, and bind can also wrap a
 * tree inflated elsewhere. bind fetches each view by ID in a fixed order and throws on the first
 * that is missing. Only after every lookup succeeds does it call the private constructor. getRoot
 * then gives the same LinearLayout that layoutMain holds.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class RecallActivityMovestockGhacBinding implements ViewBinding {
  /**
   * The root view; because bind casts it, the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  /**
   * A CheckBox found by ID like chkAutosupplier; bind only checks that it exists, and its checked
   * state is left as the layout defines it.
   */
  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkAutosupplier;

  /**
   * The one editable view here; every field_ entry apart from this one is a TextView, so only this
   * one accepts typed or scanned text directly.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCagenum;

  @NonNull
  public final TextView fieldContainercode;

  /**
   * Sits beside fieldContainercode; each _new field is a separate ID, so the layout needs both the
   * plain and the _new view of each pair.
   */
  @NonNull
  public final TextView fieldContainercodeNew;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldProducttype;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliercodeNew;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final TextView fieldSuppliernameNew;

  /**
   * Not looked up by ID: bind assigns the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerBussiness;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked all
   * twenty-three views for null.
   */
  private RecallActivityMovestockGhacBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnReset, @NonNull Button btnSave, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkAutosupplier, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCagenum, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldContainercodeNew, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldProducttype,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSuppliercode,
      @NonNull TextView fieldSuppliercodeNew, @NonNull TextView fieldSuppliername,
      @NonNull TextView fieldSuppliernameNew, @NonNull LinearLayout layoutMain,
      @NonNull Spinner spinnerBussiness) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkAutosupplier = chkAutosupplier;
    this.fieldBarcode = fieldBarcode;
    this.fieldCagenum = fieldCagenum;
    this.fieldContainercode = fieldContainercode;
    this.fieldContainercodeNew = fieldContainercodeNew;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldProducttype = fieldProducttype;
    this.fieldScanresult = fieldScanresult;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliercodeNew = fieldSuppliercodeNew;
    this.fieldSuppliername = fieldSuppliername;
    this.fieldSuppliernameNew = fieldSuppliernameNew;
    this.layoutMain = layoutMain;
    this.spinnerBussiness = spinnerBussiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallActivityMovestockGhacBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent: the root gets no layout parameters from a container and is returned
    // unattached, so the caller must add it to a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityMovestockGhacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent, while a non-null parent still supplies layout parameters. The optional attach
    // happens through addView afterwards; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.recall_activity_movestock_ghac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads share this lookup path, so a missing view fails the same way
    // whichever one is used.
    return bind(root);
  }

  @NonNull
  public static RecallActivityMovestockGhacBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // pointing at that view. For example, if field_productname is absent, every lookup before it
    // succeeds and the error names field_productname.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches the whole tree under the root; a view found under the right ID but
      // of another class throws ClassCastException here rather than the missing-view error.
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

      id = R.id.chk_autosupplier;
      CheckBox chkAutosupplier = rootView.findViewById(id);
      if (chkAutosupplier == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_cagenum;
      TextView fieldCagenum = rootView.findViewById(id);
      if (fieldCagenum == null) {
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

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_producttype;
      TextView fieldProducttype = rootView.findViewById(id);
      if (fieldProducttype == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_suppliercode_new;
      TextView fieldSuppliercodeNew = rootView.findViewById(id);
      if (fieldSuppliercodeNew == null) {
        break missingId;
      }

      id = R.id.field_suppliername;
      TextView fieldSuppliername = rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      id = R.id.field_suppliername_new;
      TextView fieldSuppliernameNew = rootView.findViewById(id);
      if (fieldSuppliernameNew == null) {
        break missingId;
      }

      // Cast instead of looked up, so id is left unchanged; the next step sets it to
      // spinner_bussiness before that lookup, keeping any error message accurate.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      // All twenty-three views are non-null at this point, matching the constructor's @NonNull
      // parameters.
      return new RecallActivityMovestockGhacBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnEnter, btnReset, btnSave, chkAutosave, chkAutosupplier, fieldBarcode, fieldCagenum,
          fieldContainercode, fieldContainercodeNew, fieldCurrentpcs, fieldGoodscode,
          fieldProductcode, fieldProductname, fieldProducttype, fieldScanresult, fieldSuppliercode,
          fieldSuppliercodeNew, fieldSuppliername, fieldSuppliernameNew, layoutMain,
          spinnerBussiness);
    }
    // Converts the failing ID into a readable resource name of the form package:id/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates to the caller unless caught; it means the layout does not
    // contain a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
