/*
 * Binds the four TextViews of the tp_item_pickline_province layout, whose root is a LinearLayout.
 * The two inflate overloads inflate that layout and pass its root to bind; bind can also be called
 * on a view inflated elsewhere. bind finds each child by ID in a fixed order and creates the
 * binding only if none is missing.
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

public final class TpItemPicklineProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldLineid;

  @NonNull
  public final TextView fieldLinename;

  @NonNull
  public final TextView fieldProivnce;

  @NonNull
  public final TextView fieldProivnceqty;

  /**
   * Only bind calls this, with four views already checked for null, so the public fields are
   * always set.
   */
  private TpItemPicklineProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldLineid, @NonNull TextView fieldLinename,
      @NonNull TextView fieldProivnce, @NonNull TextView fieldProivnceqty) {
    this.rootView = rootView;
    this.fieldLineid = fieldLineid;
    this.fieldLinename = fieldLinename;
    this.fieldProivnce = fieldProivnce;
    this.fieldProivnceqty = fieldProivnceqty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpItemPicklineProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes from the XML have nothing to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpItemPicklineProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's LayoutParams shape the root, but adding it is left to the flag; attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.tp_item_pickline_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpItemPicklineProvinceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID goes into id before its lookup, so the break carries out the first missing one. For
    // example, if field_lineid is present and field_linename is not, id is R.id.field_linename and
    // the checks for field_proivnce and field_proivnceqty are skipped.
    missingId: {
      id = R.id.field_lineid;
      TextView fieldLineid = rootView.findViewById(id);
      if (fieldLineid == null) {
        break missingId;
      }

      id = R.id.field_linename;
      TextView fieldLinename = rootView.findViewById(id);
      if (fieldLinename == null) {
        break missingId;
      }

      // The ID is used exactly as spelled, field_proivnce, so it must match the layout file
      // spelling or this lookup returns null.
      id = R.id.field_proivnce;
      TextView fieldProivnce = rootView.findViewById(id);
      if (fieldProivnce == null) {
        break missingId;
      }

      id = R.id.field_proivnceqty;
      TextView fieldProivnceqty = rootView.findViewById(id);
      if (fieldProivnceqty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TpItemPicklineProvinceBinding((LinearLayout) rootView, fieldLineid, fieldLinename,
          fieldProivnce, fieldProivnceqty);
    }
    // Reached only through a break; the message names the first missing view by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
