/*
 * Binds each view of the w_activity_box_manual layout to a typed final field. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required id under the
 * root in alphabetical order of the id names and builds the binding only if all of them are
 * present. A missing id makes bind throw a NullPointerException naming that id. The root must be a
 * LinearLayout, exposed both by getRoot and as layoutMain.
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

public final class WActivityBoxManualBinding implements ViewBinding {
  /**
   * The same object as layoutMain, returned by getRoot.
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

  /**
   * Set by bind to the root view itself, not found by id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerOrdertype;

  /**
   * Private, so instances come only from bind once every view is non-null. The constructor just
   * stores the references.
   */
  private WActivityBoxManualBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
      @NonNull TextView btnBack, @NonNull Button btnConnect, @NonNull Button btnLoadaddress,
      @NonNull Button btnPrintbox, @NonNull Button btnReset, @NonNull EditText fieldBoxno,
      @NonNull EditText fieldCustomerorderno, @NonNull EditText fieldGuestaddress,
      @NonNull EditText fieldGuestcode, @NonNull EditText fieldGuestname,
      @NonNull TextView fieldOutpcs, @NonNull LinearLayout layoutMain,
      @NonNull Spinner spinnerOrdertype) {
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
  public static WActivityBoxManualBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and nothing is attached,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityBoxManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout params and the inflated root, not the
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.w_activity_box_manual, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants. Each result is cast to its field
   * type, so a view of the wrong class throws a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static WActivityBoxManualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.btn_connect;
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_loadaddress;
      Button btnLoadaddress = (Button) rootView.findViewById(id);
      if (btnLoadaddress == null) {
        break missingId;
      }

      id = R.id.btn_printbox;
      Button btnPrintbox = (Button) rootView.findViewById(id);
      if (btnPrintbox == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      EditText fieldBoxno = (EditText) rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_customerorderno;
      EditText fieldCustomerorderno = (EditText) rootView.findViewById(id);
      if (fieldCustomerorderno == null) {
        break missingId;
      }

      id = R.id.field_guestaddress;
      EditText fieldGuestaddress = (EditText) rootView.findViewById(id);
      if (fieldGuestaddress == null) {
        break missingId;
      }

      id = R.id.field_guestcode;
      EditText fieldGuestcode = (EditText) rootView.findViewById(id);
      if (fieldGuestcode == null) {
        break missingId;
      }

      id = R.id.field_guestname;
      EditText fieldGuestname = (EditText) rootView.findViewById(id);
      if (fieldGuestname == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = (TextView) rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      // This cast runs before spinner_ordertype is looked up. A root that is not a LinearLayout
      // therefore fails here with a ClassCastException, even when that spinner is also missing.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_ordertype;
      Spinner spinnerOrdertype = (Spinner) rootView.findViewById(id);
      if (spinnerOrdertype == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded.
      return new WActivityBoxManualBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnLoadaddress, btnPrintbox, btnReset, fieldBoxno, fieldCustomerorderno,
          fieldGuestaddress, fieldGuestcode, fieldGuestname, fieldOutpcs, layoutMain,
          spinnerOrdertype);
    }
    // Example: if every view up to field_outpcs is found but spinner_ordertype is not, id still
    // holds R.id.spinner_ordertype here, and the message ends in id/spinner_ordertype.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
