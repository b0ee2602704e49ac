/*
 * Binds the title_home layout, a LinearLayout root holding three image views and a text view, to
 * typed fields. The inflate overloads produce the tree, and bind checks each required child before
 * building the binding. The checks run in the order add, img_currentUser, set, txt_currentUser.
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

public final class TitleHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView imgCurrentUser;

  @NonNull
  public final ImageView set;

  @NonNull
  public final TextView txtCurrentUser;

  private TitleHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageView imgCurrentUser, @NonNull ImageView set,
      @NonNull TextView txtCurrentUser) {
    this.rootView = rootView;
    this.add = add;
    this.imgCurrentUser = imgCurrentUser;
    this.set = set;
    this.txtCurrentUser = txtCurrentUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params. A true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.title_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleHomeBinding bind(@NonNull View rootView) {
    // Stays set to the last attempted ID, so the code after the block can name the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.img_currentUser;
      ImageView imgCurrentUser = rootView.findViewById(id);
      if (imgCurrentUser == null) {
        break missingId;
      }

      id = R.id.set;
      ImageView set = rootView.findViewById(id);
      if (set == null) {
        break missingId;
      }

      id = R.id.txt_currentUser;
      TextView txtCurrentUser = rootView.findViewById(id);
      if (txtCurrentUser == null) {
        break missingId;
      }

      // Only reached after all four lookups return non-null, so every field holds a real view.
      return new TitleHomeBinding((LinearLayout) rootView, add, imgCurrentUser, set,
          txtCurrentUser);
    }
    // getResourceName gives a readable name for the message. A missing view surfaces as this
    // exception instead of as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
