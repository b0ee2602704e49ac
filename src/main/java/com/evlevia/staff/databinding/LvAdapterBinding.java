/*
 * Binds the lv_adapter layout, a LinearLayout with two Buttons and two TextViews, exposing each as
 * a final field typed to match its view class. inflate creates the tree and hands the root to
 * bind, which finds all four children by ID and builds the binding only if none is missing; the
 * first absent ID is turned into a resource name inside a NullPointerException.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class LvAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnOrDisConn;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final TextView tvInterInfo;

  @NonNull
  public final TextView tvInterType;

  private LvAdapterBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnOrDisConn,
      @NonNull Button btnPrint, @NonNull TextView tvInterInfo, @NonNull TextView tvInterType) {
    this.rootView = rootView;
    this.btnConnOrDisConn = btnConnOrDisConn;
    this.btnPrint = btnPrint;
    this.tvInterInfo = tvInterInfo;
    this.tvInterType = tvInterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached and attach afterwards only on request, so bind always gets the layout root;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lv_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById is generic, so each result takes the type of its local variable; a view with
      // this ID that is not a Button fails with ClassCastException on assignment.
      id = R.id.btnConnOrDisConn;
      Button btnConnOrDisConn = rootView.findViewById(id);
      if (btnConnOrDisConn == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.tv_inter_info;
      TextView tvInterInfo = rootView.findViewById(id);
      if (tvInterInfo == null) {
        break missingId;
      }

      id = R.id.tv_inter_type;
      TextView tvInterType = rootView.findViewById(id);
      if (tvInterType == null) {
        break missingId;
      }

      return new LvAdapterBinding((LinearLayout) rootView, btnConnOrDisConn, btnPrint, tvInterInfo,
          tvInterType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
