/*
 * Holds typed references to the views of the wms_item_inventory_up layout: a LinearLayout root and
 * nine TextViews found by id. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up each required view in a fixed order and either returns a binding
 * holding all of them or throws, naming the first id it could not find. The constructor is
 * private, so bind is the only way to get an instance, and every field is non-null once one
 * exists.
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

public final class WmsItemInventoryUpBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldQtystock;

  @NonNull
  public final TextView fieldQtystockin;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSkuname;

  @NonNull
  public final TextView fieldSpecs;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private WmsItemInventoryUpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldModel, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldQtystock, @NonNull TextView fieldQtystockin,
      @NonNull TextView fieldSku, @NonNull TextView fieldSkuname, @NonNull TextView fieldSpecs) {
    this.rootView = rootView;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldQtystock = fieldQtystock;
    this.fieldQtystockin = fieldQtystockin;
    this.fieldSku = fieldSku;
    this.fieldSkuname = fieldSkuname;
    this.fieldSpecs = fieldSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout parameters from a parent and
   * is not attached to anything.
   */
  @NonNull
  public static WmsItemInventoryUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater build the root's layout parameters from that
   * parent without attaching it. Attaching, when requested, is a separate addView call. If
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static WmsItemInventoryUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_item_inventory_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so a required view may sit at any
   * depth. If an id occurs more than once, the first match it returns is the one bound.
   */
  @NonNull
  public static WmsItemInventoryUpBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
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

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_qtystock;
      TextView fieldQtystock = rootView.findViewById(id);
      if (fieldQtystock == null) {
        break missingId;
      }

      id = R.id.field_qtystockin;
      TextView fieldQtystockin = rootView.findViewById(id);
      if (fieldQtystockin == null) {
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

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      // All nine views were found by this point. The cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new WmsItemInventoryUpBinding((LinearLayout) rootView, fieldContainercode,
          fieldGoodscode, fieldModel, fieldPackinfo, fieldQtystock, fieldQtystockin, fieldSku,
          fieldSkuname, fieldSpecs);
    }
    // Example: if field_containercode and field_goodscode are found but field_model is not, id
    // still holds R.id.field_model. The message names that entry, and the six later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
