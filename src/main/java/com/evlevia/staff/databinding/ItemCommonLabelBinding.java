/*
 * Holds typed references to the fourteen text views of the item_common_label layout under a
 * LinearLayout root. Both inflate overloads create the layout and route its root through bind.
 * Bind checks the ids one by one in a fixed order and constructs the holder only when every lookup
 * succeeds. A single absent view makes bind throw with that view's resource name, so a layout edit
 * that drops or renames any of these ids fails at bind time and never yields a holder with a null
 * field.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

@SuppressWarnings("unused")
public final class ItemCommonLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldCosttype;

  @NonNull
  public final TextView fieldDang;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldPc;

  @NonNull
  public final TextView fieldToaddress;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldTotel;

  @NonNull
  public final TextView fieldVpc;

  @NonNull
  public final TextView fieldZfdest;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter; the
   * fields are final and set once here.
   */
  private ItemCommonLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldCosttype, @NonNull TextView fieldDang,
      @NonNull TextView fieldFdep, @NonNull TextView fieldFdest, @NonNull TextView fieldGuestid,
      @NonNull TextView fieldPass, @NonNull TextView fieldPc, @NonNull TextView fieldToaddress,
      @NonNull TextView fieldToname, @NonNull TextView fieldTotel, @NonNull TextView fieldVpc,
      @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldCosttype = fieldCosttype;
    this.fieldDang = fieldDang;
    this.fieldFdep = fieldFdep;
    this.fieldFdest = fieldFdest;
    this.fieldGuestid = fieldGuestid;
    this.fieldPass = fieldPass;
    this.fieldPc = fieldPc;
    this.fieldToaddress = fieldToaddress;
    this.fieldToname = fieldToname;
    this.fieldTotel = fieldTotel;
    this.fieldVpc = fieldVpc;
    this.fieldZfdest = fieldZfdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no layout params come from a parent and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching; addView attaches only when asked, and an
    // attachToParent of true needs a non-null parent there.
    View root = inflater.inflate(R.layout.item_common_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonLabelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checked in declaration order from field_awbno to field_zfdest; if both field_pass and
      // field_vpc were absent, id would hold R.id.field_pass when the block is left, and only that
      // name would be reported.
      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_costtype;
      TextView fieldCosttype = rootView.findViewById(id);
      if (fieldCosttype == null) {
        break missingId;
      }

      id = R.id.field_dang;
      TextView fieldDang = rootView.findViewById(id);
      if (fieldDang == null) {
        break missingId;
      }

      id = R.id.field_fdep;
      TextView fieldFdep = rootView.findViewById(id);
      if (fieldFdep == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_pass;
      TextView fieldPass = rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_pc;
      TextView fieldPc = rootView.findViewById(id);
      if (fieldPc == null) {
        break missingId;
      }

      id = R.id.field_toaddress;
      TextView fieldToaddress = rootView.findViewById(id);
      if (fieldToaddress == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_totel;
      TextView fieldTotel = rootView.findViewById(id);
      if (fieldTotel == null) {
        break missingId;
      }

      id = R.id.field_vpc;
      TextView fieldVpc = rootView.findViewById(id);
      if (fieldVpc == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups returned views, so none of the fields can be null;
      // the cast needs the root to be a LinearLayout.
      return new ItemCommonLabelBinding((LinearLayout) rootView, fieldAwbno, fieldBarcode,
          fieldCosttype, fieldDang, fieldFdep, fieldFdest, fieldGuestid, fieldPass, fieldPc,
          fieldToaddress, fieldToname, fieldTotel, fieldVpc, fieldZfdest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name in package:type/entry form, so a
    // missing field_pc is reported by its full id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
