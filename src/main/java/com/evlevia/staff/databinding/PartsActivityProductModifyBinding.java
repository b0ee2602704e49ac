/*
 * Gives the product-modify screen typed access to its twenty-four views plus the root, covering
 * labels, text inputs, checkboxes, one quantity widget and a hideable section. Inflation goes
 * through inflate, which hands the expanded root to bind. bind resolves each view by ID in
 * declaration order and breaks out at the first ID with no matching view. It then turns that ID
 * into its resource name and throws. Because construction happens only after all lookups succeed,
 * each public field is set once and is never null afterward. Callers keep the instance and read
 * its fields directly; nothing in the class changes after construction.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;
import com.evlevia.staff.widget.AmountView;

/**
 * Immutable holder: all fields are final and set only by the private constructor.
 */
public final class PartsActivityProductModifyBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView rather than Button, so bind accepts any TextView, including a Button, for
   * btn_back.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final EditText fieldOutpackcode;

  @NonNull
  public final EditText fieldOutsizeheigh;

  @NonNull
  public final EditText fieldOutsizelength;

  @NonNull
  public final EditText fieldOutsizeunit;

  @NonNull
  public final EditText fieldOutsizewidth;

  @NonNull
  public final EditText fieldOutvolume;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  /**
   * The found view is cast to AmountView, so the layout must declare that widget or a subclass at
   * field_qtyinuint, or bind throws ClassCastException.
   */
  @NonNull
  public final AmountView fieldQtyinuint;

  @NonNull
  public final CheckBox fieldRebox;

  @NonNull
  public final CheckBox fieldRepack;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final TextView fieldUnit;

  /**
   * A container looked up by ID like the other children, so removing layout_hide4 from the layout
   * makes bind fail on it rather than leaving the field null.
   */
  @NonNull
  public final LinearLayout layoutHide4;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Reached only from bind, after every argument has been checked for null; the argument order
   * must match the order bind passes them in.
   */
  private PartsActivityProductModifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull Button btnSearch, @NonNull TextView fieldBoxtype, @NonNull TextView fieldGoodscode,
      @NonNull EditText fieldOutpackcode, @NonNull EditText fieldOutsizeheigh,
      @NonNull EditText fieldOutsizelength, @NonNull EditText fieldOutsizeunit,
      @NonNull EditText fieldOutsizewidth, @NonNull EditText fieldOutvolume,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull AmountView fieldQtyinuint, @NonNull CheckBox fieldRebox,
      @NonNull CheckBox fieldRepack, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldSuppliercode, @NonNull TextView fieldSuppliername,
      @NonNull TextView fieldTotalpcs, @NonNull TextView fieldUnit,
      @NonNull LinearLayout layoutHide4, @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldOutpackcode = fieldOutpackcode;
    this.fieldOutsizeheigh = fieldOutsizeheigh;
    this.fieldOutsizelength = fieldOutsizelength;
    this.fieldOutsizeunit = fieldOutsizeunit;
    this.fieldOutsizewidth = fieldOutsizewidth;
    this.fieldOutvolume = fieldOutvolume;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQtyinuint = fieldQtyinuint;
    this.fieldRebox = fieldRebox;
    this.fieldRepack = fieldRepack;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldUnit = fieldUnit;
    this.layoutHide4 = layoutHide4;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivityProductModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-derived layout parameters until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityProductModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only informs layout parameters, and the explicit
    // addView below does the attaching. attachToParent set to true with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.parts_activity_product_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityProductModifyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every missing view into a single exit path, and id records which
    // lookup failed.
    missingId: {
      id = R.id.activity_title;
      // Each lookup searches the whole tree under rootView, so a matching ID nested inside a child
      // layout is also found.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_boxtype;
      TextView fieldBoxtype = (TextView) rootView.findViewById(id);
      if (fieldBoxtype == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_outpackcode;
      EditText fieldOutpackcode = (EditText) rootView.findViewById(id);
      if (fieldOutpackcode == null) {
        break missingId;
      }

      id = R.id.field_outsizeheigh;
      EditText fieldOutsizeheigh = (EditText) rootView.findViewById(id);
      if (fieldOutsizeheigh == null) {
        break missingId;
      }

      id = R.id.field_outsizelength;
      EditText fieldOutsizelength = (EditText) rootView.findViewById(id);
      if (fieldOutsizelength == null) {
        break missingId;
      }

      id = R.id.field_outsizeunit;
      EditText fieldOutsizeunit = (EditText) rootView.findViewById(id);
      if (fieldOutsizeunit == null) {
        break missingId;
      }

      id = R.id.field_outsizewidth;
      EditText fieldOutsizewidth = (EditText) rootView.findViewById(id);
      if (fieldOutsizewidth == null) {
        break missingId;
      }

      id = R.id.field_outvolume;
      EditText fieldOutvolume = (EditText) rootView.findViewById(id);
      if (fieldOutvolume == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = (TextView) rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = (TextView) rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qtyinuint;
      // A view with this ID but a different type passes the null check only if the cast succeeds;
      // a mismatch throws ClassCastException here rather than the missing-view exception.
      AmountView fieldQtyinuint = (AmountView) rootView.findViewById(id);
      if (fieldQtyinuint == null) {
        break missingId;
      }

      id = R.id.field_rebox;
      CheckBox fieldRebox = (CheckBox) rootView.findViewById(id);
      if (fieldRebox == null) {
        break missingId;
      }

      id = R.id.field_repack;
      CheckBox fieldRepack = (CheckBox) rootView.findViewById(id);
      if (fieldRepack == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = (EditText) rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = (TextView) rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_suppliername;
      TextView fieldSuppliername = (TextView) rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.field_unit;
      TextView fieldUnit = (TextView) rootView.findViewById(id);
      if (fieldUnit == null) {
        break missingId;
      }

      id = R.id.layout_hide4;
      LinearLayout layoutHide4 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide4 == null) {
        break missingId;
      }

      // layout_main is not searched for; the root itself is treated as that view, so a root that
      // is not a LinearLayout fails this cast.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // rootView is cast again for the private root field, giving the same object as layoutMain.
      return new PartsActivityProductModifyBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSave, btnSearch, fieldBoxtype, fieldGoodscode, fieldOutpackcode, fieldOutsizeheigh,
          fieldOutsizelength, fieldOutsizeunit, fieldOutsizewidth, fieldOutvolume, fieldProductcode,
          fieldProductname, fieldQtyinuint, fieldRebox, fieldRepack, fieldScanbarcode,
          fieldSuppliercode, fieldSuppliername, fieldTotalpcs, fieldUnit, layoutHide4, layoutMain);
    }
    // For instance, if field_rebox is absent, the checks for activity_title through
    // field_qtyinuint pass, id stays R.id.field_rebox, and the message names a resource of the
    // form package:id/field_rebox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
