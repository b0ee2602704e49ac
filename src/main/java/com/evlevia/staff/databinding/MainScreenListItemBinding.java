/*
 * Binds the main_screen_list_item layout, whose root is a RelativeLayout, exposing one Button, one
 * ImageView and two TextViews as final fields. The inflate overloads create the view tree and pass
 * its root to bind, which finds the four children by ID in a fixed order and returns a binding
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class MainScreenListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btTestConnect;

  @NonNull
  public final ImageView ivOperationItem;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOperationItem;

  private MainScreenListItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btTestConnect,
      @NonNull ImageView ivOperationItem, @NonNull TextView tvInfo,
      @NonNull TextView tvOperationItem) {
    this.rootView = rootView;
    this.btTestConnect = btTestConnect;
    this.ivOperationItem = ivOperationItem;
    this.tvInfo = tvInfo;
    this.tvOperationItem = tvOperationItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout rather than View, narrowing the ViewBinding return type.
    return rootView;
  }

  @NonNull
  public static MainScreenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; the attach below is manual and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.main_screen_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btTestConnect;
      Button btTestConnect = rootView.findViewById(id);
      if (btTestConnect == null) {
        break missingId;
      }

      id = R.id.ivOperationItem;
      ImageView ivOperationItem = rootView.findViewById(id);
      if (ivOperationItem == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvOperationItem;
      TextView tvOperationItem = rootView.findViewById(id);
      if (tvOperationItem == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root class throws ClassCastException.
      return new MainScreenListItemBinding((RelativeLayout) rootView, btTestConnect, ivOperationItem,
          tvInfo, tvOperationItem);
    }
    // Only reached after a break, with id holding the ID whose lookup returned null, e.g. tvInfo
    // when btTestConnect and ivOperationItem were found but tvInfo was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
