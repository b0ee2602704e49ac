/*
 * Binds the LinearLayout row from whgtu_item_plan_outorder and holds its eight TextViews as final
 * fields, ready to be filled with text. Each inflate overload inflates the layout and passes the
 * root to bind. bind looks up each child by id in a fixed order and creates the object only after
 * every lookup has returned a view. If a lookup fails, bind throws a NullPointerException that
 * names the missing id, and no binding is returned.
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

public final class WhgtuItemPlanOutorderBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts it to LinearLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every TextView field comes from the child whose id matches its name, for example fieldTakeno
   * from R.id.field_takeno. The references are final and set once.
   */
  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldCustomername;

  @NonNull
  public final TextView fieldDeparttime;

  @NonNull
  public final TextView fieldFactorynoRoute;

  @NonNull
  public final TextView fieldPiece;

  @NonNull
  public final TextView fieldPlanorderno;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final TextView fieldTakeno;

  /**
   * Only bind calls this constructor, after all eight lookups have succeeded, so no field is ever
   * null.
   */
  private WhgtuItemPlanOutorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCreatedate, @NonNull TextView fieldCustomername,
      @NonNull TextView fieldDeparttime, @NonNull TextView fieldFactorynoRoute,
      @NonNull TextView fieldPiece, @NonNull TextView fieldPlanorderno,
      @NonNull TextView fieldSuppliername, @NonNull TextView fieldTakeno) {
    this.rootView = rootView;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldCustomername = fieldCustomername;
    this.fieldDeparttime = fieldDeparttime;
    this.fieldFactorynoRoute = fieldFactorynoRoute;
    this.fieldPiece = fieldPiece;
    this.fieldPlanorderno = fieldPlanorderno;
    this.fieldSuppliername = fieldSuppliername;
    this.fieldTakeno = fieldTakeno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuItemPlanOutorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhgtuItemPlanOutorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself, but the parent is still used for layout params. If
    // attachToParent is true, addView attaches the root afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.whgtu_item_plan_outorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhgtuItemPlanOutorderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Checks follow the field order. With both field_piece and field_takeno missing, the exception
    // names field_piece, because it is looked up first.
    missingId: {
      id = R.id.field_createdate;
      // findViewById also searches nested children, so a matching id at any depth inside the row
      // satisfies the lookup.
      TextView fieldCreatedate = rootView.findViewById(id);
      if (fieldCreatedate == null) {
        break missingId;
      }

      id = R.id.field_customername;
      TextView fieldCustomername = rootView.findViewById(id);
      if (fieldCustomername == null) {
        break missingId;
      }

      id = R.id.field_departtime;
      TextView fieldDeparttime = rootView.findViewById(id);
      if (fieldDeparttime == null) {
        break missingId;
      }

      id = R.id.field_factoryno_route;
      TextView fieldFactorynoRoute = rootView.findViewById(id);
      if (fieldFactorynoRoute == null) {
        break missingId;
      }

      id = R.id.field_piece;
      TextView fieldPiece = rootView.findViewById(id);
      if (fieldPiece == null) {
        break missingId;
      }

      id = R.id.field_planorderno;
      TextView fieldPlanorderno = rootView.findViewById(id);
      if (fieldPlanorderno == null) {
        break missingId;
      }

      id = R.id.field_suppliername;
      TextView fieldSuppliername = rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      id = R.id.field_takeno;
      TextView fieldTakeno = rootView.findViewById(id);
      if (fieldTakeno == null) {
        break missingId;
      }

      // Reached only after eight successful lookups. A matching view that is not a TextView would
      // already have failed with a ClassCastException on assignment.
      return new WhgtuItemPlanOutorderBinding((LinearLayout) rootView, fieldCreatedate,
          fieldCustomername, fieldDeparttime, fieldFactorynoRoute, fieldPiece, fieldPlanorderno,
          fieldSuppliername, fieldTakeno);
    }
    // The id still holds the value of the failed lookup, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
