/*
 * Binds the ba_activity_freightcompany_add form: editable fields for company, address, telephone,
 * fdest and other notes, plus back, reset and save controls. inflate creates the layout and calls
 * bind. bind fetches each view by id, stops at the first one missing, and reports its resource
 * name in a NullPointerException. Once built, the binding holds final references for the life of
 * the view tree, so the form's views can be read and changed without further lookups.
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

public final class BaActivityFreightcompanyAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView while the other two controls are Buttons. Code changing its behaviour
   * must use the TextView or View API.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldAddress;

  @NonNull
  public final EditText fieldCompany;

  @NonNull
  public final EditText fieldFdest;

  @NonNull
  public final EditText fieldOther;

  @NonNull
  public final EditText fieldTel;

  /**
   * Not a separate child: this is rootView itself, cast in bind.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * A nested LinearLayout found by the line_center id, distinct from layoutMain.
   */
  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView title;

  private BaActivityFreightcompanyAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull EditText fieldAddress, @NonNull EditText fieldCompany, @NonNull EditText fieldFdest,
      @NonNull EditText fieldOther, @NonNull EditText fieldTel, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout lineCenter, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.fieldAddress = fieldAddress;
    this.fieldCompany = fieldCompany;
    this.fieldFdest = fieldFdest;
    this.fieldOther = fieldOther;
    this.fieldTel = fieldTel;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaActivityFreightcompanyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaActivityFreightcompanyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's width, height and margins be read from XML, while
    // attachToRoot false keeps the returned view the form root.
    View root = inflater.inflate(R.layout.ba_activity_freightcompany_add, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null. The @Nullable annotation covers only
      // the false case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaActivityFreightcompanyAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. If several views are absent, only the first one checked is
    // reported, for example btn_reset even when title is missing too.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_address;
      EditText fieldAddress = rootView.findViewById(id);
      if (fieldAddress == null) {
        break missingId;
      }

      id = R.id.field_company;
      EditText fieldCompany = rootView.findViewById(id);
      if (fieldCompany == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      EditText fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_other;
      EditText fieldOther = rootView.findViewById(id);
      if (fieldOther == null) {
        break missingId;
      }

      id = R.id.field_tel;
      EditText fieldTel = rootView.findViewById(id);
      if (fieldTel == null) {
        break missingId;
      }

      // Set without updating id. If line_center is the next view missing, the message still names
      // line_center correctly, because id is assigned before that lookup.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new BaActivityFreightcompanyAddBinding((LinearLayout) rootView, btnBack, btnReset,
          btnSave, fieldAddress, fieldCompany, fieldFdest, fieldOther, fieldTel, layoutMain,
          lineCenter, title);
    }
    // getResourceName needs a valid resource id. Every value id can hold here comes from R.id, so
    // the lookup resolves.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
