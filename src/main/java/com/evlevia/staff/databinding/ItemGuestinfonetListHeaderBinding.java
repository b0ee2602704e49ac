/*
 * Wraps the root LinearLayout inflated from item_guestinfonet_list_header; no child views are
 * looked up, so the binding holds only that root. inflate creates the view and hands it to bind,
 * which checks for null and casts.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class ItemGuestinfonetListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGuestinfonetListHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestinfonetListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestinfonetListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent only supplies layout params, and addView runs only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_guestinfonet_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestinfonetListHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, null is rejected explicitly; a root that is not a
    // LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGuestinfonetListHeaderBinding((LinearLayout) rootView);
  }
}
