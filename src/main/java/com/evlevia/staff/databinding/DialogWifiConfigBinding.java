/*
 * Wraps the dialog_wifi_config layout and exposes its two EditText fields, et_wifi_ip and
 * et_wifi_port, as typed members. inflate creates the view tree and passes the root to bind. bind
 * looks up both fields and throws if either is missing, so no half-bound instance is returned.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * A view binding class for the layout {@code dialog_wifi_config.xml}.
 * Provides direct access to all widgets and views with IDs.
 */
public final class DialogWifiConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWifiIp;

  @NonNull
  public final EditText etWifiPort;

  private DialogWifiConfigBinding(@NonNull LinearLayout rootView, @NonNull EditText etWifiIp,
      @NonNull EditText etWifiPort) {
    this.rootView = rootView;
    this.etWifiIp = etWifiIp;
    this.etWifiPort = etWifiPort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned root is always this layout's own top view.
    // It is attached to parent afterwards only on request.
    View root = inflater.inflate(R.layout.dialog_wifi_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiConfigBinding bind(@NonNull View rootView) {
    int id;
    // et_wifi_ip is checked first. If both fields are missing, the exception names only
    // et_wifi_ip, because the break happens before et_wifi_port's ID is assigned.
    missingId: {
      id = R.id.et_wifi_ip;
      EditText etWifiIp = (EditText) rootView.findViewById(id);
      if (etWifiIp == null) {
        break missingId;
      }

      id = R.id.et_wifi_port;
      EditText etWifiPort = (EditText) rootView.findViewById(id);
      if (etWifiPort == null) {
        break missingId;
      }

      return new DialogWifiConfigBinding((LinearLayout) rootView, etWifiIp, etWifiPort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
