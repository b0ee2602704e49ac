/*
 * Binds the item_takeover layout's LinearLayout root and its five TextViews into one object, so
 * callers reach them by field instead of by ID. Either inflate overload builds the views and hands
 * the root to bind, the only way to construct an instance. bind looks the five views up in a fixed
 * order and throws a NullPointerException naming the first missing one.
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

public final class ItemTakeoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldCargo;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldInuser;

  @NonNull
  public final TextView fieldSeqno;

  private ItemTakeoverBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldCargo, @NonNull TextView fieldIndate, @NonNull TextView fieldInuser,
      @NonNull TextView fieldSeqno) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldCargo = fieldCargo;
    this.fieldIndate = fieldIndate;
    this.fieldInuser = fieldInuser;
    this.fieldSeqno = fieldSeqno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters for the root, while attachToParent stays false so
    // the returned view is the layout root. Attaching, which needs a non-null parent, is done just
    // below.
    View root = inflater.inflate(R.layout.item_takeover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup exits the block early, leaving id at the view that was not found.
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_cargo;
      TextView fieldCargo = rootView.findViewById(id);
      if (fieldCargo == null) {
        break missingId;
      }

      // Example: with field_barcode and field_cargo present but field_indate absent, id is
      // R.id.field_indate when the block is left, and field_inuser and field_seqno are never
      // searched.
      id = R.id.field_indate;
      TextView fieldIndate = rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_inuser;
      TextView fieldInuser = rootView.findViewById(id);
      if (fieldInuser == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      // Every view reaching the constructor here has passed its null check; the cast requires a
      // LinearLayout root.
      return new ItemTakeoverBinding((LinearLayout) rootView, fieldBarcode, fieldCargo,
          fieldIndate, fieldInuser, fieldSeqno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
