/*
 * Binds the capture layout, a preview SurfaceView with status, contents and result views, whose
 * top-level views are merged straight into a caller-supplied parent. Because the layout brings no
 * root of its own, inflate must receive a parent, and both inflate and bind treat that parent as
 * the root. bind then finds each required child by id beneath it. A missing child aborts with a
 * NullPointerException naming its id.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class CaptureBinding implements ViewBinding {
  /**
   * Typed as View, not a specific layout, because it is whatever container the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentsTextView;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final LinearLayout resultButtonView;

  @NonNull
  public final LinearLayout resultView;

  @NonNull
  public final TextView statusView;

  private CaptureBinding(@NonNull View rootView, @NonNull TextView contentsTextView,
      @NonNull SurfaceView previewView, @NonNull LinearLayout resultButtonView,
      @NonNull LinearLayout resultView, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.contentsTextView = contentsTextView;
    this.previewView = previewView;
    this.resultButtonView = resultButtonView;
    this.resultView = resultView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload: merged content cannot be inflated without a container to
   * hold it.
   */
  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent immediately, so the views are
    // already in the hierarchy when bind searches it.
    inflater.inflate(R.layout.capture, parent);
    // Binds the parent, not the return value of inflate. Getting the same references back, and
    // reporting the parent from getRoot(), both depend on this.
    return bind(parent);
  }

  @NonNull
  public static CaptureBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in this order, from contents_text_view to status_view. If any is missing
    // from parent's subtree, binding stops there.
    missingId: {
      id = R.id.contents_text_view;
      TextView contentsTextView = rootView.findViewById(id);
      if (contentsTextView == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.result_button_view;
      LinearLayout resultButtonView = rootView.findViewById(id);
      if (resultButtonView == null) {
        break missingId;
      }

      id = R.id.result_view;
      LinearLayout resultView = rootView.findViewById(id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // Unlike the other bindings, there is no cast: the root stays a plain View, so any ViewGroup
      // works as parent.
      return new CaptureBinding(rootView, contentsTextView, previewView, resultButtonView,
          resultView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
