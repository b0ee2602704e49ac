/*
 * Binds the parts_item_collect_scan layout: a LinearLayout root holding three TextViews,
 * field_barcode, field_indate and field_seqno. Creation goes through inflate, which inflates the
 * XML and calls bind, or through bind directly on an existing view. The lookups run in that order,
 * and the first missing ID aborts with a NullPointerException that carries its name. The fields
 * are final, so the binding cannot be pointed at another tree later.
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

public final class PartsItemCollectScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldSeqno;

  private PartsItemCollectScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldIndate, @NonNull TextView fieldSeqno) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldIndate = fieldIndate;
    this.fieldSeqno = fieldSeqno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemCollectScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemCollectScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that it takes layout params from parent. It is added only
    // by the explicit addView below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.parts_item_collect_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemCollectScanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Trace: field_barcode found but field_indate missing leaves id at R.id.field_indate. The
    // break then skips both the field_seqno lookup and the return.
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      return new PartsItemCollectScanBinding((LinearLayout) rootView, fieldBarcode, fieldIndate,
          fieldSeqno);
    }
    // Converts the int ID to its resource name so the message identifies the XML ID, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
