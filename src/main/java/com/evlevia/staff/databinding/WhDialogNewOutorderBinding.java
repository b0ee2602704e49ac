/*
 * Binds the wh_dialog_new_outorder layout: a title, a back view, barcode and order-date EditTexts,
 * current and out piece counts, and a customer Spinner under a LinearLayout root. inflate creates
 * the tree and passes its root to bind. bind looks each child up in turn and builds the binding
 * only when all are found. The root doubles as layoutMain, and a missing child ends in a
 * NullPointerException carrying its resource name.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class WhDialogNewOutorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  /**
   * Declared as EditText, so the view under field_orderdate must be an EditText or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final EditText fieldOrderdate;

  @NonNull
  public final TextView fieldOutpcs;

  /**
   * Assigned from the root view in bind, so it is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerCustomer;

  private WhDialogNewOutorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldOrderdate,
      @NonNull TextView fieldOutpcs, @NonNull LinearLayout layoutMain,
      @NonNull Spinner spinnerCustomer) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOutpcs = fieldOutpcs;
    this.layoutMain = layoutMain;
    this.spinnerCustomer = spinnerCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhDialogNewOutorderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, and with no parent its XML layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhDialogNewOutorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the dialog's own root. Otherwise an
    // attaching inflate would hand back the parent instead.
    View root = inflater.inflate(R.layout.wh_dialog_new_outorder, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhDialogNewOutorderBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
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

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_orderdate;
      EditText fieldOrderdate = rootView.findViewById(id);
      if (fieldOrderdate == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before spinner_customer
      // is checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_customer;
      Spinner spinnerCustomer = rootView.findViewById(id);
      if (spinnerCustomer == null) {
        break missingId;
      }

      return new WhDialogNewOutorderBinding((LinearLayout) rootView, activityTitle, btnBack,
          fieldBarcode, fieldCurrentpcs, fieldOrderdate, fieldOutpcs, layoutMain, spinnerCustomer);
    }
    // For example, if field_orderdate is missing, the message names field_orderdate even when
    // field_outpcs is also missing, since the lookup order reaches it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
