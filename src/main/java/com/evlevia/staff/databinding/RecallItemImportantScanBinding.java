/*
 * Wraps the recall_item_important_scan layout, exposing its eight TextViews as final fields over a
 * LinearLayout root. Creation always ends in bind: either through inflate, which builds the tree
 * from the resource first, or by calling bind on a tree already inflated. bind resolves the eight
 * ids in a fixed sequence and either returns an instance with every field set or throws.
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

public final class RecallItemImportantScanBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBussiness;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtyImport;

  @NonNull
  public final TextView fieldRecalldate;

  private RecallItemImportantScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldBussiness, @NonNull TextView fieldFdep,
      @NonNull TextView fieldGuestid, @NonNull TextView fieldOrderno, @NonNull TextView fieldQty,
      @NonNull TextView fieldQtyImport, @NonNull TextView fieldRecalldate) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldBussiness = fieldBussiness;
    this.fieldFdep = fieldFdep;
    this.fieldGuestid = fieldGuestid;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
    this.fieldQtyImport = fieldQtyImport;
    this.fieldRecalldate = fieldRecalldate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallItemImportantScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallItemImportantScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false lets the inflater derive layout params from it
    // without adding the view. The optional add follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.recall_item_important_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallItemImportantScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // Order matters for the error. With field_fdep and field_recalldate both missing, the break
      // at field_fdep leaves id on R.id.field_fdep, so that name is reported.
      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_bussiness;
      TextView fieldBussiness = rootView.findViewById(id);
      if (fieldBussiness == null) {
        break missingId;
      }

      id = R.id.field_fdep;
      TextView fieldFdep = rootView.findViewById(id);
      if (fieldFdep == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // field_qty and field_qty_import are distinct ids, each looked up and checked on its own.
      id = R.id.field_qty_import;
      TextView fieldQtyImport = rootView.findViewById(id);
      if (fieldQtyImport == null) {
        break missingId;
      }

      id = R.id.field_recalldate;
      TextView fieldRecalldate = rootView.findViewById(id);
      if (fieldRecalldate == null) {
        break missingId;
      }

      // Every lookup returned a view; the root cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new RecallItemImportantScanBinding((LinearLayout) rootView, fieldAwbno, fieldBussiness,
          fieldFdep, fieldGuestid, fieldOrderno, fieldQty, fieldQtyImport, fieldRecalldate);
    }
    // Only a break gets here, so id is the lookup that failed; getResourceName yields its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
