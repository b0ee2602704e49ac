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

/**
 * A view-binding for the resource layout file {@code parts_item_scraporder_product.xml}.<br>
 * Root view: {@link android.widget.LinearLayout}.
 *
 * <ul>
 * <li>InflatedIds:<ul>
 *     <li>{@link #fieldModel fieldModel}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldPackinfo fieldPackinfo}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldProductcode fieldProductcode}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldProductname fieldProductname}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldQty fieldQty}: {@link android.widget.TextView}</li>
 * </ul></li>
 * </ul>
 */
public final class PartsItemScraporderProductBinding implements ViewBinding {
  /**
   * The root view that getRoot returns. bind finds every field below inside it.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Only bind calls this, after each view has been found, so none of the arguments is null.
   */
  private PartsItemScraporderProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldModel, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull TextView fieldQty) {
    this.rootView = rootView;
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
  public static PartsItemScraporderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes get no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemScraporderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it. Attaching is done separately
    // below, so the inflater never adds the view itself.
    View root = inflater.inflate(R.layout.parts_item_scraporder_product, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemScraporderProductBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Lookups run in this order. If several views are absent, only the first one checked is named
    // in the exception.
    missingId: {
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new PartsItemScraporderProductBinding((LinearLayout) rootView, fieldModel,
          fieldPackinfo, fieldProductcode, fieldProductname, fieldQty);
    }
    // getResourceName gives the full name, e.g. com.evlevia.staff:id/field_model, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
