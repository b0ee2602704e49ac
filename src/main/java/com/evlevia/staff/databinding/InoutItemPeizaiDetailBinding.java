/*
 * Binds the nine TextViews of the inout_item_peizai_detail layout to final public fields under a
 * LinearLayout root. Both inflate overloads inflate that layout and pass the result to bind. bind
 * finds each child by id and builds the instance only when all nine are present. Otherwise it
 * throws a NullPointerException naming the first id it could not find. getRoot returns the same
 * LinearLayout that bind received.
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

public final class InoutItemPeizaiDetailBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to LinearLayout; getRoot returns it unchanged, so callers
   * get the root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldFweight;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldUid;

  @NonNull
  public final TextView fieldZfdest;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; each final field
   * therefore holds a non-null view for the object's life.
   */
  private InoutItemPeizaiDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldFdest, @NonNull TextView fieldFweight,
      @NonNull TextView fieldId, @NonNull TextView fieldPcs, @NonNull TextView fieldSeqno,
      @NonNull TextView fieldUid, @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldFdest = fieldFdest;
    this.fieldFweight = fieldFweight;
    this.fieldId = fieldId;
    this.fieldPcs = fieldPcs;
    this.fieldSeqno = fieldSeqno;
    this.fieldUid = fieldUid;
    this.fieldZfdest = fieldZfdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutItemPeizaiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no container to build the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutItemPeizaiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attach is
    // always false here, so the call returns the layout's own root rather than the parent, and
    // bind can cast that root to LinearLayout.
    View root = inflater.inflate(R.layout.inout_item_peizai_detail, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the bound views may sit at any
   * depth under the root.
   */
  @NonNull
  public static InoutItemPeizaiDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the first one checked is
      // reported. For example, with field_fdest and field_uid both absent, id still holds
      // field_fdest when the block is left.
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

      id = R.id.field_fweight;
      TextView fieldFweight = rootView.findViewById(id);
      if (fieldFweight == null) {
        break missingId;
      }

      id = R.id.field_id;
      TextView fieldId = rootView.findViewById(id);
      if (fieldId == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new InoutItemPeizaiDetailBinding((LinearLayout) rootView, fieldAwbno, fieldBarcode,
          fieldFdest, fieldFweight, fieldId, fieldPcs, fieldSeqno, fieldUid, fieldZfdest);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
