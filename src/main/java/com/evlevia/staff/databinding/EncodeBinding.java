/*
 * Wraps the encode layout, exposing a contents TextView and an ImageView under a LinearLayout
 * root. Both inflate methods end in bind, which resolves the two views by ID and builds the
 * immutable holder. If a view cannot be found, bind throws a NullPointerException naming the first
 * missing ID.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * A view binding class for the layout {@code encode.xml}.
 * Provides direct access to all widgets and views with IDs.
 */
public final class EncodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentsTextView;

  @NonNull
  public final ImageView imageView;

  private EncodeBinding(@NonNull LinearLayout rootView, @NonNull TextView contentsTextView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.contentsTextView = contentsTextView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and the attach step is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EncodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.encode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncodeBinding bind(@NonNull View rootView) {
    int id;
    // contents_text_view is looked up before image_view. If an ID exists but belongs to another
    // view type, bind fails at the cast with a ClassCastException rather than with the
    // missing-view message.
    missingId: {
      id = R.id.contents_text_view;
      TextView contentsTextView = (TextView) rootView.findViewById(id);
      if (contentsTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new EncodeBinding((LinearLayout) rootView, contentsTextView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
