/*
 * Binds the five TextViews of the recall_item_partout layout, with a LinearLayout root, to final
 * fields. inflate builds the view tree from the resource and delegates to bind, and bind may also
 * be called on a tree inflated elsewhere. Each id is resolved once, and a missing one stops
 * binding with a NullPointerException that names it.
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

public final class RecallItemPartoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldPartnum;

  @NonNull
  public final TextView fieldRecalldate;

  @NonNull
  public final TextView fieldSupplier;

  private RecallItemPartoutBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldPartname, @NonNull TextView fieldPartnum,
      @NonNull TextView fieldRecalldate, @NonNull TextView fieldSupplier) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldPartname = fieldPartname;
    this.fieldPartnum = fieldPartnum;
    this.fieldRecalldate = fieldRecalldate;
    this.fieldSupplier = fieldSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallItemPartoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is available to derive layout params from, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallItemPartoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false, so the inflater only uses parent for layout params. The add below
    // is explicit and dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recall_item_partout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallItemPartoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // The first null wins. With field_partname and field_supplier both absent, the break at
      // field_partname leaves id on R.id.field_partname.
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

      id = R.id.field_recalldate;
      TextView fieldRecalldate = rootView.findViewById(id);
      if (fieldRecalldate == null) {
        break missingId;
      }

      id = R.id.field_supplier;
      TextView fieldSupplier = rootView.findViewById(id);
      if (fieldSupplier == null) {
        break missingId;
      }

      // All five were found; the root cast throws ClassCastException unless the layout root is a
      // LinearLayout.
      return new RecallItemPartoutBinding((LinearLayout) rootView, fieldBarcode, fieldPartname,
          fieldPartnum, fieldRecalldate, fieldSupplier);
    }
    // Only a break reaches here; getResourceName converts the failed id into a package:id/entry
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
