/*
 * Holds direct references to the fourteen TextViews of the item_subawb layout, under its
 * LinearLayout root, so callers can fill a row without repeated lookups. Both inflate overloads
 * build the views and pass the root to bind, and bind is the only path to an instance. It finds
 * every required view first. At the first one that is absent it throws a NullPointerException
 * naming that view's resource entry, so a partly filled binding is never returned.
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

public final class ItemSubawbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view is final, is set once by the constructor, and has been checked non-null by
   * bind before construction.
   */
  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldDang;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldFrmguestid;

  @NonNull
  public final TextView fieldFrmname;

  @NonNull
  public final TextView fieldFrmtel;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldToaddress;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldTotel;

  @NonNull
  public final TextView fieldZfdest;

  /**
   * Private, so every instance comes through bind and its lookups.
   */
  private ItemSubawbBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldDang, @NonNull TextView fieldFdep,
      @NonNull TextView fieldFrmguestid, @NonNull TextView fieldFrmname,
      @NonNull TextView fieldFrmtel, @NonNull TextView fieldGuestid, @NonNull TextView fieldPass,
      @NonNull TextView fieldPcs, @NonNull TextView fieldToaddress, @NonNull TextView fieldToname,
      @NonNull TextView fieldTotel, @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldDang = fieldDang;
    this.fieldFdep = fieldFdep;
    this.fieldFrmguestid = fieldFrmguestid;
    this.fieldFrmname = fieldFrmname;
    this.fieldFrmtel = fieldFrmtel;
    this.fieldGuestid = fieldGuestid;
    this.fieldPass = fieldPass;
    this.fieldPcs = fieldPcs;
    this.fieldToaddress = fieldToaddress;
    this.fieldToname = fieldToname;
    this.fieldTotel = fieldTotel;
    this.fieldZfdest = fieldZfdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubawbBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubawbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. Given a parent, the inflater still builds the
    // root's layout parameters, while attaching inside inflate would make it return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_subawb, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubawbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID that was not
    // found; reaching the return means all fourteen views were found.
    missingId: {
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

      // Example: if the layout lacks field_dang, control leaves the block here with id equal to
      // R.id.field_dang. The lookups from field_fdep on never run, and the message names
      // field_dang.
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

      id = R.id.field_frmguestid;
      TextView fieldFrmguestid = rootView.findViewById(id);
      if (fieldFrmguestid == null) {
        break missingId;
      }

      id = R.id.field_frmname;
      TextView fieldFrmname = rootView.findViewById(id);
      if (fieldFrmname == null) {
        break missingId;
      }

      id = R.id.field_frmtel;
      TextView fieldFrmtel = rootView.findViewById(id);
      if (fieldFrmtel == null) {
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

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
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

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemSubawbBinding((LinearLayout) rootView, fieldAwbno, fieldBarcode, fieldDang,
          fieldFdep, fieldFrmguestid, fieldFrmname, fieldFrmtel, fieldGuestid, fieldPass, fieldPcs,
          fieldToaddress, fieldToname, fieldTotel, fieldZfdest);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
