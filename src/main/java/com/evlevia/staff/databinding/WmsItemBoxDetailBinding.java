/*
 * Inflates or wraps the wms_item_box_detail layout and keeps typed references to its six
 * TextViews, so callers can set text without repeated lookups. Both inflate overloads end in bind,
 * which finds each view by ID and either builds an instance or throws for the first ID missing
 * from the tree. An instance holds only the root LinearLayout and those views, all fixed at
 * construction.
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
 * The constructor is private, so instances come only from bind, and every public field is
 * therefore non-null.
 */
public final class WmsItemBoxDetailBinding implements ViewBinding {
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

  private WmsItemBoxDetailBinding(@NonNull LinearLayout rootView,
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
  public static WmsItemBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsItemBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and a given parent only supplies layout params for the
    // root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wms_item_box_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsItemBoxDetailBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.field_goodscode;
      // findViewById searches rootView and its descendants. A view with this ID that is not a
      // TextView throws ClassCastException at this assignment.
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

      // The view passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new WmsItemBoxDetailBinding((LinearLayout) rootView, fieldGoodscode, fieldPackinfo,
          fieldPickorderno, fieldProductname, fieldQty, fieldRefno);
    }
    // Example: with field_pickorderno and field_qty both absent, the checks stop at
    // field_pickorderno, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
