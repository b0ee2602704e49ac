/*
 * Binds the title_item_fanhui layout, a LinearLayout root with one image view and one text view,
 * to public fields. inflate builds the tree, and bind finds head_fanhui_img and then
 * head_fanhui_txt by ID, throwing if either is absent.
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

public final class TitleItemFanhuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headFanhuiImg;

  @NonNull
  public final TextView headFanhuiTxt;

  private TitleItemFanhuiBinding(@NonNull LinearLayout rootView, @NonNull ImageView headFanhuiImg,
      @NonNull TextView headFanhuiTxt) {
    this.rootView = rootView;
    this.headFanhuiImg = headFanhuiImg;
    this.headFanhuiTxt = headFanhuiTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemFanhuiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root from getRoot has to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemFanhuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. Attaching happens only through the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.title_item_fanhui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemFanhuiBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the first view not found, which the exception below names.
    missingId: {
      id = R.id.head_fanhui_img;
      ImageView headFanhuiImg = rootView.findViewById(id);
      if (headFanhuiImg == null) {
        break missingId;
      }

      id = R.id.head_fanhui_txt;
      TextView headFanhuiTxt = rootView.findViewById(id);
      if (headFanhuiTxt == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new TitleItemFanhuiBinding((LinearLayout) rootView, headFanhuiImg, headFanhuiTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
