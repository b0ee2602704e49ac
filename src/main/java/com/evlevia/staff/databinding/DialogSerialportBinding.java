/*
 * Wraps the dialog_serialport layout: a confirm Button plus two Spinners, sp_baudrate and
 * sp_serialport_path. inflate builds the tree and passes its root to bind. bind resolves the three
 * views by ID and refuses to build an instance if any of them is absent.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

/**
 * A view binding class for the layout {@code dialog_serialport.xml}.
 * Provides direct access to all widgets and views with IDs.
 */
public final class DialogSerialportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Spinner spBaudrate;

  @NonNull
  public final Spinner spSerialportPath;

  private DialogSerialportBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Spinner spBaudrate, @NonNull Spinner spSerialportPath) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.spBaudrate = spBaudrate;
    this.spSerialportPath = spSerialportPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSerialportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSerialportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root stays detached unless
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_serialport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSerialportBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for failed lookups: any null result breaks out with id
    // still set to the ID being searched.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.sp_baudrate;
      Spinner spBaudrate = (Spinner) rootView.findViewById(id);
      if (spBaudrate == null) {
        break missingId;
      }

      id = R.id.sp_serialport_path;
      Spinner spSerialportPath = (Spinner) rootView.findViewById(id);
      if (spSerialportPath == null) {
        break missingId;
      }

      return new DialogSerialportBinding((LinearLayout) rootView, btnConfirm, spBaudrate,
          spSerialportPath);
    }
    // If btn_confirm is found but sp_baudrate is not, id still holds sp_baudrate's ID here. The
    // message names that resource, and sp_serialport_path is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
