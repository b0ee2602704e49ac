/*
 * Wraps the inout_item_peizai_fdest layout, whose LinearLayout root holds four TextViews exposed
 * as final fields. inflate builds the layout and delegates to bind. bind resolves fieldBarcode,
 * fieldFdest, fieldNumber and fieldSeqno in that order and constructs the object only if all four
 * exist.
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

public final class InoutItemPeizaiFdestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldNumber;

  @NonNull
  public final TextView fieldSeqno;

  private InoutItemPeizaiFdestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldFdest, @NonNull TextView fieldNumber,
      @NonNull TextView fieldSeqno) {
    // Only bind calls this, after its four null checks, so no field is ever null.
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldFdest = fieldFdest;
    this.fieldNumber = fieldNumber;
    this.fieldSeqno = fieldSeqno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutItemPeizaiFdestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutItemPeizaiFdestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated LinearLayout itself; the parent
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.inout_item_peizai_fdest, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view ids are checked one by one against rootView and its descendants. With field_number
   * and field_seqno both missing, the block is left at field_number, so that is the id named in
   * the exception.
   */
  @NonNull
  public static InoutItemPeizaiFdestBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.field_number;
      TextView fieldNumber = rootView.findViewById(id);
      if (fieldNumber == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // lookups succeed.
      return new InoutItemPeizaiFdestBinding((LinearLayout) rootView, fieldBarcode, fieldFdest,
          fieldNumber, fieldSeqno);
    }
    // Converts the failing id to its resource name for the message; an id unknown to these
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
