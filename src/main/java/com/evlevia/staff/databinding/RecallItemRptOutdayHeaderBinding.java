/*
 * Wraps the recall_item_rpt_outday_header layout, which binds no child views, so the binding only
 * carries its LinearLayout root. inflate builds the tree from the resource and hands the root to
 * bind.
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

public final class RecallItemRptOutdayHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecallItemRptOutdayHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallItemRptOutdayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallItemRptOutdayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recall_item_rpt_outday_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallItemRptOutdayHeaderBinding bind(@NonNull View rootView) {
    // With no lookups that can fail, the only check left is for a null root, reported as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new RecallItemRptOutdayHeaderBinding((LinearLayout) rootView);
  }
}
