/*
 * Holds typed references to the views of the comm_activity_comm_images_add layout. Either inflate
 * method builds the view tree and hands its root to bind. bind looks up each required child by ID
 * in a fixed order and passes them all to the private constructor. If a child is absent, bind
 * throws before any instance exists, so a constructed binding only ever holds non-null views.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class CommActivityCommImagesAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final EditText fieldRemark;

  @NonNull
  public final ImageView imgFileimage;

  @NonNull
  public final Spinner spinnerFiletype;

  @NonNull
  public final TextView title;

  private CommActivityCommImagesAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull Button btnSave, @NonNull TextView fieldOrderno,
      @NonNull EditText fieldRemark, @NonNull ImageView imgFileimage,
      @NonNull Spinner spinnerFiletype, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.fieldOrderno = fieldOrderno;
    this.fieldRemark = fieldRemark;
    this.imgFileimage = imgFileimage;
    this.spinnerFiletype = spinnerFiletype;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommActivityCommImagesAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommActivityCommImagesAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent,
    // which bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.comm_activity_comm_images_add, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommActivityCommImagesAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and its descendants. The result is cast to the variable's
      // type, so a view of another class under this ID throws ClassCastException rather than
      // breaking out.
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_remark;
      EditText fieldRemark = rootView.findViewById(id);
      if (fieldRemark == null) {
        break missingId;
      }

      id = R.id.img_fileimage;
      ImageView imgFileimage = rootView.findViewById(id);
      if (imgFileimage == null) {
        break missingId;
      }

      id = R.id.spinner_filetype;
      Spinner spinnerFiletype = rootView.findViewById(id);
      if (spinnerFiletype == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here, after all children were found.
      return new CommActivityCommImagesAddBinding((LinearLayout) rootView, btnBack, btnSave,
          fieldOrderno, fieldRemark, imgFileimage, spinnerFiletype, title);
    }
    // id still holds the first ID that failed, because the checks run in order. For example, if
    // btn_back and btn_save are both absent, the message names btn_back, in the form
    // package:id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
