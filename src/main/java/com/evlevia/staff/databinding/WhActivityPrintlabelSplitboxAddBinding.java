/*
 * Wraps the layout wh_activity_printlabel_splitbox_add in typed fields. inflate builds the view
 * tree from that resource and passes its root to bind. bind finds each required child by id,
 * throws naming the first one absent, and otherwise hands every view to the private constructor.
 * Callers then reach the text views, the save button and the spinner through final fields instead
 * of repeated lookups, so one binding always reflects one inflated tree.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class WhActivityPrintlabelSplitboxAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached only through getRoot; bind stores the same object in
   * layoutMain, so the two references never differ.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldBussiness;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final TextView fieldQtyinuint;

  /**
   * Not looked up by id like the other fields: bind casts the root itself into this slot.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerBoxtypendunit;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling here.
   */
  private WhActivityPrintlabelSplitboxAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBoxtype,
      @NonNull TextView fieldBussiness, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldModel, @NonNull TextView fieldOutpcs, @NonNull TextView fieldQtyinuint,
      @NonNull LinearLayout layoutMain, @NonNull Spinner spinnerBoxtypendunit) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldBussiness = fieldBussiness;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldQtyinuint = fieldQtyinuint;
    this.layoutMain = layoutMain;
    this.spinnerBoxtypendunit = spinnerBoxtypendunit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivityPrintlabelSplitboxAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so none are
    // created for the root from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityPrintlabelSplitboxAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is always done
    // by the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.wh_activity_printlabel_splitbox_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both branches, so a layout lacking a required id throws here, after any addView
    // has already happened.
    return bind(root);
  }

  @NonNull
  public static WhActivityPrintlabelSplitboxAddBinding bind(@NonNull View rootView) {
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

      id = R.id.field_boxtype;
      TextView fieldBoxtype = rootView.findViewById(id);
      if (fieldBoxtype == null) {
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

      id = R.id.field_qtyinuint;
      TextView fieldQtyinuint = rootView.findViewById(id);
      if (fieldQtyinuint == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout. It sits before the
      // spinner lookup, so a wrong root type fails that way even if the spinner is also missing.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_boxtypendunit;
      Spinner spinnerBoxtypendunit = rootView.findViewById(id);
      if (spinnerBoxtypendunit == null) {
        break missingId;
      }

      return new WhActivityPrintlabelSplitboxAddBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnSave, fieldBarcode, fieldBoxtype, fieldBussiness, fieldCurrentpcs, fieldModel,
          fieldOutpcs, fieldQtyinuint, layoutMain, spinnerBoxtypendunit);
    }
    // getResourceName turns the int id into its package:id/name form for a readable message. The
    // local may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
