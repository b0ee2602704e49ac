/*
 * Binds the w_activity_handover_add layout: both inflate overloads inflate it unattached,
 * optionally attach it to a parent, and pass the root to bind, which resolves each needed child
 * into a typed final field. bind checks the lookups one at a time and builds the object only if
 * all succeed; the first missing id ends the sequence and is reported by name in a
 * NullPointerException. getRoot returns the same LinearLayout that is stored as layoutMain.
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
 * Only bind creates instances, so each holds a full set of non-null views.
 */
public final class WActivityHandoverAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView fieldBussiness;

  @NonNull
  public final EditText fieldCompanycontact;

  @NonNull
  public final EditText fieldCompanytel;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldHandoverno;

  @NonNull
  public final TextView fieldHouse;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final EditText fieldRemark;

  /**
   * Not a separate child: bind assigns the root view itself here, so this equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Spinner spinnerFreightcompany;

  /**
   * Stores the views without checking them; bind guarantees that none are null.
   */
  private WActivityHandoverAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull TextView fieldBussiness, @NonNull EditText fieldCompanycontact,
      @NonNull EditText fieldCompanytel, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldHandoverno, @NonNull TextView fieldHouse, @NonNull TextView fieldOutpcs,
      @NonNull EditText fieldRemark, @NonNull LinearLayout layoutMain,
      @NonNull Spinner spinnerFreightcompany) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.fieldBussiness = fieldBussiness;
    this.fieldCompanycontact = fieldCompanycontact;
    this.fieldCompanytel = fieldCompanytel;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldHandoverno = fieldHandoverno;
    this.fieldHouse = fieldHouse;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldRemark = fieldRemark;
    this.layoutMain = layoutMain;
    this.spinnerFreightcompany = spinnerFreightcompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WActivityHandoverAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityHandoverAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is returned; parent
    // still supplies the LayoutParams type for the root's layout_* attributes.
    View root = inflater.inflate(R.layout.w_activity_handover_add, parent, false);
    // A true flag with a null parent throws NullPointerException at addView; a bind failure after
    // this point leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout and its tree must contain every required id. Each lookup also
   * casts to the variable's type, so a view of the wrong class throws ClassCastException rather
   * than reporting a missing id.
   */
  @NonNull
  public static WActivityHandoverAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Any break jumps past the return to the throw below; id must be assigned before each lookup
    // for the message to name the failing view.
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

      id = R.id.field_bussiness;
      TextView fieldBussiness = rootView.findViewById(id);
      if (fieldBussiness == null) {
        break missingId;
      }

      id = R.id.field_companycontact;
      EditText fieldCompanycontact = rootView.findViewById(id);
      if (fieldCompanycontact == null) {
        break missingId;
      }

      id = R.id.field_companytel;
      EditText fieldCompanytel = rootView.findViewById(id);
      if (fieldCompanytel == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_handoverno;
      TextView fieldHandoverno = rootView.findViewById(id);
      if (fieldHandoverno == null) {
        break missingId;
      }

      id = R.id.field_house;
      TextView fieldHouse = rootView.findViewById(id);
      if (fieldHouse == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_remark;
      EditText fieldRemark = rootView.findViewById(id);
      if (fieldRemark == null) {
        break missingId;
      }

      // No id is set and no null check is needed because the root itself is used; a root of
      // another class fails at this cast.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_freightcompany;
      Spinner spinnerFreightcompany = rootView.findViewById(id);
      if (spinnerFreightcompany == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded; the root goes in both as rootView and as layoutMain.
      return new WActivityHandoverAddBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSave, fieldBussiness, fieldCompanycontact, fieldCompanytel, fieldCurrentpcs,
          fieldHandoverno, fieldHouse, fieldOutpcs, fieldRemark, layoutMain, spinnerFreightcompany);
    }
    // Looks up the full resource name of the failed id; for example, a missing
    // spinner_freightcompany is reported under the app package as :id/spinner_freightcompany. An
    // id unknown to these resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
