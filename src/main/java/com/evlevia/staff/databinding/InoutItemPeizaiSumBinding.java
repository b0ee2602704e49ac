/*
 * Binds the inout_item_peizai_sum layout, a LinearLayout root with five TextViews, to final public
 * fields. inflate builds the view tree and hands it to bind. bind resolves the five ids in
 * declaration order and returns a binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class InoutItemPeizaiSumBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbnocount;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldPeizaipcs;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Private; bind invokes it only after its five null checks pass, so no field can be null.
   */
  private InoutItemPeizaiSumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAwbnocount, @NonNull TextView fieldFdest, @NonNull TextView fieldPcs,
      @NonNull TextView fieldPeizaipcs, @NonNull TextView fieldTotalpcs) {
    this.rootView = rootView;
    this.fieldAwbnocount = fieldAwbnocount;
    this.fieldFdest = fieldFdest;
    this.fieldPcs = fieldPcs;
    this.fieldPeizaipcs = fieldPeizaipcs;
    this.fieldTotalpcs = fieldTotalpcs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutItemPeizaiSumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller is left to add the returned root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutItemPeizaiSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than the parent,
    // which the later cast depends on.
    View root = inflater.inflate(R.layout.inout_item_peizai_sum, parent, false);
    // Attaching is done here on request and requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutItemPeizaiSumBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup, so on a break it names the failure. With only
      // field_peizaipcs absent, the first three checks pass and id is field_peizaipcs when control
      // reaches the throw.
      id = R.id.field_awbnocount;
      TextView fieldAwbnocount = rootView.findViewById(id);
      if (fieldAwbnocount == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_peizaipcs;
      TextView fieldPeizaipcs = rootView.findViewById(id);
      if (fieldPeizaipcs == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // Every view was found; a root that is not a LinearLayout throws ClassCastException here.
      return new InoutItemPeizaiSumBinding((LinearLayout) rootView, fieldAwbnocount, fieldFdest,
          fieldPcs, fieldPeizaipcs, fieldTotalpcs);
    }
    // Turns the failing id into its resource name for the exception message; an id unknown to the
    // root's resources makes this lookup throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
