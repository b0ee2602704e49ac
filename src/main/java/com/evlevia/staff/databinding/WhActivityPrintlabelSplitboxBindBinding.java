/*
 * Wraps the layout wh_activity_printlabel_splitbox_bind in typed fields. inflate builds the view
 * tree from that resource and gives its root to bind. bind resolves every required child by id,
 * throws naming the first one absent, and passes the views to the private constructor. The binding
 * then exposes one editable field, the read-only text views, the cancel and save buttons and a
 * nested container, all fixed for its lifetime. getRoot returns the root LinearLayout, which is
 * also stored as layoutMain.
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

public final class WhActivityPrintlabelSplitboxBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView fieldBarcode;

  /**
   * The only view here declared as EditText; every other field member is typed TextView, so this
   * is the one field callers can treat as editable without a cast.
   */
  @NonNull
  public final EditText fieldBindSupplierqrcode;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldBoxtypeNew;

  @NonNull
  public final TextView fieldBussiness;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final TextView fieldScanresult;

  /**
   * A child container found by id, unlike layoutMain, which is the root itself and needs no
   * lookup.
   */
  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Argument order must match the call at the end of bind. Many neighbouring parameters are all
   * TextView, so a swap would still compile and quietly bind views to the wrong fields.
   */
  private WhActivityPrintlabelSplitboxBindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextView fieldBarcode,
      @NonNull EditText fieldBindSupplierqrcode, @NonNull TextView fieldBoxtype,
      @NonNull TextView fieldBoxtypeNew, @NonNull TextView fieldBussiness,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldModel,
      @NonNull TextView fieldOutpcs, @NonNull TextView fieldScanresult,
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
    this.fieldBussiness = fieldBussiness;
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
  public static WhActivityPrintlabelSplitboxBindBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attaching, leaving the caller to place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityPrintlabelSplitboxBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent, when given, only supplies layout params. Attaching
    // happens through addView below, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.wh_activity_printlabel_splitbox_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivityPrintlabelSplitboxBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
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
      // The declared type forces a checked cast on findViewById's generic result. A view with this
      // id that is not an EditText throws ClassCastException here rather than returning null.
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

      id = R.id.field_bussiness;
      TextView fieldBussiness = rootView.findViewById(id);
      if (fieldBussiness == null) {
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

      // Taken only after every lookup has passed. The cast needs a LinearLayout root and otherwise
      // throws ClassCastException, not the missing-view exception.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new WhActivityPrintlabelSplitboxBindBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnCancel, btnSave, fieldBarcode, fieldBindSupplierqrcode, fieldBoxtype,
          fieldBoxtypeNew, fieldBussiness, fieldCurrentpcs, fieldModel, fieldOutpcs, fieldScanresult,
          layoutHide3, layoutMain);
    }
    // Reached only through a break. The full resource name, not the raw int, goes into the message
    // so the absent id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
