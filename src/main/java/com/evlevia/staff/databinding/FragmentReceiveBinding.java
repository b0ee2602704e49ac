/*
 * Wraps the fragment_receive layout, whose only exposed member besides the root is layoutMain,
 * which is the root itself. inflate builds the tree, and bind checks the root for null and casts
 * it once for each field.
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

/**
 * A view binding class for the layout {@code fragment_receive.xml}.
 * Provides direct access to all widgets and views with IDs.
 */
public final class FragmentReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView. No ID lookup is done, so bind never throws the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout layoutMain;

  private FragmentReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message rootView. Without this check, both casts would pass
    // null through and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layoutMain = (LinearLayout) rootView;

    return new FragmentReceiveBinding((LinearLayout) rootView, layoutMain);
  }
}
