/*
 * Binds the activity_download_data layout, whose root is a RelativeLayout, to fields for that root
 * and for the loadingIv and loadingTv views. inflate builds the layout and passes its root to
 * bind, which can also be called directly on an existing tree. bind fails with a
 * NullPointerException naming the first of the two ids it cannot find.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class ActivityDownloadDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final TextView loadingTv;

  private ActivityDownloadDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull ImageView loadingIv,
      @NonNull TextView loadingTv) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.loadingIv = loadingIv;
    this.loadingTv = loadingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_download_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      // layoutRoot is the root itself, not a lookup, so it never takes the missing-view path. A
      // root that is not a RelativeLayout throws ClassCastException here, before either lookup
      // runs.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.loadingIv;
      ImageView loadingIv = (ImageView) rootView.findViewById(id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.loadingTv;
      TextView loadingTv = (TextView) rootView.findViewById(id);
      if (loadingTv == null) {
        break missingId;
      }

      return new ActivityDownloadDataBinding((RelativeLayout) rootView, layoutRoot, loadingIv,
          loadingTv);
    }
    // Only loadingIv or loadingTv can be reported here, since they are the only ids looked up.
    // loadingIv is checked first, so it is named when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
