/*
 * Binds the pick-order detail row layout wms_item_pickorder_detail to typed references: a
 * LinearLayout root and twelve TextViews. Inflation through either inflate overload always ends in
 * bind, which looks up the twelve ids in a fixed order and stops at the first absent one. On
 * success it hands every found view to the private constructor, so each public field is final and
 * non-null for the life of the holder. On failure it throws NullPointerException carrying the
 * resource name of that id, and no holder is returned.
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

public final class WmsItemPickorderDetailBinding implements ViewBinding {
  /**
   * The same object that bind received, stored only after its cast to LinearLayout succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOutorderno;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuname;

  @NonNull
  public final TextView fieldSourceclientorderno;

  @NonNull
  public final TextView fieldSourceorderno;

  @NonNull
  public final TextView fieldSpecs;

  /**
   * Takes the views in the order bind found them; because the parameters share one type, swapping
   * two arguments here would compile yet point a field at the wrong view.
   */
  private WmsItemPickorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldBrand, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldModel, @NonNull TextView fieldOutorderno,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldQty, @NonNull TextView fieldSku,
      @NonNull TextView fieldSkuname, @NonNull TextView fieldSourceclientorderno,
      @NonNull TextView fieldSourceorderno, @NonNull TextView fieldSpecs) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldBrand = fieldBrand;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldOutorderno = fieldOutorderno;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldQty = fieldQty;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
    this.fieldSourceclientorderno = fieldSourceclientorderno;
    this.fieldSourceorderno = fieldSourceorderno;
    this.fieldSpecs = fieldSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsItemPickorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach, leaving the caller to
    // add the row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemPickorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the row rather than the parent, while parent
    // still supplies layout params. With attachToParent true, the row is added manually; a null
    // parent in that case throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.wms_item_pickorder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemPickorderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked first, so when several views are absent the error always names field_awbno if it
      // is among them.
      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_brand;
      TextView fieldBrand = rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_outorderno;
      TextView fieldOutorderno = rootView.findViewById(id);
      if (fieldOutorderno == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      // R.id.field_qty is the same constant the other row bindings look up; findViewById searches
      // only rootView and its descendants, so rows of different layouts do not clash.
      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_sku;
      TextView fieldSku = rootView.findViewById(id);
      if (fieldSku == null) {
        break missingId;
      }

      id = R.id.field_skuname;
      TextView fieldSkuname = rootView.findViewById(id);
      if (fieldSkuname == null) {
        break missingId;
      }

      // Only the first absent id is reported. If both field_sourceclientorderno and field_specs
      // are absent, the message names field_sourceclientorderno, and the later gap shows up only
      // after this one is restored.
      id = R.id.field_sourceclientorderno;
      TextView fieldSourceclientorderno = rootView.findViewById(id);
      if (fieldSourceclientorderno == null) {
        break missingId;
      }

      id = R.id.field_sourceorderno;
      TextView fieldSourceorderno = rootView.findViewById(id);
      if (fieldSourceorderno == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      // Executed only when all twelve lookups returned views. A root that is not a LinearLayout
      // fails at this cast with ClassCastException.
      return new WmsItemPickorderDetailBinding((LinearLayout) rootView, fieldAwbno, fieldBrand,
          fieldGoodscode, fieldModel, fieldOutorderno, fieldPackinfo, fieldQty, fieldSku,
          fieldSkuname, fieldSourceclientorderno, fieldSourceorderno, fieldSpecs);
    }
    // getResourceName returns a package:type/entry string, so a missing field_model yields a
    // message ending in id/field_model.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
