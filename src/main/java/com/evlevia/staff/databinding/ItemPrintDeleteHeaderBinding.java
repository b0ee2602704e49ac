/*
 * Wraps the root LinearLayout inflated from item_print_delete_header; no children are looked up,
 * so only the root is held. inflate builds the view and passes it to bind, which rejects null and
 * casts.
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

public final class ItemPrintDeleteHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPrintDeleteHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintDeleteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintDeleteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a parent only supplies layout params, and addView attaches the
    // root only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_print_delete_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintDeleteHeaderBinding bind(@NonNull View rootView) {
    // No child lookups would fail first here, so null is rejected explicitly; a root of another
    // type fails at the LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPrintDeleteHeaderBinding((LinearLayout) rootView);
  }
}
