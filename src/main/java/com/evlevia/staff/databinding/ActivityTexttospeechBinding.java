/*
 * Binds the activity_texttospeech layout: a title, a text entry field, a play button, a QR-code
 * button, an image view and a count label, all under a LinearLayout root. inflate creates the
 * views and delegates to bind. bind resolves each child by id in a fixed order, then wraps the
 * root. The first lookup that returns null ends binding with a NullPointerException carrying that
 * view's resource name, and no partial binding is ever returned.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class ActivityTexttospeechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView, not Button, so callers attach click handling through the View API.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnGenqrcode;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldWords;

  @NonNull
  public final ImageView imageQrcode;

  /**
   * The same object as the private rootView, exposed under its layout name.
   */
  @NonNull
  public final LinearLayout layoutMain;

  private ActivityTexttospeechBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnGenqrcode,
      @NonNull Button btnPlay, @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldWords,
      @NonNull ImageView imageQrcode, @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnGenqrcode = btnGenqrcode;
    this.btnPlay = btnPlay;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldWords = fieldWords;
    this.imageQrcode = imageQrcode;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTexttospeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTexttospeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to resolve layout parameters. Attaching is done by the explicit addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_texttospeech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTexttospeechBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was just not found, which is what the error path
    // after the block reports.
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

      id = R.id.btn_genqrcode;
      Button btnGenqrcode = rootView.findViewById(id);
      if (btnGenqrcode == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_words;
      EditText fieldWords = rootView.findViewById(id);
      if (fieldWords == null) {
        break missingId;
      }

      id = R.id.image_qrcode;
      ImageView imageQrcode = rootView.findViewById(id);
      if (imageQrcode == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched by id. This cast and the one in the
      // constructor call both need the layout's top element to be a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new ActivityTexttospeechBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnGenqrcode, btnPlay, fieldCurrentpcs, fieldWords, imageQrcode, layoutMain);
    }
    // Only reached through a break. Every successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
