/*
 * Binds bluetooth_device_name_item, a layout whose root is a single TextView, so the binding holds
 * only that view. bind just checks for null and casts. It does no id lookups, because there are no
 * children to find.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class BluetoothDeviceNameItemBinding implements ViewBinding {
  /**
   * Both the root and the only bound view. Callers set its text through getRoot().
   */
  @NonNull
  private final TextView rootView;

  private BluetoothDeviceNameItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothDeviceNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothDeviceNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a parent, such as a list, applies that container's layout parameters
    // without adding the row. The explicit addView attaches it only when asked.
    View root = inflater.inflate(R.layout.bluetooth_device_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothDeviceNameItemBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null argument fails with a message naming rootView instead of
    // on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView, for example a root that was
    // wrapped in another container.
    return new BluetoothDeviceNameItemBinding((TextView) rootView);
  }
}
