/*
 * Wraps the sp_tv_item layout, whose root is itself a single TextView. The binding therefore holds
 * that view twice, once as the root and once as text1, and needs no ID lookups.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class SpTvItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpTvItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sp_tv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpTvItemBinding bind(@NonNull View rootView) {
    // There is no lookup that could fail with a readable view name here, so a null root is
    // rejected explicitly with its own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, so rootView and text1 are the same object. A root that is not a
    // TextView throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new SpTvItemBinding((TextView) rootView, text1);
  }
}
