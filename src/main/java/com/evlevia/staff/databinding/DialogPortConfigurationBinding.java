/*
 * Wraps the dialog_port_configuration layout, whose root has no child views held here. inflate
 * creates the tree, and bind only checks and casts the root, which getRoot then returns.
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
 * A view binding class for the layout {@code dialog_port_configuration.xml}.
 * Provides direct access to all widgets and views with IDs.
 */
public final class DialogPortConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogPortConfigurationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPortConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPortConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_port_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPortConfigurationBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, and casting null succeeds, so
    // this check is what keeps getRoot from returning null. A root that is not a LinearLayout
    // fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogPortConfigurationBinding((LinearLayout) rootView);
  }
}
