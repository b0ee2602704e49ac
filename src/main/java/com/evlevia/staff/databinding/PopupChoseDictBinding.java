/*
 * Gives typed access to the single ListView of the popup_chose_dict layout, whose root is a
 * LinearLayout. The inflate overloads create the view tree and call bind, which finds the list by
 * ID and either returns a binding holding it or throws.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * A view-binding for the resource layout file {@code popup_chose_dict.xml}.<br>
 * Root view: {@link android.widget.LinearLayout}.
 *
 * <ul>
 * <li>InflatedIds:<ul>
 *     <li>{@link #listview listview}: {@link android.widget.ListView}</li>
 * </ul></li>
 * </ul>
 */
public final class PopupChoseDictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  private PopupChoseDictBinding(@NonNull LinearLayout rootView, @NonNull ListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChoseDictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChoseDictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than the parent; a non-null parent still
    // supplies layout parameters, and attachToParent is handled by addView below.
    View root = inflater.inflate(R.layout.popup_chose_dict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChoseDictBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // With only one lookup, a break always leaves id equal to R.id.listview.
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // The cast is reached only when the ListView was found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new PopupChoseDictBinding((LinearLayout) rootView, listview);
    }
    // The message names the view in full, e.g. com.evlevia.staff:id/listview, rather than by its
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
