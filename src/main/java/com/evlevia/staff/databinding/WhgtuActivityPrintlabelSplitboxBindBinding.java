/*
 * Holds typed references to the views of the whgtu_activity_printlabel_splitbox_bind layout so
 * callers can use them without looking each one up again. Both inflate overloads end in bind,
 * which finds thirteen child views by ID in a fixed order and builds the instance through the
 * private constructor only when all are present. Otherwise it throws, naming the first missing ID.
 * The root must be a LinearLayout; it is returned by getRoot and is also exposed as layoutMain.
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

public final class WhgtuActivityPrintlabelSplitboxBindBinding implements ViewBinding {
  /**
   * Same object as layoutMain; it is kept private and exposed only through getRoot, as the
   * ViewBinding interface expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView, so bind accepts any TextView, a Button included, under btn_back; a view of
   * another type fails the assignment with ClassCastException.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView fieldBarcode;

  /**
   * The only editable field in this binding; every other field_ view here is read as a plain
   * TextView.
   */
  @NonNull
  public final EditText fieldBindSupplierqrcode;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldBoxtypeNew;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Not found by ID: bind sets it to the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private WhgtuActivityPrintlabelSplitboxBindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextView fieldBarcode,
      @NonNull EditText fieldBindSupplierqrcode, @NonNull TextView fieldBoxtype,
      @NonNull TextView fieldBoxtypeNew, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldModel, @NonNull TextView fieldOutpcs, @NonNull TextView fieldScanresult,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldBindSupplierqrcode = fieldBindSupplierqrcode;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldBoxtypeNew = fieldBoxtypeNew;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldScanresult = fieldScanresult;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuActivityPrintlabelSplitboxBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuActivityPrintlabelSplitboxBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // parameters while the inflated view, not the parent, comes back to be passed to bind.
    View root = inflater.inflate(R.layout.whgtu_activity_printlabel_splitbox_bind, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuActivityPrintlabelSplitboxBindBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one breaks out and its ID is reported.
    int id;
    // id always holds the last ID tried, so the exit path can name it; for example, if both
    // field_model and field_outpcs are absent, the block exits at field_model and only that name
    // is reported.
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

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_bind_supplierqrcode;
      EditText fieldBindSupplierqrcode = rootView.findViewById(id);
      if (fieldBindSupplierqrcode == null) {
        break missingId;
      }

      id = R.id.field_boxtype;
      TextView fieldBoxtype = rootView.findViewById(id);
      if (fieldBoxtype == null) {
        break missingId;
      }

      id = R.id.field_boxtype_new;
      TextView fieldBoxtypeNew = rootView.findViewById(id);
      if (fieldBoxtypeNew == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; no ID check is made
      // for this view.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new WhgtuActivityPrintlabelSplitboxBindBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnCancel, btnSave, fieldBarcode, fieldBindSupplierqrcode, fieldBoxtype,
          fieldBoxtypeNew, fieldCurrentpcs, fieldModel, fieldOutpcs, fieldScanresult, layoutHide3,
          layoutMain);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; an ID
    // missing from the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
