/*
 * Wraps a row view inflated from item_print_merge_search, a LinearLayout root with six TextViews
 * stored as final fields. Both inflate overloads funnel into bind, which looks each child up by id
 * in a fixed order and builds the binding only if all are found. A missing child produces a
 * NullPointerException naming it; the private constructor is the only place fields are set, so an
 * instance stays unchanged.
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

public final class ItemPrintMergeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldMbarcode;

  @NonNull
  public final TextView fieldSeqno;

  private ItemPrintMergeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode, @NonNull TextView fieldFdest,
      @NonNull TextView fieldGuestid, @NonNull TextView fieldMbarcode, @NonNull TextView fieldSeqno) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldFdest = fieldFdest;
    this.fieldGuestid = fieldGuestid;
    this.fieldMbarcode = fieldMbarcode;
    this.fieldSeqno = fieldSeqno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintMergeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent, no attaching, so layout params from a parent are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintMergeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only provides layout params, and addView below
    // does the attaching when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_print_merge_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintMergeSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out leaves it on the first id not found.
    // Example: if field_guestid and field_seqno are both absent, the search stops at field_guestid
    // and its name alone is reported.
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

      id = R.id.field_guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_mbarcode;
      TextView fieldMbarcode = rootView.findViewById(id);
      if (fieldMbarcode == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      // Runs only after all six lookups return non-null; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemPrintMergeSearchBinding((LinearLayout) rootView, fieldAwbno, fieldBarcode,
          fieldFdest, fieldGuestid, fieldMbarcode, fieldSeqno);
    }
    // getResourceName gives the full name of the failing id for the message; bind reports the
    // missing view by throwing, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
