/*
 * Wraps the usb_device_name_item layout, whose root is itself a single TextView, so the binding
 * has no child fields and getRoot returns that TextView.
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

public final class UsbDeviceNameItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private UsbDeviceNameItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UsbDeviceNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsbDeviceNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below only on request, and a
    // null parent then throws at addView.
    View root = inflater.inflate(R.layout.usb_device_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsbDeviceNameItemBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is an explicit null test on the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView.
    return new UsbDeviceNameItemBinding((TextView) rootView);
  }
}
