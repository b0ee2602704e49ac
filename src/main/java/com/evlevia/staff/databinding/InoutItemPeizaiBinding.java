/*
 * Gives typed access to the nine TextViews of the inout_item_peizai layout, whose root is a
 * LinearLayout. Either inflate overload produces the tree and calls bind. bind fetches the nine
 * views by ID in declaration order and passes them, with the cast root, to the private
 * constructor. bind throws NullPointerException naming the first ID it cannot find, so every
 * public field of a returned binding refers to a view. bind can also be used on an already
 * inflated tree that has the same IDs.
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

public final class InoutItemPeizaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCostType;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldInuser;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldToarea;

  @NonNull
  public final TextView fieldUid;

  /**
   * Only bind calls this private constructor, after all nine lookups succeeded.
   */
  private InoutItemPeizaiBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCostType,
      @NonNull TextView fieldFdest, @NonNull TextView fieldId, @NonNull TextView fieldIndate,
      @NonNull TextView fieldInuser, @NonNull TextView fieldPass, @NonNull TextView fieldSeqno,
      @NonNull TextView fieldToarea, @NonNull TextView fieldUid) {
    this.rootView = rootView;
    this.fieldCostType = fieldCostType;
    this.fieldFdest = fieldFdest;
    this.fieldId = fieldId;
    this.fieldIndate = fieldIndate;
    this.fieldInuser = fieldInuser;
    this.fieldPass = fieldPass;
    this.fieldSeqno = fieldSeqno;
    this.fieldToarea = fieldToarea;
    this.fieldUid = fieldUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutItemPeizaiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutItemPeizaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the layout root itself, which bind requires;
    // passing parent still lets the root's layout attributes be applied.
    View root = inflater.inflate(R.layout.inout_item_peizai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutItemPeizaiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup sets id first, so at the throw id names the view whose lookup failed.
    missingId: {
      id = R.id.field_cost_type;
      TextView fieldCostType = rootView.findViewById(id);
      if (fieldCostType == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_id;
      TextView fieldId = rootView.findViewById(id);
      if (fieldId == null) {
        break missingId;
      }

      id = R.id.field_indate;
      // findViewById casts to TextView; a view with this ID of an unrelated type throws
      // ClassCastException rather than breaking out.
      TextView fieldIndate = rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_inuser;
      TextView fieldInuser = rootView.findViewById(id);
      if (fieldInuser == null) {
        break missingId;
      }

      id = R.id.field_pass;
      TextView fieldPass = rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      id = R.id.field_toarea;
      TextView fieldToarea = rootView.findViewById(id);
      if (fieldToarea == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      return new InoutItemPeizaiBinding((LinearLayout) rootView, fieldCostType, fieldFdest, fieldId,
          fieldIndate, fieldInuser, fieldPass, fieldSeqno, fieldToarea, fieldUid);
    }
    // If field_toarea is absent, the seven lookups before it pass, id is R.id.field_toarea, and
    // the message ends in <package>:id/field_toarea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
