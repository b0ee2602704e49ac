/*
 * Binds the parts_activity_handover_add layout to typed fields: a title, a back control, a save
 * button, several text views, three edit texts, a spinner and the root. inflate creates the tree
 * from that layout and hands its root to bind. bind resolves every child by id in a fixed order
 * and, before any wrapper exists, throws an exception naming the first absent id. The root doubles
 * as layoutMain, so the layout's top element must be a LinearLayout.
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

/** 新增交接单 */
public final class PartsActivityHandoverAddBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as a TextView although named like a button. bind accepts any TextView, or subclass,
   * found at btn_back.
   */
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
   * Not found by id: bind stores the root here, so layoutMain and getRoot() are one object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Bound as a plain Spinner; this binding sets no adapter or selection on it.
   */
  @NonNull
  public final Spinner spinnerFreightcompany;

  /**
   * Private, with bind as the only path to an instance, so each field is non-null once
   * constructed.
   */
  private PartsActivityHandoverAddBinding(@NonNull LinearLayout rootView,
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
  public static PartsActivityHandoverAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityHandoverAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root, not the parent. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.parts_activity_handover_add, parent, false);
    // Attaches by hand. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityHandoverAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes id first. A null result jumps past the return to the error path, which
    // then names that id.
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

      // No lookup or null check: the root is cast and used as layoutMain, and a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.spinner_freightcompany;
      Spinner spinnerFreightcompany = rootView.findViewById(id);
      if (spinnerFreightcompany == null) {
        break missingId;
      }

      // Reached only when all 12 looked-up views exist.
      return new PartsActivityHandoverAddBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSave, fieldBussiness, fieldCompanycontact, fieldCompanytel, fieldCurrentpcs,
          fieldHandoverno, fieldHouse, fieldOutpcs, fieldRemark, layoutMain, spinnerFreightcompany);
    }
    // For example, if field_remark and spinner_freightcompany are both absent, field_remark is
    // checked first, so the message ends in :id/field_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
