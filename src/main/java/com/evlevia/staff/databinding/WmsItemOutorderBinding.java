/*
 * Binds the wms_item_outorder layout to typed fields: a LinearLayout root plus nine TextViews.
 * inflate creates the views from the layout and passes the root to bind. bind fetches each
 * TextView by id in a set order and builds the instance only when all nine exist. Otherwise it
 * throws with the name of the first absent id, so a created binding never holds a null field.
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

public final class WmsItemOutorderBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, and exposed unchanged through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldToguestid;

  @NonNull
  public final TextView fieldToguestinfo;

  /**
   * Private: bind, having null-checked every view, is the sole caller.
   */
  private WmsItemOutorderBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldFdest, @NonNull TextView fieldHousecode,
      @NonNull TextView fieldOrderdate, @NonNull TextView fieldOrderno, @NonNull TextView fieldPcs,
      @NonNull TextView fieldQty, @NonNull TextView fieldToguestid,
      @NonNull TextView fieldToguestinfo) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldFdest = fieldFdest;
    this.fieldHousecode = fieldHousecode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldPcs = fieldPcs;
    this.fieldQty = fieldQty;
    this.fieldToguestid = fieldToguestid;
    this.fieldToguestinfo = fieldToguestinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching the result.
   */
  @NonNull
  public static WmsItemOutorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but false gives the root layout parameters suited to that parent
   * while leaving it unattached. addView then attaches it only on request. With attachToParent
   * true, a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static WmsItemOutorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_item_outorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups cover rootView and its whole subtree through findViewById. Their order decides
   * which id is reported when more than one is missing.
   */
  @NonNull
  public static WmsItemOutorderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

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

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_toguestid;
      TextView fieldToguestid = rootView.findViewById(id);
      if (fieldToguestid == null) {
        break missingId;
      }

      id = R.id.field_toguestinfo;
      TextView fieldToguestinfo = rootView.findViewById(id);
      if (fieldToguestinfo == null) {
        break missingId;
      }

      // Only reached once all nine TextViews were found. A root that is not a LinearLayout makes
      // the cast throw ClassCastException.
      return new WmsItemOutorderBinding((LinearLayout) rootView, fieldAwbno, fieldFdest,
          fieldHousecode, fieldOrderdate, fieldOrderno, fieldPcs, fieldQty, fieldToguestid,
          fieldToguestinfo);
    }
    // Example: if field_awbno through field_pcs are found but field_qty is missing, id holds
    // R.id.field_qty, and the exception message carries that resource's name. field_toguestid and
    // field_toguestinfo are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
