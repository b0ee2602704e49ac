/*
 * Exposes the four TextViews of the recall_item_rpt_outday layout as final fields over its
 * LinearLayout root. Both inflate overloads inflate that resource and end in bind, which finds
 * each view once by id and throws on the first one that is absent.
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

public final class RecallItemRptOutdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBussiness;

  @NonNull
  public final TextView fieldDate;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSeqno;

  private RecallItemRptOutdayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBussiness, @NonNull TextView fieldDate, @NonNull TextView fieldQty,
      @NonNull TextView fieldSeqno) {
    this.rootView = rootView;
    this.fieldBussiness = fieldBussiness;
    this.fieldDate = fieldDate;
    this.fieldQty = fieldQty;
    this.fieldSeqno = fieldSeqno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallItemRptOutdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallItemRptOutdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. The add below runs only when attachToParent is true
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.recall_item_rpt_outday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallItemRptOutdayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // The four lookups run in this order. If field_date and field_seqno are both missing, the
      // break at field_date means only field_date is reported.
      id = R.id.field_bussiness;
      TextView fieldBussiness = rootView.findViewById(id);
      if (fieldBussiness == null) {
        break missingId;
      }

      id = R.id.field_date;
      TextView fieldDate = rootView.findViewById(id);
      if (fieldDate == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      // Reached when all four views exist; the cast throws ClassCastException for a root that is
      // not a LinearLayout.
      return new RecallItemRptOutdayBinding((LinearLayout) rootView, fieldBussiness, fieldDate,
          fieldQty, fieldSeqno);
    }
    // Only a break leads here, with id on the failed lookup, which getResourceName renders as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
