/*
 * Wraps a row view inflated from item_print_delete, a LinearLayout root with six TextViews held in
 * final fields. inflate creates the view, adds it to a parent only on request, then calls bind,
 * which resolves the children by id one after another. Any missing child ends binding with a
 * NullPointerException naming it; otherwise the private constructor stores every view and the
 * instance never changes.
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

public final class ItemPrintDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldMbarcode;

  @NonNull
  public final TextView fieldPid;

  @NonNull
  public final TextView fieldSeqno;

  private ItemPrintDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldFdest, @NonNull TextView fieldMbarcode,
      @NonNull TextView fieldPid, @NonNull TextView fieldSeqno) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldFdest = fieldFdest;
    this.fieldMbarcode = fieldMbarcode;
    this.fieldPid = fieldPid;
    this.fieldSeqno = fieldSeqno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a parent only contributes layout params, and addView below
    // attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_print_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup leave early; because id is assigned before each
    // search, it holds the first missing id, checked in the order awbno, barcode, fdest, mbarcode,
    // pid, seqno.
    missingId: {
      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_mbarcode;
      TextView fieldMbarcode = rootView.findViewById(id);
      if (fieldMbarcode == null) {
        break missingId;
      }

      id = R.id.field_pid;
      TextView fieldPid = rootView.findViewById(id);
      if (fieldPid == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs a LinearLayout root.
      return new ItemPrintDeleteBinding((LinearLayout) rootView, fieldAwbno, fieldBarcode,
          fieldFdest, fieldMbarcode, fieldPid, fieldSeqno);
    }
    // Converts the missing id into its resource name for the message, so a layout without one of
    // these children fails here instead of yielding a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
