/*
 * Binds the part_activity_addawbno layout, a LinearLayout root holding a save button, editable and
 * read-only text fields, an auto-complete field, two FlowRadioGroup widgets and nested layouts.
 * inflate creates the tree and passes its root to bind, which resolves each child in field order
 * and builds the binding only when every one is present. layoutMain is not looked up at all: it is
 * the root view itself, so getRoot() and layoutMain return the same object.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;
import com.evlevia.staff.widget.FlowRadioGroup;

public final class PartActivityAddawbnoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldFdest;

  @NonNull
  public final TextView fieldInputpcs;

  @NonNull
  public final EditText fieldToaddress;

  @NonNull
  public final TextView fieldToguestid;

  @NonNull
  public final EditText fieldToguestnameshort;

  @NonNull
  public final TextView fieldTomobile;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final TextView fieldTotel;

  /**
   * Declared as AutoCompleteTextView, so for bind to succeed the view with this id must be that
   * widget or a subclass.
   */
  @NonNull
  public final AutoCompleteTextView fieldZfdest;

  /**
   * FlowRadioGroup comes from the app's widget package. The layout must use it for this id, since
   * the lookup result is cast to it.
   */
  @NonNull
  public final FlowRadioGroup groupCosttype;

  @NonNull
  public final FlowRadioGroup groupPassget;

  /**
   * Holds the same LinearLayout as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView title;

  /**
   * Takes every view already resolved by bind. Because the constructor is private, no instance
   * exists with a missing child.
   */
  private PartActivityAddawbnoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldFdest,
      @NonNull TextView fieldInputpcs, @NonNull EditText fieldToaddress,
      @NonNull TextView fieldToguestid, @NonNull EditText fieldToguestnameshort,
      @NonNull TextView fieldTomobile, @NonNull TextView fieldToname,
      @NonNull TextView fieldTotalpcs, @NonNull TextView fieldTotel,
      @NonNull AutoCompleteTextView fieldZfdest, @NonNull FlowRadioGroup groupCosttype,
      @NonNull FlowRadioGroup groupPassget, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout lineCenter, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdest = fieldFdest;
    this.fieldInputpcs = fieldInputpcs;
    this.fieldToaddress = fieldToaddress;
    this.fieldToguestid = fieldToguestid;
    this.fieldToguestnameshort = fieldToguestnameshort;
    this.fieldTomobile = fieldTomobile;
    this.fieldToname = fieldToname;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldTotel = fieldTotel;
    this.fieldZfdest = fieldZfdest;
    this.groupCosttype = groupCosttype;
    this.groupPassget = groupPassget;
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
  public static PartActivityAddawbnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartActivityAddawbnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, and attaching afterwards
    // when asked gives the same tree as an attaching inflate. A null parent with attachToParent
    // true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.part_activity_addawbno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartActivityAddawbnoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reaches the error path with the id of the first absent
    // view. Sixteen lookups run in order, so a layout lacking both btn_save and title reports
    // btn_save.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      // The result is cast to EditText, so a plain TextView under this id throws
      // ClassCastException instead of breaking to the error path.
      EditText fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_inputpcs;
      TextView fieldInputpcs = rootView.findViewById(id);
      if (fieldInputpcs == null) {
        break missingId;
      }

      id = R.id.field_toaddress;
      EditText fieldToaddress = rootView.findViewById(id);
      if (fieldToaddress == null) {
        break missingId;
      }

      id = R.id.field_toguestid;
      TextView fieldToguestid = rootView.findViewById(id);
      if (fieldToguestid == null) {
        break missingId;
      }

      id = R.id.field_toguestnameshort;
      EditText fieldToguestnameshort = rootView.findViewById(id);
      if (fieldToguestnameshort == null) {
        break missingId;
      }

      id = R.id.field_tomobile;
      TextView fieldTomobile = rootView.findViewById(id);
      if (fieldTomobile == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.field_totel;
      TextView fieldTotel = rootView.findViewById(id);
      if (fieldTotel == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      AutoCompleteTextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      id = R.id.group_costtype;
      FlowRadioGroup groupCosttype = rootView.findViewById(id);
      if (groupCosttype == null) {
        break missingId;
      }

      id = R.id.group_passget;
      FlowRadioGroup groupPassget = rootView.findViewById(id);
      if (groupPassget == null) {
        break missingId;
      }

      // The root view itself serves as layoutMain, so there is no lookup or null check. The cast
      // fails with ClassCastException if the root is not a LinearLayout, before the remaining
      // children are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // Unlike layoutMain, this layout is found by id among the root and its descendants.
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

      return new PartActivityAddawbnoBinding((LinearLayout) rootView, btnSave, fieldCurrentpcs,
          fieldFdest, fieldInputpcs, fieldToaddress, fieldToguestid, fieldToguestnameshort,
          fieldTomobile, fieldToname, fieldTotalpcs, fieldTotel, fieldZfdest, groupCosttype,
          groupPassget, layoutMain, lineCenter, title);
    }
    // Reports the missing view by its resource entry name, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
