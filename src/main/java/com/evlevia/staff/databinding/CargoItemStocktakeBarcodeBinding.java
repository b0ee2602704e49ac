/*
 * Binds the cargo_item_stocktake_barcode layout, keeping its six TextViews as final fields for
 * direct access. inflate expands the layout resource, optionally adds the root to a parent, and
 * passes it to bind. bind resolves the required ids one by one and stops at the first one it
 * cannot find. Each instance wraps one view tree and shares nothing with other instances.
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

public final class CargoItemStocktakeBarcodeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldGoodsinfo;

  @NonNull
  public final TextView fieldScandate;

  @NonNull
  public final TextView fieldScanusername;

  @NonNull
  public final TextView fieldTagcode;

  /**
   * Reached only from bind, after each of the six views has been found.
   */
  private CargoItemStocktakeBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBatch, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldGoodsinfo, @NonNull TextView fieldScandate,
      @NonNull TextView fieldScanusername, @NonNull TextView fieldTagcode) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
    this.fieldContainercode = fieldContainercode;
    this.fieldGoodsinfo = fieldGoodsinfo;
    this.fieldScandate = fieldScandate;
    this.fieldScanusername = fieldScanusername;
    this.fieldTagcode = fieldTagcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoItemStocktakeBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoItemStocktakeBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false returns the layout root itself and still
    // gives it layout params that fit the parent.
    View root = inflater.inflate(R.layout.cargo_item_stocktake_barcode, parent, false);
    // Callers that set attachToParent must also pass a non-null parent, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoItemStocktakeBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and leaves id holding the lookup that
    // failed; for example, a missing field_scandate is reported after field_batch,
    // field_containercode and field_goodsinfo have been found.
    missingId: {
      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_goodsinfo;
      TextView fieldGoodsinfo = rootView.findViewById(id);
      if (fieldGoodsinfo == null) {
        break missingId;
      }

      id = R.id.field_scandate;
      TextView fieldScandate = rootView.findViewById(id);
      if (fieldScandate == null) {
        break missingId;
      }

      id = R.id.field_scanusername;
      TextView fieldScanusername = rootView.findViewById(id);
      if (fieldScanusername == null) {
        break missingId;
      }

      id = R.id.field_tagcode;
      TextView fieldTagcode = rootView.findViewById(id);
      if (fieldTagcode == null) {
        break missingId;
      }

      return new CargoItemStocktakeBarcodeBinding((LinearLayout) rootView, fieldBatch,
          fieldContainercode, fieldGoodsinfo, fieldScandate, fieldScanusername, fieldTagcode);
    }
    // Converts the failed id into its full resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
