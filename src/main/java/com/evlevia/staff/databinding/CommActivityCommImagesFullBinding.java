/*
 * Holds typed references to the views of the comm_activity_comm_images_full layout, with the image
 * as a PhotoView from com.bm.library. inflate builds the tree and hands its root to bind. bind
 * finds each child by ID in turn and reuses the root as layoutMain. A missing child makes bind
 * throw before any instance is created.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.library.PhotoView;
import com.evlevia.staff.R;

public final class CommActivityCommImagesFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final PhotoView imgFileimage;

  /**
   * This is the same object as the root returned by getRoot; bind never searches for it by ID.
   */
  @NonNull
  public final LinearLayout layoutMain;

  private CommActivityCommImagesFullBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
      @NonNull PhotoView imgFileimage, @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.imgFileimage = imgFileimage;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommActivityCommImagesFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommActivityCommImagesFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The passed parent lends layout params, but attachment is left to the step below. That way
    // the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.comm_activity_comm_images_full, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommActivityCommImagesFullBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.img_fileimage;
      // The assignment casts the found view to PhotoView, so a view of another class with this ID
      // throws ClassCastException.
      PhotoView imgFileimage = rootView.findViewById(id);
      if (imgFileimage == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup. If the root is not a LinearLayout, this
      // throws ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new CommActivityCommImagesFullBinding((LinearLayout) rootView, activityTitle, btnBack,
          fieldCurrentpcs, fieldOutpcs, imgFileimage, layoutMain);
    }
    // id is the first failed lookup in order. For example, a layout lacking both field_outpcs and
    // img_fileimage reports field_outpcs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
