/*
 * Binds a view tree inflated from R.layout.w_activity_product_modify to typed fields: text views,
 * edit fields, two checkboxes, two buttons, an AmountView and a nested LinearLayout. Control
 * always ends in bind: inflate creates the tree, and bind resolves 23 of the 24 public views by ID
 * under the root. The remaining one, layoutMain, is the root itself. Any absent ID aborts with an
 * exception, so callers never see a half-filled binding. All fields are final and set once in the
 * constructor; the binding holds no other state.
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

public final class WActivityProductModifyBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, kept for getRoot; layoutMain refers to the same object.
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
   * AmountView is this app's own widget class; bind casts to it, so the view with this ID in the
   * layout must be an AmountView or a subclass.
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
   * Found by ID beneath the root, so unlike layoutMain it is a separate nested layout, not the
   * root.
   */
  @NonNull
  public final LinearLayout layoutHide4;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Stores the checked views without further work; argument order must match the call in bind,
   * since many parameters share the types TextView and EditText and a swap would still compile.
   */
  private WActivityProductModifyBinding(@NonNull LinearLayout rootView,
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
  public static WActivityProductModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is neither attached nor given
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityProductModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root, which bind
    // requires.
    View root = inflater.inflate(R.layout.w_activity_product_modify, parent, false);
    // Attaching through addView needs a non-null parent; passing null with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated some other way, provided its root is a LinearLayout and every
   * ID below is present with the expected widget type.
   */
  @NonNull
  public static WActivityProductModifyBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved; the error path after the block reads it to report
    // which lookup failed.
    int id;
    // Breaking out of this block skips the return, so reaching the code after it means exactly one
    // lookup failed: the first one in the written order.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches the whole subtree under rootView; a wrong widget type for this ID
      // gives ClassCastException rather than the missing-view exception.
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
      // The cast to AmountView is unchecked, so a plain view declared with this ID fails here with
      // ClassCastException.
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

      // Placed after all lookups but needs none: it is the root cast to LinearLayout, so no null
      // check is possible or needed.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // Every local passed here is non-null, because each one that could be null was checked
      // above.
      return new WActivityProductModifyBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSave, btnSearch, fieldBoxtype, fieldGoodscode, fieldOutpackcode, fieldOutsizeheigh,
          fieldOutsizelength, fieldOutsizeunit, fieldOutsizewidth, fieldOutvolume,
          fieldProductcode, fieldProductname, fieldQtyinuint, fieldRebox, fieldRepack,
          fieldScanbarcode, fieldSuppliercode, fieldSuppliername, fieldTotalpcs, fieldUnit,
          layoutHide4, layoutMain);
    }
    // getResourceName produces the full package, type and entry name for the ID held from the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the view's name, so an incomplete layout fails at bind
    // time instead of later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
