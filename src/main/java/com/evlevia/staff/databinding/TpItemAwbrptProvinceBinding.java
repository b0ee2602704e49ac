/*
 * Holds typed references to the six TextViews of the tp_item_awbrpt_province layout, whose root is
 * a LinearLayout. Callers either go through an inflate overload, which ends in bind, or pass an
 * already inflated view to bind directly. bind searches the tree once, so later code reads the
 * public fields instead of calling findViewById again.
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

public final class TpItemAwbrptProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbnodate;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldPcsinfo;

  @NonNull
  public final TextView fieldPcspeizno;

  @NonNull
  public final TextView fieldProvince;

  @NonNull
  public final TextView fieldVolume;

  /**
   * Only bind calls this, and only after all six lookups succeed, so every field is non-null for
   * the life of the binding.
   */
  private TpItemAwbrptProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAwbnodate, @NonNull TextView fieldPcs, @NonNull TextView fieldPcsinfo,
      @NonNull TextView fieldPcspeizno, @NonNull TextView fieldProvince,
      @NonNull TextView fieldVolume) {
    this.rootView = rootView;
    this.fieldAwbnodate = fieldAwbnodate;
    this.fieldPcs = fieldPcs;
    this.fieldPcsinfo = fieldPcsinfo;
    this.fieldPcspeizno = fieldPcspeizno;
    this.fieldProvince = fieldProvince;
    this.fieldVolume = fieldVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpItemAwbrptProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and the
    // root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpItemAwbrptProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams type is used for the root, while attaching is left
    // to the flag below; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.tp_item_awbrpt_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpItemAwbrptProvinceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The IDs are checked in a fixed order, and each is stored in id before its search, so a break
    // leaves id naming the first view not found. For example, if field_pcs is absent,
    // field_awbnodate is found, id becomes R.id.field_pcs, and the break skips the last four
    // checks.
    missingId: {
      id = R.id.field_awbnodate;
      // findViewById searches the root and all of its descendants, so a matching view nested at
      // any depth satisfies the check.
      TextView fieldAwbnodate = rootView.findViewById(id);
      if (fieldAwbnodate == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_pcsinfo;
      TextView fieldPcsinfo = rootView.findViewById(id);
      if (fieldPcsinfo == null) {
        break missingId;
      }

      id = R.id.field_pcspeizno;
      TextView fieldPcspeizno = rootView.findViewById(id);
      if (fieldPcspeizno == null) {
        break missingId;
      }

      id = R.id.field_province;
      TextView fieldProvince = rootView.findViewById(id);
      if (fieldProvince == null) {
        break missingId;
      }

      id = R.id.field_volume;
      TextView fieldVolume = rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new TpItemAwbrptProvinceBinding((LinearLayout) rootView, fieldAwbnodate, fieldPcs,
          fieldPcsinfo, fieldPcspeizno, fieldProvince, fieldVolume);
    }
    // This line is reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
