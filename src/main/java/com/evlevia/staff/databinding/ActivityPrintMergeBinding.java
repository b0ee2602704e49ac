/*
 * Holds typed references to the views of the activity_print_merge layout, so callers use fields
 * instead of looking each view up. A caller gets an instance from one of the inflate methods,
 * which build the layout and hand it to bind, or by calling bind on a view tree that already
 * exists. bind looks up every expected id under the given root and passes the views to the private
 * constructor, so an instance exists only when all of them were found. The first id that fails
 * stops the lookup and is named in a NullPointerException. The root must be a LinearLayout, and
 * layoutMain is that same root object.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

 @SuppressWarnings("all")
public final class ActivityPrintMergeBinding implements ViewBinding {
  /**
   * Same object as layoutMain; it is kept private and exposed through getRoot, which is how a
   * caller gets the whole tree to show or attach.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldCosttype;

  @NonNull
  public final TextView fieldCountBarcodes;

  @NonNull
  public final TextView fieldCtype;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldGuestname;

  @NonNull
  public final TextView fieldPassget;

  /**
   * The only EditText among the field* views, so it is the one typed for text entry; every other
   * field* view is a plain TextView.
   */
  @NonNull
  public final EditText fieldSearch;

  @NonNull
  public final TextView fieldToaddress;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldTotel;

  @NonNull
  public final TextView fieldZfdest;

  /**
   * Looked up and null-checked separately from the four rdo* buttons; bind requires all five to
   * exist but does not check how they are nested.
   */
  @NonNull
  public final RadioGroup groupActionType;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final RadioButton rdoAppend;

  @NonNull
  public final RadioButton rdoDelete;

  @NonNull
  public final RadioButton rdoNew;

  @NonNull
  public final RadioButton rdoReprint;

  @NonNull
  public final TextView title;

  /**
   * Private so that only bind creates instances, which means every field has already passed its
   * null check; the arguments follow the field order.
   */
  private ActivityPrintMergeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull Button btnSave, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBoxno, @NonNull TextView fieldCosttype,
      @NonNull TextView fieldCountBarcodes, @NonNull TextView fieldCtype,
      @NonNull TextView fieldFdest, @NonNull TextView fieldGuestid, @NonNull TextView fieldGuestname,
      @NonNull TextView fieldPassget, @NonNull EditText fieldSearch,
      @NonNull TextView fieldToaddress, @NonNull TextView fieldToname, @NonNull TextView fieldTotel,
      @NonNull TextView fieldZfdest, @NonNull RadioGroup groupActionType,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout lineCenter,
      @NonNull RadioButton rdoAppend, @NonNull RadioButton rdoDelete, @NonNull RadioButton rdoNew,
      @NonNull RadioButton rdoReprint, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxno = fieldBoxno;
    this.fieldCosttype = fieldCosttype;
    this.fieldCountBarcodes = fieldCountBarcodes;
    this.fieldCtype = fieldCtype;
    this.fieldFdest = fieldFdest;
    this.fieldGuestid = fieldGuestid;
    this.fieldGuestname = fieldGuestname;
    this.fieldPassget = fieldPassget;
    this.fieldSearch = fieldSearch;
    this.fieldToaddress = fieldToaddress;
    this.fieldToname = fieldToname;
    this.fieldTotel = fieldTotel;
    this.fieldZfdest = fieldZfdest;
    this.groupActionType = groupActionType;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.rdoAppend = rdoAppend;
    this.rdoDelete = rdoDelete;
    this.rdoNew = rdoNew;
    this.rdoReprint = rdoReprint;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast that bind applies to
   * the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so LayoutInflater does not turn the root's layout
   * attributes into layout params until the view is added somewhere.
   */
  @NonNull
  public static ActivityPrintMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent is used only so LayoutInflater can build layout params for the root.
   * Passing attachToParent as true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityPrintMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print_merge, parent, false);
    // The view is added here instead of passing true to inflate, because with true inflate would
    // return the parent and bind would receive the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole tree under rootView, and the checks run in a fixed order. For
   * example, if both btn_print and title are absent, the exception names btn_print because its
   * check runs first. A view that exists under an id but has a different class than the cast
   * expects throws ClassCastException, not the missing-id error.
   */
  @NonNull
  public static ActivityPrintMergeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed; the
    // message at the end depends on this.
    int id;
    // Labeled block: every break jumps past the return to the shared error lines below. The end of
    // the block can only be left by returning or by a break.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = (Button) rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = (TextView) rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      TextView fieldBoxno = (TextView) rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      id = R.id.field_costtype;
      TextView fieldCosttype = (TextView) rootView.findViewById(id);
      if (fieldCosttype == null) {
        break missingId;
      }

      id = R.id.field_count_barcodes;
      TextView fieldCountBarcodes = (TextView) rootView.findViewById(id);
      if (fieldCountBarcodes == null) {
        break missingId;
      }

      id = R.id.field_ctype;
      TextView fieldCtype = (TextView) rootView.findViewById(id);
      if (fieldCtype == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = (TextView) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = (TextView) rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_guestname;
      TextView fieldGuestname = (TextView) rootView.findViewById(id);
      if (fieldGuestname == null) {
        break missingId;
      }

      id = R.id.field_passget;
      TextView fieldPassget = (TextView) rootView.findViewById(id);
      if (fieldPassget == null) {
        break missingId;
      }

      id = R.id.field_search;
      EditText fieldSearch = (EditText) rootView.findViewById(id);
      if (fieldSearch == null) {
        break missingId;
      }

      id = R.id.field_toaddress;
      TextView fieldToaddress = (TextView) rootView.findViewById(id);
      if (fieldToaddress == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = (TextView) rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_totel;
      TextView fieldTotel = (TextView) rootView.findViewById(id);
      if (fieldTotel == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = (TextView) rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      id = R.id.group_action_type;
      RadioGroup groupActionType = (RadioGroup) rootView.findViewById(id);
      if (groupActionType == null) {
        break missingId;
      }

      // A cast of the root, not a lookup; a root of another type fails here with
      // ClassCastException, after the lookups above have already run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = (LinearLayout) rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.rdo_append;
      RadioButton rdoAppend = (RadioButton) rootView.findViewById(id);
      if (rdoAppend == null) {
        break missingId;
      }

      id = R.id.rdo_delete;
      RadioButton rdoDelete = (RadioButton) rootView.findViewById(id);
      if (rdoDelete == null) {
        break missingId;
      }

      id = R.id.rdo_new;
      RadioButton rdoNew = (RadioButton) rootView.findViewById(id);
      if (rdoNew == null) {
        break missingId;
      }

      id = R.id.rdo_reprint;
      RadioButton rdoReprint = (RadioButton) rootView.findViewById(id);
      if (rdoReprint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every check passed; the root is cast again to fill the rootView field.
      return new ActivityPrintMergeBinding((LinearLayout) rootView, btnConnect, btnPrint, btnSave,
          fieldAwbno, fieldBarcode, fieldBoxno, fieldCosttype, fieldCountBarcodes, fieldCtype,
          fieldFdest, fieldGuestid, fieldGuestname, fieldPassget, fieldSearch, fieldToaddress,
          fieldToname, fieldTotel, fieldZfdest, groupActionType, layoutMain, lineCenter, rdoAppend,
          rdoDelete, rdoNew, rdoReprint, title);
    }
    // Turns the failing numeric id into its resource name, so the message names the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; a layout missing any required view fails here, at
    // bind time, instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
