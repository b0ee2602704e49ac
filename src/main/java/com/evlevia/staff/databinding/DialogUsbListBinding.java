/*
 * Wraps the dialog_usb_list layout, which holds one ListView with ID lvUsbDevices below its
 * LinearLayout root. inflate builds the tree and defers to bind, which requires that ListView and
 * exposes it together with the root.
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
 * A view binding class for the layout {@code dialog_usb_list.xml}.
 * Provides direct access to all widgets and views with IDs.
 */
public final class DialogUsbListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID lvUsbDevices in bind, and never null in a constructed instance.
   */
  @NonNull
  public final ListView lvUsbDevices;

  private DialogUsbListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvUsbDevices) {
    this.rootView = rootView;
    this.lvUsbDevices = lvUsbDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsbListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_usb_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsbListBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the block exits either by returning the binding or by breaking
    // when lvUsbDevices is absent. A break always leaves id set to that ID for the error message.
    missingId: {
      id = R.id.lvUsbDevices;
      ListView lvUsbDevices = (ListView) rootView.findViewById(id);
      if (lvUsbDevices == null) {
        break missingId;
      }

      return new DialogUsbListBinding((LinearLayout) rootView, lvUsbDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
