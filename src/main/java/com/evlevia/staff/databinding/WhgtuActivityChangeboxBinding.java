/*
 * Gives typed access to the views of the whgtu_activity_changebox layout, a LinearLayout root
 * holding two Buttons, two EditTexts, a RadioGroup, two RadioButtons, two Spinners, a nested
 * LinearLayout and ten TextViews. Both inflate methods pass the inflated root to bind. bind looks
 * the views up in a fixed order and throws at the first that is missing; otherwise it calls the
 * private constructor, so every public field is non-null. layoutMain is the root itself, while
 * layoutHide3 is a separate child found by ID.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class WhgtuActivityChangeboxBinding implements ViewBinding {
  /**
   * Same object as layoutMain; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  /**
   * An EditText, unlike the TextViews fieldBarcodesNew and fieldBarcodesOld; bind casts each
   * lookup to the declared type, so the layout must match these types.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBarcodesNew;

  @NonNull
  public final TextView fieldBarcodesOld;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final EditText fieldQty;

  @NonNull
  public final TextView fieldQtyNew;

  @NonNull
  public final TextView fieldQtyOld;

  @NonNull
  public final TextView fieldScanresult;

  /**
   * rdoTypeNew and rdoTypeOld are held as separate fields; bind finds them from the root by ID,
   * not through this group, so they are required whether or not the layout nests them in it.
   */
  @NonNull
  public final RadioGroup groupType;

  /**
   * A child LinearLayout found by ID, unlike layoutMain, so a layout without layout_hide3 makes
   * bind throw.
   */
  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RadioButton rdoTypeNew;

  @NonNull
  public final RadioButton rdoTypeOld;

  @NonNull
  public final Spinner spinnerPackingNew;

  @NonNull
  public final Spinner spinnerPackingOld;

  /**
   * Reached only from bind once all twenty lookups have succeeded.
   */
  private WhgtuActivityChangeboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull EditText fieldBarcode, @NonNull TextView fieldBarcodesNew,
      @NonNull TextView fieldBarcodesOld, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldModel, @NonNull TextView fieldOutpcs, @NonNull EditText fieldQty,
      @NonNull TextView fieldQtyNew, @NonNull TextView fieldQtyOld,
      @NonNull TextView fieldScanresult, @NonNull RadioGroup groupType,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull RadioButton rdoTypeNew, @NonNull RadioButton rdoTypeOld,
      @NonNull Spinner spinnerPackingNew, @NonNull Spinner spinnerPackingOld) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldBarcodesNew = fieldBarcodesNew;
    this.fieldBarcodesOld = fieldBarcodesOld;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldQty = fieldQty;
    this.fieldQtyNew = fieldQtyNew;
    this.fieldQtyOld = fieldQtyOld;
    this.fieldScanresult = fieldScanresult;
    this.groupType = groupType;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.rdoTypeNew = rdoTypeNew;
    this.rdoTypeOld = rdoTypeOld;
    this.spinnerPackingNew = spinnerPackingNew;
    this.spinnerPackingOld = spinnerPackingOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuActivityChangeboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityChangeboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached by addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.whgtu_activity_changebox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuActivityChangeboxBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Every check jumps to the code after this labeled block with id naming the failed lookup;
    // only a complete run reaches the return inside.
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

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_barcodes_new;
      TextView fieldBarcodesNew = (TextView) rootView.findViewById(id);
      if (fieldBarcodesNew == null) {
        break missingId;
      }

      id = R.id.field_barcodes_old;
      TextView fieldBarcodesOld = (TextView) rootView.findViewById(id);
      if (fieldBarcodesOld == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = (TextView) rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = (TextView) rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_qty;
      // Cast to EditText, so field_qty must be an EditText or subclass in the layout; a plain
      // TextView there throws ClassCastException.
      EditText fieldQty = (EditText) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_new;
      TextView fieldQtyNew = (TextView) rootView.findViewById(id);
      if (fieldQtyNew == null) {
        break missingId;
      }

      id = R.id.field_qty_old;
      TextView fieldQtyOld = (TextView) rootView.findViewById(id);
      if (fieldQtyOld == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // The root cast involves no lookup, so it never leads to the missing-view exception; a root
      // of another type throws ClassCastException instead.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.rdo_type_new;
      RadioButton rdoTypeNew = (RadioButton) rootView.findViewById(id);
      if (rdoTypeNew == null) {
        break missingId;
      }

      id = R.id.rdo_type_old;
      RadioButton rdoTypeOld = (RadioButton) rootView.findViewById(id);
      if (rdoTypeOld == null) {
        break missingId;
      }

      id = R.id.spinner_packing_new;
      Spinner spinnerPackingNew = (Spinner) rootView.findViewById(id);
      if (spinnerPackingNew == null) {
        break missingId;
      }

      // Last lookup; it can only be the one reported when the nineteen checks before it all
      // passed.
      id = R.id.spinner_packing_old;
      Spinner spinnerPackingOld = (Spinner) rootView.findViewById(id);
      if (spinnerPackingOld == null) {
        break missingId;
      }

      return new WhgtuActivityChangeboxBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, btnSave, fieldBarcode, fieldBarcodesNew, fieldBarcodesOld, fieldCurrentpcs,
          fieldModel, fieldOutpcs, fieldQty, fieldQtyNew, fieldQtyOld, fieldScanresult, groupType,
          layoutHide3, layoutMain, rdoTypeNew, rdoTypeOld, spinnerPackingNew, spinnerPackingOld);
    }
    // For example, if both Spinners are missing, the break at spinner_packing_new leaves id at
    // R.id.spinner_packing_new, and the message names only that entry, never spinner_packing_old.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
