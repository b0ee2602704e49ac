/*
 * Binds the inout_item_peizai_pick_detail layout: a LinearLayout root and six TextViews held in
 * final fields. inflate produces the view tree and passes it to bind. bind finds the children by
 * id in declaration order and builds the instance only if all six exist, otherwise throwing a
 * NullPointerException that names the first missing id.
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

public final class InoutItemPeizaiPickDetailBinding implements ViewBinding {
  /**
   * The same object bind received, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbnobarcode;

  @NonNull
  public final TextView fieldFee;

  @NonNull
  public final TextView fieldPcsWeight;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldState;

  @NonNull
  public final TextView fieldZfdest;

  /**
   * Only reached from bind after all six null checks, so every field holds a non-null view.
   */
  private InoutItemPeizaiPickDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldAwbnobarcode, @NonNull TextView fieldFee,
      @NonNull TextView fieldPcsWeight, @NonNull TextView fieldSeqno, @NonNull TextView fieldState,
      @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldAwbnobarcode = fieldAwbnobarcode;
    this.fieldFee = fieldFee;
    this.fieldPcsWeight = fieldPcsWeight;
    this.fieldSeqno = fieldSeqno;
    this.fieldState = fieldState;
    this.fieldZfdest = fieldZfdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutItemPeizaiPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutItemPeizaiPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root that bind casts; the parent, if
    // any, only shapes its layout params.
    View root = inflater.inflate(R.layout.inout_item_peizai_pick_detail, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers must pass a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutItemPeizaiPickDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // findViewById searches the root and everything below it. The order here decides which id is
      // reported: with field_fee and field_state both absent, the exception names field_fee.
      id = R.id.field_awbnobarcode;
      TextView fieldAwbnobarcode = rootView.findViewById(id);
      if (fieldAwbnobarcode == null) {
        break missingId;
      }

      id = R.id.field_fee;
      TextView fieldFee = rootView.findViewById(id);
      if (fieldFee == null) {
        break missingId;
      }

      id = R.id.field_pcs_weight;
      TextView fieldPcsWeight = rootView.findViewById(id);
      if (fieldPcsWeight == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      id = R.id.field_state;
      TextView fieldState = rootView.findViewById(id);
      if (fieldState == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // All six views were found; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new InoutItemPeizaiPickDetailBinding((LinearLayout) rootView, fieldAwbnobarcode,
          fieldFee, fieldPcsWeight, fieldSeqno, fieldState, fieldZfdest);
    }
    // The int id becomes its resource name for the message; an id the root's resources do not know
    // makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
