/*
 * Binds the recall search screen's layout to typed view references. These are an editable barcode
 * field, an enter button, a spinner, several result text views, and two layout views each paired
 * with a line view. inflate inflates the layout and passes its root to bind, and bind can also be
 * called on a root that was inflated elsewhere. bind finds each required id under the root in a
 * fixed order and stops at the first absent one with an exception naming it; otherwise it returns
 * one holder whose final public fields point at the views.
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

/**
 * Instances exist only after bind has found every required view, so no public field is ever null.
 */
public final class RecallActivityPartSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnEnter;

  /**
   * In this layout the barcode field is the editable one and must be an EditText; in the scan-in
   * binding the same id is only required to be a TextView, and its input field is
   * field_scanbarcode.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCagenum;

  @NonNull
  public final TextView fieldContainercode;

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
  public final TextView fieldSuppliername;

  /**
   * Held as LinearLayout, so the view with id layout_hide2 must be a LinearLayout or a subclass of
   * it; the same applies to layout_hide3.
   */
  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Assigned from the root itself in bind rather than found by id, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Declared as plain View, so any view type is accepted for line_hide2 and line_hide3.
   */
  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final Spinner spinnerBussiness;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them.
   */
  private RecallActivityPartSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCagenum,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldProducttype,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSuppliercode,
      @NonNull TextView fieldSuppliername, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain, @NonNull View lineHide2,
      @NonNull View lineHide3, @NonNull Spinner spinnerBussiness) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.fieldBarcode = fieldBarcode;
    this.fieldCagenum = fieldCagenum;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldProducttype = fieldProducttype;
    this.fieldScanresult = fieldScanresult;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.spinnerBussiness = spinnerBussiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallActivityPartSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityPartSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout parameters from it; attaching is never done by
    // the inflater itself but by the step below.
    View root = inflater.inflate(R.layout.recall_activity_part_search, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly and
    // a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // On a missing id, bind throws after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks ids in the order listed, so only the first missing one is named: if layout_hide3 and
   * spinner_bussiness were both absent, the message would name layout_hide3.
   */
  @NonNull
  public static RecallActivityPartSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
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

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      // The typed local casts the found view, so a view under field_barcode that is not an
      // EditText throws ClassCastException rather than failing the null check.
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

      id = R.id.field_suppliername;
      TextView fieldSuppliername = rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      id = R.id.layout_hide2;
      LinearLayout layoutHide2 = rootView.findViewById(id);
      if (layoutHide2 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though every
      // earlier lookup has already succeeded.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide2;
      // With View as the declared type no cast can fail, so only a null result stops this step.
      View lineHide2 = rootView.findViewById(id);
      if (lineHide2 == null) {
        break missingId;
      }

      id = R.id.line_hide3;
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      return new RecallActivityPartSearchBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnEnter, fieldBarcode, fieldCagenum, fieldContainercode, fieldCurrentpcs,
          fieldGoodscode, fieldProductcode, fieldProductname, fieldProducttype, fieldScanresult,
          fieldSuppliercode, fieldSuppliername, layoutHide2, layoutHide3, layoutMain, lineHide2,
          lineHide3, spinnerBussiness);
    }
    // id still holds the id that failed, and getResourceName gives its name in the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with only some of its
    // views filled in.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
