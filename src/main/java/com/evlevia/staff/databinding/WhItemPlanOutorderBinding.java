/*
 * Holds direct references to the eight TextViews inside the R.layout.wh_item_plan_outorder row,
 * whose root is a LinearLayout, so callers can fill the row without repeated lookups. The two
 * inflate overloads create the view tree and then hand it to bind, which resolves every child id
 * once and builds the instance. bind can also be called on its own with a view that was already
 * inflated. Once built, the object only carries final references, so it can be kept and reused for
 * as long as the same view tree is shown.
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

/**
 * Immutable after construction: all references are final and are set only by the private
 * constructor, which only bind calls.
 */
public final class WhItemPlanOutorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public so calling code writes into the view directly, for example
   * fieldCreatedate.setText(...); never null once bind returns.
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

  private WhItemPlanOutorderBinding(@NonNull LinearLayout rootView,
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
    // Returns the same LinearLayout that bind received, cast from the View passed in.
    return rootView;
  }

  @NonNull
  public static WhItemPlanOutorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters declared on the layout's root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemPlanOutorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, so the inflater returns the inflated
    // root itself rather than the parent; a non-null parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.wh_item_plan_outorder, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemPlanOutorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a check fails and breaks out of
    // this block, id still names the view that was not found. For example, if field_customername
    // is absent, the first check passes and the second breaks. The exception then names
    // field_customername, and field_departtime and the later ids are never searched.
    missingId: {
      id = R.id.field_createdate;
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

      // The cast throws ClassCastException if the root view passed in is not a LinearLayout.
      return new WhItemPlanOutorderBinding((LinearLayout) rootView, fieldCreatedate,
          fieldCustomername, fieldDeparttime, fieldFactorynoRoute, fieldPiece, fieldPlanorderno,
          fieldSuppliername, fieldTakeno);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends with
    // the package and entry joined in the form package:id/field_takeno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
