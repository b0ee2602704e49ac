/*
 * Binds the views of the parts_activity_box_manual layout to typed final fields. The flow is the
 * same as in the other bindings: inflate produces the tree, bind looks up thirteen required ids in
 * order, and the private constructor stores the results. If any id is absent, bind throws naming
 * the first missing one. The root must be a LinearLayout and doubles as layoutMain.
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

public final class PartsActivityBoxManualBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as layoutMain.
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
  public final Button btnLoadaddress;

  @NonNull
  public final Button btnPrintbox;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText fieldBoxno;

  @NonNull
  public final EditText fieldCustomerorderno;

  @NonNull
  public final EditText fieldGuestaddress;

  @NonNull
  public final EditText fieldGuestcode;

  @NonNull
  public final EditText fieldGuestname;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Looked up last, by spinner_ordertype, so its presence is checked only after the root cast has
   * succeeded.
   */
  @NonNull
  public final Spinner spinnerOrdertype;

  /**
   * Only bind calls this, passing every view it found; the final fields never change afterwards.
   */
  private PartsActivityBoxManualBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnLoadaddress, @NonNull Button btnPrintbox, @NonNull Button btnReset,
      @NonNull EditText fieldBoxno, @NonNull EditText fieldCustomerorderno,
      @NonNull EditText fieldGuestaddress, @NonNull EditText fieldGuestcode,
      @NonNull EditText fieldGuestname, @NonNull TextView fieldOutpcs,
      @NonNull LinearLayout layoutMain, @NonNull Spinner spinnerOrdertype) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnLoadaddress = btnLoadaddress;
    this.btnPrintbox = btnPrintbox;
    this.btnReset = btnReset;
    this.fieldBoxno = fieldBoxno;
    this.fieldCustomerorderno = fieldCustomerorderno;
    this.fieldGuestaddress = fieldGuestaddress;
    this.fieldGuestcode = fieldGuestcode;
    this.fieldGuestname = fieldGuestname;
    this.fieldOutpcs = fieldOutpcs;
    this.layoutMain = layoutMain;
    this.spinnerOrdertype = spinnerOrdertype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivityBoxManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityBoxManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, supplies layout params, and
    // attaching happens separately through addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.parts_activity_box_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. The first absent id ends the checks; for
   * instance, a missing field_guestcode means field_guestname and the later ids are never looked
   * up.
   */
  @NonNull
  public static PartsActivityBoxManualBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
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

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_loadaddress;
      Button btnLoadaddress = rootView.findViewById(id);
      if (btnLoadaddress == null) {
        break missingId;
      }

      id = R.id.btn_printbox;
      Button btnPrintbox = rootView.findViewById(id);
      if (btnPrintbox == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      EditText fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_customerorderno;
      EditText fieldCustomerorderno = rootView.findViewById(id);
      if (fieldCustomerorderno == null) {
        break missingId;
      }

      id = R.id.field_guestaddress;
      EditText fieldGuestaddress = rootView.findViewById(id);
      if (fieldGuestaddress == null) {
        break missingId;
      }

      id = R.id.field_guestcode;
      EditText fieldGuestcode = rootView.findViewById(id);
      if (fieldGuestcode == null) {
        break missingId;
      }

      id = R.id.field_guestname;
      EditText fieldGuestname = rootView.findViewById(id);
      if (fieldGuestname == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      // The root is taken as layoutMain directly. A root of any other class throws
      // ClassCastException here, before spinner_ordertype is checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_ordertype;
      Spinner spinnerOrdertype = rootView.findViewById(id);
      if (spinnerOrdertype == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; rootView fills both the rootView and
      // layoutMain slots.
      return new PartsActivityBoxManualBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnLoadaddress, btnPrintbox, btnReset, fieldBoxno, fieldCustomerorderno,
          fieldGuestaddress, fieldGuestcode, fieldGuestname, fieldOutpcs, layoutMain,
          spinnerOrdertype);
    }
    // Only a break reaches here, with id still holding the view that was not found, e.g.
    // "com.evlevia.staff:id/spinner_ordertype".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
