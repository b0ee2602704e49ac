/*
 * Exposes six TextViews of the layout w_item_inorder_detail as final fields beside its
 * LinearLayout root. Callers get an instance from inflate, which creates the tree, or from bind on
 * an existing tree. In both cases bind is the step that finds each view by ID in order and builds
 * the binding. Any missing ID causes an exception naming the first one absent, so a returned
 * binding always has all six views.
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

public final class WItemInorderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldContainercodes;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private WItemInorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldContainercodes, @NonNull TextView fieldModel,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldContainercodes = fieldContainercodes;
    this.fieldModel = fieldModel;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WItemInorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WItemInorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only to compute layout params during inflation; the add step below is separate
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.w_item_inorder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the plural ID field_containercodes, which the layout must declare under that exact name.
   */
  @NonNull
  public static WItemInorderDetailBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.field_containercodes;
      TextView fieldContainercodes = rootView.findViewById(id);
      if (fieldContainercodes == null) {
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

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // ClassCastException results if the supplied root is not a LinearLayout.
      return new WItemInorderDetailBinding((LinearLayout) rootView, fieldContainercodes, fieldModel,
          fieldPackinfo, fieldProductcode, fieldProductname, fieldQty);
    }
    // Example: when field_model is missing, the lookup of field_containercodes has already passed,
    // id equals R.id.field_model, and getResourceName turns it into the readable name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
