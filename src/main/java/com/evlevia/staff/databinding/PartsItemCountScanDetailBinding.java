/*
 * Binds a parts_item_count_scan_detail layout with a LinearLayout root to its two TextViews. The
 * two inflate overloads inflate the layout and pass the root to bind, which either returns a
 * complete, immutable binding or throws naming the first id it could not find.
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

public final class PartsItemCountScanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id field_barcode; it is final and non-null once bind has succeeded.
   */
  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldSeqno;

  private PartsItemCountScanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldSeqno) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldSeqno = fieldSeqno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemCountScanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemCountScanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the result is the layout's own root and not the
    // parent; attaching, when asked for, is done separately just below.
    View root = inflater.inflate(R.layout.parts_item_count_scan_detail, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemCountScanDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in a fixed order, field_barcode then field_seqno, so when both are absent
      // the error names field_barcode.
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both ids are found.
      return new PartsItemCountScanDetailBinding((LinearLayout) rootView, fieldBarcode, fieldSeqno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
