/*
 * Binds the inout_item_peizai_awbno_header layout, which exposes no child views, so the binding
 * only wraps its LinearLayout root. inflate creates the tree, optionally attaches it, and passes
 * the root to bind.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class InoutItemPeizaiAwbnoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private InoutItemPeizaiAwbnoHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutItemPeizaiAwbnoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutItemPeizaiAwbnoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; a true attachToParent with a
    // null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.inout_item_peizai_awbno_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutItemPeizaiAwbnoHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new InoutItemPeizaiAwbnoHeaderBinding((LinearLayout) rootView);
  }
}
