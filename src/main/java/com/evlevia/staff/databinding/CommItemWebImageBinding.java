/*
 * Resolves the six TextViews and one ImageView of layout comm_item_web_image into public final
 * fields, so code using the layout reads them without repeated lookups. inflate builds the tree
 * and delegates to bind. bind finds each child by id in a fixed order, stopping and throwing at
 * the first one missing. Otherwise it wraps them all together with the LinearLayout root, which
 * getRoot returns for adding to a hierarchy.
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

public final class CommItemWebImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldFilename;

  @NonNull
  public final TextView fieldFilepath;

  @NonNull
  public final TextView fieldFiletype;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldMediatype;

  /**
   * This is the only non-text view in the binding. Its id, img_fileimage, is checked last, so it
   * is reported missing only when every TextView was found.
   */
  @NonNull
  public final ImageView imgFileimage;

  private CommItemWebImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCreatedate, @NonNull TextView fieldFilename,
      @NonNull TextView fieldFilepath, @NonNull TextView fieldFiletype, @NonNull TextView fieldId,
      @NonNull TextView fieldMediatype, @NonNull ImageView imgFileimage) {
    this.rootView = rootView;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldFilename = fieldFilename;
    this.fieldFilepath = fieldFilepath;
    this.fieldFiletype = fieldFiletype;
    this.fieldId = fieldId;
    this.fieldMediatype = fieldMediatype;
    this.imgFileimage = imgFileimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommItemWebImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommItemWebImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout's own root; attaching, if requested, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.comm_item_web_image, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommItemWebImageBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // id doubles as the error payload. Each step assigns it before searching, so on break it holds
    // exactly the id whose lookup returned null.
    missingId: {
      id = R.id.field_createdate;
      TextView fieldCreatedate = rootView.findViewById(id);
      if (fieldCreatedate == null) {
        break missingId;
      }

      id = R.id.field_filename;
      TextView fieldFilename = rootView.findViewById(id);
      if (fieldFilename == null) {
        break missingId;
      }

      id = R.id.field_filepath;
      TextView fieldFilepath = rootView.findViewById(id);
      if (fieldFilepath == null) {
        break missingId;
      }

      id = R.id.field_filetype;
      TextView fieldFiletype = rootView.findViewById(id);
      if (fieldFiletype == null) {
        break missingId;
      }

      id = R.id.field_id;
      TextView fieldId = rootView.findViewById(id);
      if (fieldId == null) {
        break missingId;
      }

      id = R.id.field_mediatype;
      TextView fieldMediatype = rootView.findViewById(id);
      if (fieldMediatype == null) {
        break missingId;
      }

      id = R.id.img_fileimage;
      ImageView imgFileimage = rootView.findViewById(id);
      if (imgFileimage == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new CommItemWebImageBinding((LinearLayout) rootView, fieldCreatedate, fieldFilename,
          fieldFilepath, fieldFiletype, fieldId, fieldMediatype, imgFileimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
