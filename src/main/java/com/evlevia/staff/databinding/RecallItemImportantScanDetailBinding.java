/*
 * Holds the six TextViews of the recall_item_important_scan_detail layout, rooted in a
 * LinearLayout, as final fields. Callers get an instance from inflate, which inflates the resource
 * and delegates to bind, or from bind on an existing tree. Views are found once at bind time, and
 * the fields are never reassigned.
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

public final class RecallItemImportantScanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldApplyno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldPartnum;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSeqno;

  private RecallItemImportantScanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldApplyno, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldPartname, @NonNull TextView fieldPartnum, @NonNull TextView fieldQty,
      @NonNull TextView fieldSeqno) {
    this.rootView = rootView;
    this.fieldApplyno = fieldApplyno;
    this.fieldBarcode = fieldBarcode;
    this.fieldPartname = fieldPartname;
    this.fieldPartnum = fieldPartnum;
    this.fieldQty = fieldQty;
    this.fieldSeqno = fieldSeqno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallItemImportantScanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented inflate: no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallItemImportantScanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView below when
    // attachToParent is true, and parent must not be null at that point.
    View root = inflater.inflate(R.layout.recall_item_important_scan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallItemImportantScanDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first null, so if field_applyno and field_seqno
      // are both missing, R.id.field_applyno is the id reported.
      id = R.id.field_applyno;
      TextView fieldApplyno = rootView.findViewById(id);
      if (fieldApplyno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.field_partnum;
      TextView fieldPartnum = rootView.findViewById(id);
      if (fieldPartnum == null) {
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

      // All six were found; casting the root to LinearLayout throws ClassCastException if the
      // layout uses another root type.
      return new RecallItemImportantScanDetailBinding((LinearLayout) rootView, fieldApplyno,
          fieldBarcode, fieldPartname, fieldPartnum, fieldQty, fieldSeqno);
    }
    // Entered only by break, with id still set to the missing view's id, which getResourceName
    // renders as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
