/*
 * Holds the six TextViews of the cargo_item_stocktake layout as final public fields so callers can
 * fill a row by name. Callers obtain an instance through inflate, which builds the view tree and
 * then calls bind, or through bind directly on a view they already have. bind checks every
 * required id in turn and throws if any is missing. getRoot returns the view that bind was given.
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

public final class CargoItemStocktakeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so passing any other view type fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAreaname;

  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldHeadhousename;

  @NonNull
  public final TextView fieldHousename;

  @NonNull
  public final TextView fieldStockid;

  @NonNull
  public final TextView fieldStocknum;

  /**
   * Private; bind is the only caller, which keeps every field non-null.
   */
  private CargoItemStocktakeBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAreaname,
      @NonNull TextView fieldCreatedate, @NonNull TextView fieldHeadhousename,
      @NonNull TextView fieldHousename, @NonNull TextView fieldStockid,
      @NonNull TextView fieldStocknum) {
    this.rootView = rootView;
    this.fieldAreaname = fieldAreaname;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldHeadhousename = fieldHeadhousename;
    this.fieldHousename = fieldHousename;
    this.fieldStockid = fieldStockid;
    this.fieldStocknum = fieldStocknum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoItemStocktakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoItemStocktakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens separately, so the
    // inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.cargo_item_stocktake, parent, false);
    // Requires a non-null parent whenever it is true, since addView is called without a null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoItemStocktakeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw below, with id still set to the view that was
    // not found; if field_housename is missing, for instance, the lookups for field_areaname,
    // field_createdate and field_headhousename have already succeeded.
    missingId: {
      id = R.id.field_areaname;
      TextView fieldAreaname = rootView.findViewById(id);
      if (fieldAreaname == null) {
        break missingId;
      }

      id = R.id.field_createdate;
      TextView fieldCreatedate = rootView.findViewById(id);
      if (fieldCreatedate == null) {
        break missingId;
      }

      id = R.id.field_headhousename;
      TextView fieldHeadhousename = rootView.findViewById(id);
      if (fieldHeadhousename == null) {
        break missingId;
      }

      id = R.id.field_housename;
      TextView fieldHousename = rootView.findViewById(id);
      if (fieldHousename == null) {
        break missingId;
      }

      id = R.id.field_stockid;
      TextView fieldStockid = rootView.findViewById(id);
      if (fieldStockid == null) {
        break missingId;
      }

      id = R.id.field_stocknum;
      TextView fieldStocknum = rootView.findViewById(id);
      if (fieldStocknum == null) {
        break missingId;
      }

      return new CargoItemStocktakeBinding((LinearLayout) rootView, fieldAreaname, fieldCreatedate,
          fieldHeadhousename, fieldHousename, fieldStockid, fieldStocknum);
    }
    // Uses the root's resources to turn the numeric id into the full resource name shown in the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
