/*
 * Keeps direct references to the three TextViews of the parts_item_box_detail_scan layout so
 * callers can fill them without searching the tree each time. Both inflate overloads build the
 * layout and hand its root to bind. bind finds each required view by ID and either wraps the root,
 * cast to LinearLayout, with the found views, or throws a NullPointerException that names the
 * first ID it could not find. Every field is final and set once in the private constructor, so an
 * instance stays tied to one view tree.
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

public final class PartsItemBoxDetailScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  private PartsItemBoxDetailScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldProductname,
      @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. Add this view to a container or return it
    // from an adapter.
    return rootView;
  }

  @NonNull
  public static PartsItemBoxDetailScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemBoxDetailScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from the
    // parent without adding the view yet. A true attachToParent needs a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.parts_item_box_detail_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemBoxDetailScanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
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

      return new PartsItemBoxDetailScanBinding((LinearLayout) rootView, fieldGoodscode,
          fieldProductname, fieldQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
