/*
 * Binds the my_download_manager layout, whose root is a RelativeLayout rather than a LinearLayout.
 * bind looks up two Buttons, a ProgressBar and three TextViews by ID in a fixed order. It throws a
 * NullPointerException naming the first absent ID; otherwise it wraps the views and the root in a
 * new instance. The inflate overloads inflate the layout, optionally add it to a parent, and
 * delegate to bind.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class MyDownloadManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final Button downloadCancel;

  @NonNull
  public final TextView downloadPrecent;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final TextView downloadTip;

  private MyDownloadManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button downloadButton, @NonNull Button downloadCancel,
      @NonNull TextView downloadPrecent, @NonNull ProgressBar downloadProgress,
      @NonNull TextView downloadSize, @NonNull TextView downloadTip) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadCancel = downloadCancel;
    this.downloadPrecent = downloadPrecent;
    this.downloadProgress = downloadProgress;
    this.downloadSize = downloadSize;
    this.downloadTip = downloadTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than parent. A non-null parent is required
    // when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.my_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDownloadManagerBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.download_button;
      Button downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_cancel;
      Button downloadCancel = rootView.findViewById(id);
      if (downloadCancel == null) {
        break missingId;
      }

      id = R.id.download_precent;
      TextView downloadPrecent = rootView.findViewById(id);
      if (downloadPrecent == null) {
        break missingId;
      }

      id = R.id.download_progress;
      // Held as a ProgressBar, so a view with ID download_progress of any ProgressBar subclass is
      // accepted.
      ProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_size;
      TextView downloadSize = rootView.findViewById(id);
      if (downloadSize == null) {
        break missingId;
      }

      id = R.id.download_tip;
      TextView downloadTip = rootView.findViewById(id);
      if (downloadTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new MyDownloadManagerBinding((RelativeLayout) rootView, downloadButton, downloadCancel,
          downloadPrecent, downloadProgress, downloadSize, downloadTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
