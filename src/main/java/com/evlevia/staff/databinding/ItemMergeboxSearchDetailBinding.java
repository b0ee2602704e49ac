/*
 * Wraps a row view inflated from item_mergebox_search_detail, a LinearLayout root with six
 * TextViews exposed as final fields. inflate creates the view, optionally adds it to a parent, and
 * passes it to bind, which resolves each child by id in a fixed order. Lookups stop at the first
 * child not found and a NullPointerException names it; otherwise the private constructor stores
 * all seven views and the binding stays unchanged afterwards.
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

public final class ItemMergeboxSearchDetailBinding implements ViewBinding {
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

  private ItemMergeboxSearchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode, @NonNull TextView fieldFdest,
      @NonNull TextView fieldMbarcode, @NonNull TextView fieldPid, @NonNull TextView fieldSeqno) {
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
  public static ItemMergeboxSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeboxSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a supplied parent is used only for layout params, and addView
    // below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mergebox_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeboxSearchDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id searched for. Example: if a layout lacks both field_fdest and field_pid, the
    // search stops at field_fdest, so only that name reaches the message.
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

      // Reached only after all six lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemMergeboxSearchDetailBinding((LinearLayout) rootView, fieldAwbno, fieldBarcode,
          fieldFdest, fieldMbarcode, fieldPid, fieldSeqno);
    }
    // getResourceName gives the full name of the missing id for the message; bind never returns a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
