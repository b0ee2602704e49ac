/*
 * Wraps a row view inflated from item_guestinfonet_list, whose LinearLayout root holds four
 * TextViews, so callers reach those children through final fields instead of repeating lookups.
 * Both inflate overloads funnel into bind, which resolves each child by id and builds an instance
 * only when all four are found. Fields are set once in the private constructor, so a binding never
 * changes after bind returns it.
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

public final class ItemGuestinfonetListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldTel;

  @NonNull
  public final TextView fieldToname;

  private ItemGuestinfonetListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGuestid, @NonNull TextView fieldSeqno, @NonNull TextView fieldTel,
      @NonNull TextView fieldToname) {
    this.rootView = rootView;
    this.fieldGuestid = fieldGuestid;
    this.fieldSeqno = fieldSeqno;
    this.fieldTel = fieldTel;
    this.fieldToname = fieldToname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestinfonetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no parent-derived
    // layout params and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestinfonetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params, and
    // attaching happens separately through addView. Passing attachToParent as true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_guestinfonet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestinfonetListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out leaves id naming the first
    // view not found, checked in the order guestid, seqno, tel, toname.
    missingId: {
      id = R.id.field_guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      id = R.id.field_tel;
      TextView fieldTel = rootView.findViewById(id);
      if (fieldTel == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      return new ItemGuestinfonetListBinding((LinearLayout) rootView, fieldGuestid, fieldSeqno,
          fieldTel, fieldToname);
    }
    // getResourceName turns the numeric id into its full resource name for the message; a missing
    // child is reported by throwing, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
