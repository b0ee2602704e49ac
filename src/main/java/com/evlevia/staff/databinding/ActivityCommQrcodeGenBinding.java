/*
 * Holds the two views of the activity_comm_qrcode_gen layout, a button and an image, together with
 * the root LinearLayout. inflate creates the tree, and bind fetches both children, throwing if
 * either one is absent.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class ActivityCommQrcodeGenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGenqrcode;

  @NonNull
  public final ImageView imgQrcode;

  private ActivityCommQrcodeGenBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGenqrcode, @NonNull ImageView imgQrcode) {
    this.rootView = rootView;
    this.btnGenqrcode = btnGenqrcode;
    this.imgQrcode = imgQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommQrcodeGenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommQrcodeGenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is added by hand below rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.activity_comm_qrcode_gen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommQrcodeGenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception after the block can name the one that failed.
    // btn_genqrcode is checked first, so if both views are missing, only it is reported.
    missingId: {
      id = R.id.btn_genqrcode;
      Button btnGenqrcode = rootView.findViewById(id);
      if (btnGenqrcode == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = rootView.findViewById(id);
      if (imgQrcode == null) {
        break missingId;
      }

      return new ActivityCommQrcodeGenBinding((LinearLayout) rootView, btnGenqrcode, imgQrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
