/*
 * Holds typed references to the three text views of the sp_item_shipping_scan layout. inflate
 * builds the view and hands it to bind, which looks up each ID in turn and throws for the first
 * one that is missing. Otherwise it returns an immutable binding whose root must be a
 * LinearLayout.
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

public final class SpItemShippingScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBoxno4;

  @NonNull
  public final TextView fieldSeqno;

  private SpItemShippingScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBoxno4,
      @NonNull TextView fieldSeqno) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxno4 = fieldBoxno4;
    this.fieldSeqno = fieldSeqno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpItemShippingScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpItemShippingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own root view; attaching, when
    // requested, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.sp_item_shipping_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpItemShippingScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      // As with each lookup here, id is set before searching, so a break leaves it naming this
      // view.
      id = R.id.field_boxno4;
      TextView fieldBoxno4 = rootView.findViewById(id);
      if (fieldBoxno4 == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      return new SpItemShippingScanBinding((LinearLayout) rootView, fieldBarcode, fieldBoxno4,
          fieldSeqno);
    }
    // Reached only after a break. For example, a missing field_seqno produces a message ending in
    // com.evlevia.staff:id/field_seqno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
