/*
 * Binds the ten TextViews of the cargo_item_stockin_detail layout to named fields so callers can
 * set their text directly. inflate expands the layout, optionally adds it to a parent, and then
 * calls bind. bind searches the root's hierarchy for every required id in a fixed order and stops
 * at the first one it cannot find. Nothing is shared between instances, and each one wraps exactly
 * one inflated view tree.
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

public final class CargoItemStockinDetailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBorn;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldInfo;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldSpecs;

  private CargoItemStockinDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBorn,
      @NonNull TextView fieldBrand, @NonNull TextView fieldGoodscode, @NonNull TextView fieldId,
      @NonNull TextView fieldInfo, @NonNull TextView fieldModel,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldQty, @NonNull TextView fieldSeqno,
      @NonNull TextView fieldSpecs) {
    this.rootView = rootView;
    this.fieldBorn = fieldBorn;
    this.fieldBrand = fieldBrand;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldId = fieldId;
    this.fieldInfo = fieldInfo;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldQty = fieldQty;
    this.fieldSeqno = fieldSeqno;
    this.fieldSpecs = fieldSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoItemStockinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which suits callers that add the
    // root to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoItemStockinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this point, so the inflater returns the new layout root
    // itself rather than the parent; that root is what bind expects.
    View root = inflater.inflate(R.layout.cargo_item_stockin_detail, parent, false);
    // With attachToParent true and a null parent, addView would throw a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoItemStockinDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared failure path: any missing view breaks out to the throw
    // below instead of repeating it ten times.
    missingId: {
      id = R.id.field_born;
      TextView fieldBorn = rootView.findViewById(id);
      if (fieldBorn == null) {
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

      // field_id is looked up like any other id; findViewById returns the first matching view in
      // the root's hierarchy, so a layout that repeats an id binds only the first one found.
      id = R.id.field_id;
      TextView fieldId = rootView.findViewById(id);
      if (fieldId == null) {
        break missingId;
      }

      id = R.id.field_info;
      TextView fieldInfo = rootView.findViewById(id);
      if (fieldInfo == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      return new CargoItemStockinDetailBinding((LinearLayout) rootView, fieldBorn, fieldBrand,
          fieldGoodscode, fieldId, fieldInfo, fieldModel, fieldProductcode, fieldQty, fieldSeqno,
          fieldSpecs);
    }
    // The id still holds the value that failed, so the message names the exact view missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
