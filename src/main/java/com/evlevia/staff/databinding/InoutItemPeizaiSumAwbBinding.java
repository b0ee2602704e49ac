/*
 * Wraps the inout_item_peizai_sum_awb layout, a LinearLayout holding four TextViews published as
 * final fields. The inflate overloads inflate that layout and pass it to bind. bind finds
 * fieldAwbno, fieldPcs, fieldPeizaipcs and fieldTotalpcs in that order. A NullPointerException
 * names the first id that is absent.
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

public final class InoutItemPeizaiSumAwbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldPeizaipcs;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Only bind calls this, and only after all four lookups returned a view.
   */
  private InoutItemPeizaiSumAwbBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldPcs, @NonNull TextView fieldPeizaipcs,
      @NonNull TextView fieldTotalpcs) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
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
  public static InoutItemPeizaiSumAwbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutItemPeizaiSumAwbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's root for bind's cast; the parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.inout_item_peizai_sum_awb, parent, false);
    // Manual attach; a null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutItemPeizaiSumAwbBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Checked in order against the root and its descendants; if field_pcs and field_totalpcs are
      // both missing, id is field_pcs when the block is left.
      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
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

      // All four views exist here; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new InoutItemPeizaiSumAwbBinding((LinearLayout) rootView, fieldAwbno, fieldPcs,
          fieldPeizaipcs, fieldTotalpcs);
    }
    // The message carries the resource name of the failing id, looked up through the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
