/*
 * Wraps the parts_item_scraporder row layout and exposes its four TextViews as fields. inflate
 * builds the tree and may attach it, then passes it to bind. bind finds each view in order and
 * either builds the instance or throws a NullPointerException naming the first missing id.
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

public final class PartsItemScraporderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  /**
   * Reached only from bind, once all four views are known to be non-null.
   */
  private PartsItemScraporderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldHousecode, @NonNull TextView fieldOrderdate,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldHousecode = fieldHousecode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemScraporderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemScraporderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the row root, so bind does not receive the parent.
    View root = inflater.inflate(R.layout.parts_item_scraporder, parent, false);
    if (attachToParent) {
      // A null parent throws NullPointerException here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemScraporderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Saving each id before its lookup lets a break report the view that failed. If field_orderno
    // is missing, for example, id is R.id.field_orderno and field_qty is never checked.
    missingId: {
      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_orderdate;
      TextView fieldOrderdate = rootView.findViewById(id);
      if (fieldOrderdate == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException on this cast.
      return new PartsItemScraporderBinding((LinearLayout) rootView, fieldHousecode, fieldOrderdate,
          fieldOrderno, fieldQty);
    }
    // This is reached only through a break. An id that is not a known resource makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
