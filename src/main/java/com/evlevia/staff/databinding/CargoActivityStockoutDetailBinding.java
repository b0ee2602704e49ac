/*
 * Binds the views of the cargo_activity_stockout_detail layout to typed final fields so callers
 * can reach them without repeated lookups. An instance comes from either inflate overload, which
 * builds the layout and passes its root to bind, or from calling bind directly on a tree inflated
 * elsewhere. bind resolves each child by id, throws a NullPointerException naming the first id it
 * cannot find, and otherwise fills fields that are never reassigned.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * The constructor is private, so every instance comes from bind and holds views that all passed
 * its null checks.
 */
public final class CargoActivityStockoutDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCount;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldProductid;

  @NonNull
  public final GridView gridview1;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  private CargoActivityStockoutDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCount,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldProductid,
      @NonNull GridView gridview1, @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldContainercode = fieldContainercode;
    this.fieldCount = fieldCount;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldProductid = fieldProductid;
    this.gridview1 = gridview1;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoActivityStockoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams, so the
    // root's layout_* attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoActivityStockoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can produce the root's LayoutParams, but attach stays false. When
    // attach is true, inflate returns the parent instead of the root, and bind must receive the
    // root.
    View root = inflater.inflate(R.layout.cargo_activity_stockout_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoActivityStockoutDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first required view
    // that was not found. The return inside the block is reached only when all seven lookups
    // succeed.
    missingId: {
      id = R.id.activity_title;
      // The cast assumes the view under this id is a TextView. A different widget type fails with
      // ClassCastException, not with the missing-id message.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_count;
      TextView fieldCount = (TextView) rootView.findViewById(id);
      if (fieldCount == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_productid;
      TextView fieldProductid = (TextView) rootView.findViewById(id);
      if (fieldProductid == null) {
        break missingId;
      }

      id = R.id.gridview1;
      GridView gridview1 = (GridView) rootView.findViewById(id);
      if (gridview1 == null) {
        break missingId;
      }

      // No null check is needed because rootView is the argument itself. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new CargoActivityStockoutDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, fieldContainercode, fieldCount, fieldCurrentpcs, fieldProductid, gridview1,
          layoutMain);
    }
    // Example: if only field_count is absent, the block breaks with id = R.id.field_count, and the
    // message ends in id/field_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
