/*
 * Binds the two TextViews of the logistic_item_take_detail layout to final fields on one object
 * with a LinearLayout root. inflate produces the view tree and passes its root to bind, which
 * finds both children by ID and throws a NullPointerException naming the first one absent.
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

public final class LogisticItemTakeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldSeqno;

  private LogisticItemTakeDetailBinding(@NonNull LinearLayout rootView,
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
  public static LogisticItemTakeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticItemTakeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the inflated root is what bind receives; the
    // optional addView after it needs a non-null parent.
    View root = inflater.inflate(R.layout.logistic_item_take_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticItemTakeDetailBinding bind(@NonNull View rootView) {
    int id;
    // field_barcode is looked up first, so when both views are absent only field_barcode appears
    // in the message.
    missingId: {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LogisticItemTakeDetailBinding((LinearLayout) rootView, fieldBarcode, fieldSeqno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
