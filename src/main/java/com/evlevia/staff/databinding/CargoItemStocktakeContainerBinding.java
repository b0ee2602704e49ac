/*
 * Binds the four TextViews of the cargo_item_stocktake_container layout to final fields. inflate
 * builds the view tree from the layout and then calls bind. bind resolves each required id under
 * the root and throws, naming the id, if any is missing. getRoot returns the same root view.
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

public final class CargoItemStocktakeContainerBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's outermost element must have that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldStockdate;

  @NonNull
  public final TextView fieldStockid;

  @NonNull
  public final TextView fieldStocknum;

  /**
   * Private, so bind, which has already checked every view for null, is the only way to create a
   * binding.
   */
  private CargoItemStocktakeContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldStockdate,
      @NonNull TextView fieldStockid, @NonNull TextView fieldStocknum) {
    this.rootView = rootView;
    this.fieldContainercode = fieldContainercode;
    this.fieldStockdate = fieldStockdate;
    this.fieldStockid = fieldStockid;
    this.fieldStocknum = fieldStocknum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoItemStocktakeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoItemStocktakeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and attaches by hand below, so the returned view is
    // always the layout root.
    View root = inflater.inflate(R.layout.cargo_item_stocktake_container, parent, false);
    // A true flag with a null parent would throw at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoItemStocktakeContainerBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search, so a break reports the first view missing in lookup order;
    // if field_stockid is absent, the message names it after field_containercode and
    // field_stockdate have been found.
    missingId: {
      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_stockdate;
      TextView fieldStockdate = rootView.findViewById(id);
      if (fieldStockdate == null) {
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

      return new CargoItemStocktakeContainerBinding((LinearLayout) rootView, fieldContainercode,
          fieldStockdate, fieldStockid, fieldStocknum);
    }
    // getResourceName expands the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
