/*
 * Binds the title_common_web layout to fields for its refresh image and progress bar, under a
 * RelativeLayout root. The inflate overloads build the tree and pass its root to bind, which looks
 * up both children by ID before calling the private constructor.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class TitleCommonWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnReflesh;

  @NonNull
  public final ProgressBar progressBar;

  private TitleCommonWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnReflesh,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnReflesh = btnReflesh;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so layout params can be resolved. Attaching is done by the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleCommonWebBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block with id still set to that view's ID. So a missing
    // btn_reflesh is reported before progress_bar is even checked.
    missingId: {
      id = R.id.btn_reflesh;
      ImageView btnReflesh = rootView.findViewById(id);
      if (btnReflesh == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a RelativeLayout.
      return new TitleCommonWebBinding((RelativeLayout) rootView, btnReflesh, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
