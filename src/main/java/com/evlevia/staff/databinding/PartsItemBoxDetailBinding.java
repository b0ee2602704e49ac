/*
 * Binds a six-TextView layout with a LinearLayout root. inflate builds the tree and calls bind,
 * which checks each id in order and builds the binding only if every view exists. Otherwise it
 * throws a NullPointerException with the name of the first missing id.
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

public final class PartsItemBoxDetailBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldPickorderno;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldRefno;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private PartsItemBoxDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldPackinfo,
      @NonNull TextView fieldPickorderno, @NonNull TextView fieldProductname,
      @NonNull TextView fieldQty, @NonNull TextView fieldRefno) {
    this.rootView = rootView;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldPickorderno = fieldPickorderno;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldRefno = fieldRefno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return the parent. A non-null
    // parent only supplies layout params, and addView attaches when requested.
    View root = inflater.inflate(R.layout.parts_item_box_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemBoxDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If field_packinfo and field_refno are both absent, the checks stop at field_packinfo, and
    // the later lookups do not run.
    missingId: {
      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_pickorderno;
      TextView fieldPickorderno = rootView.findViewById(id);
      if (fieldPickorderno == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_refno;
      TextView fieldRefno = rootView.findViewById(id);
      if (fieldRefno == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a LinearLayout, even after every
      // child was found.
      return new PartsItemBoxDetailBinding((LinearLayout) rootView, fieldGoodscode, fieldPackinfo,
          fieldPickorderno, fieldProductname, fieldQty, fieldRefno);
    }
    // Converts the failing id into a "package:type/entry" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
