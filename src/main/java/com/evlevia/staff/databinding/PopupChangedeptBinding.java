/*
 * Gives typed access to the single RadioGroup of the popup_changedept layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and call bind, which finds the group by
 * ID and stores it, or throws if the layout lacks it.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * A view-binding for the resource layout file {@code popup_changedept.xml}.<br>
 * Root view: {@link android.widget.LinearLayout}.
 *
 * <ul>
 * <li>InflatedIds:<ul>
 *     <li>{@link #groupDepts groupDepts}: {@link android.widget.RadioGroup}</li>
 * </ul></li>
 * </ul>
 */
public final class PopupChangedeptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup groupDepts;

  private PopupChangedeptBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup groupDepts) {
    this.rootView = rootView;
    this.groupDepts = groupDepts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangedeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangedeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root is returned; a non-null parent still
    // supplies layout parameters, and attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.popup_changedept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangedeptBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // The only lookup, so when the block is left, id always holds R.id.group_depts.
      id = R.id.group_depts;
      RadioGroup groupDepts = rootView.findViewById(id);
      if (groupDepts == null) {
        break missingId;
      }

      return new PopupChangedeptBinding((LinearLayout) rootView, groupDepts);
    }
    // getResourceName turns the integer ID into its full name, e.g.
    // com.evlevia.staff:id/group_depts, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
