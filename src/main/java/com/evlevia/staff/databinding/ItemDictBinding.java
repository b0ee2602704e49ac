/*
 * Holds typed references to the code, name and short-code text views of the item_dict layout,
 * whose root is a LinearLayout. Either inflate overload creates the layout and passes its root to
 * bind, which returns a holder only when all three ids resolve.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

@SuppressWarnings("unused")
public final class ItemDictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCode;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldShortCode;

  private ItemDictBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCode,
      @NonNull TextView fieldName, @NonNull TextView fieldShortCode) {
    this.rootView = rootView;
    this.fieldCode = fieldCode;
    this.fieldName = fieldName;
    this.fieldShortCode = fieldShortCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // If field_code exists but field_name does not, id is R.id.field_name when the block is
      // left, and the exception names field_name.
      id = R.id.field_code;
      TextView fieldCode = rootView.findViewById(id);
      if (fieldCode == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextView fieldName = rootView.findViewById(id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_short_code;
      TextView fieldShortCode = rootView.findViewById(id);
      if (fieldShortCode == null) {
        break missingId;
      }

      // Every field is non-null here; the cast requires the root to be a LinearLayout.
      return new ItemDictBinding((LinearLayout) rootView, fieldCode, fieldName, fieldShortCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message appends the view's resource
    // name to the prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
