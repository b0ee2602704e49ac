/*
 * Gives typed access to the views of the wh_item_stocklocation layout, which is a LinearLayout
 * root holding six TextViews. Both inflate overloads end in bind. bind is the only caller of the
 * private constructor, so an instance exists only after every view was found, and each field is
 * non-null.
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

public final class WhItemStocklocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldContainertype;

  @NonNull
  public final TextView fieldInqty;

  @NonNull
  public final TextView fieldMaxqty;

  @NonNull
  public final TextView fieldMaxvolume;

  @NonNull
  public final TextView fieldRemark;

  private WhItemStocklocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldContainertype,
      @NonNull TextView fieldInqty, @NonNull TextView fieldMaxqty,
      @NonNull TextView fieldMaxvolume, @NonNull TextView fieldRemark) {
    this.rootView = rootView;
    this.fieldContainercode = fieldContainercode;
    this.fieldContainertype = fieldContainertype;
    this.fieldInqty = fieldInqty;
    this.fieldMaxqty = fieldMaxqty;
    this.fieldMaxvolume = fieldMaxvolume;
    this.fieldRemark = fieldRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhItemStocklocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is never attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemStocklocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater take layout params from
    // parent, while adding the view is left to the next step; if attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.wh_item_stocklocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemStocklocationBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that failed;
    // a full run returns from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.field_containercode;
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_containertype;
      TextView fieldContainertype = (TextView) rootView.findViewById(id);
      if (fieldContainertype == null) {
        break missingId;
      }

      id = R.id.field_inqty;
      TextView fieldInqty = (TextView) rootView.findViewById(id);
      if (fieldInqty == null) {
        break missingId;
      }

      id = R.id.field_maxqty;
      TextView fieldMaxqty = (TextView) rootView.findViewById(id);
      if (fieldMaxqty == null) {
        break missingId;
      }

      id = R.id.field_maxvolume;
      TextView fieldMaxvolume = (TextView) rootView.findViewById(id);
      if (fieldMaxvolume == null) {
        break missingId;
      }

      id = R.id.field_remark;
      TextView fieldRemark = (TextView) rootView.findViewById(id);
      if (fieldRemark == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout; only a missing
      // view gets the descriptive exception below.
      return new WhItemStocklocationBinding((LinearLayout) rootView, fieldContainercode,
          fieldContainertype, fieldInqty, fieldMaxqty, fieldMaxvolume, fieldRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, so a missing field_remark gives a
    // message ending in id/field_remark.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
