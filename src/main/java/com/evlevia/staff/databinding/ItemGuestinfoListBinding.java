/*
 * Holds typed references to five text views of the item_guestinfo_list layout under a LinearLayout
 * root. Both inflate overloads create the layout and hand the root to bind, which looks up each id
 * in turn and builds the holder only once all five are found. A missing id makes bind throw with
 * that view's resource name, so a partial holder is never returned.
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

@SuppressWarnings("unused")
public final class ItemGuestinfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldConame;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldPuser;

  @NonNull
  public final TextView fieldSeqno;

  private ItemGuestinfoListBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldConame,
      @NonNull TextView fieldGuestid, @NonNull TextView fieldPass, @NonNull TextView fieldPuser,
      @NonNull TextView fieldSeqno) {
    this.rootView = rootView;
    this.fieldConame = fieldConame;
    this.fieldGuestid = fieldGuestid;
    this.fieldPass = fieldPass;
    this.fieldPuser = fieldPuser;
    this.fieldSeqno = fieldSeqno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestinfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no parent layout params, and the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestinfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater, so only the addView below adds the root, and it is never
    // added twice.
    View root = inflater.inflate(R.layout.item_guestinfo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestinfoListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The order decides the reported id: with field_puser and field_seqno both missing, the
      // block is left at field_puser, and only that view is named.
      id = R.id.field_coname;
      TextView fieldConame = rootView.findViewById(id);
      if (fieldConame == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_pass;
      TextView fieldPass = rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_puser;
      TextView fieldPuser = rootView.findViewById(id);
      if (fieldPuser == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ItemGuestinfoListBinding((LinearLayout) rootView, fieldConame, fieldGuestid,
          fieldPass, fieldPuser, fieldSeqno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
