/*
 * Gives typed access to the views of the whgtu_dialog_new_outorder layout: a title, a back
 * control, barcode and order-date inputs, two piece-count labels and a customer spinner. Either
 * inflate overload builds the layout and hands its root to bind. bind finds each child by ID and
 * throws on the first one that is absent. bind can also be used directly on a view tree that was
 * inflated elsewhere. The root must be a LinearLayout, and it is exposed both through getRoot and
 * as layoutMain.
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

public final class WhgtuDialogNewOutorderBinding implements ViewBinding {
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

  @NonNull
  public final EditText fieldOrderdate;

  @NonNull
  public final TextView fieldOutpcs;

  /**
   * bind never searches for this view by ID; it assigns the root itself here, so this field and
   * getRoot always refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerCustomer;

  private WhgtuDialogNewOutorderBinding(@NonNull LinearLayout rootView,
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
  public static WhgtuDialogNewOutorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuDialogNewOutorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it, so the root's layout_*
    // attributes are resolved for that parent; attaching happens separately below. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.whgtu_dialog_new_outorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuDialogNewOutorderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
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

      // The root is cast here rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException at this point, before the spinner lookup runs.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_customer;
      Spinner spinnerCustomer = rootView.findViewById(id);
      if (spinnerCustomer == null) {
        break missingId;
      }

      return new WhgtuDialogNewOutorderBinding((LinearLayout) rootView, activityTitle, btnBack,
          fieldBarcode, fieldCurrentpcs, fieldOrderdate, fieldOutpcs, layoutMain, spinnerCustomer);
    }
    // id still holds the ID of the failed lookup, because each step sets it just before calling
    // findViewById; for example, a missing spinner puts the spinner_customer resource name into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
