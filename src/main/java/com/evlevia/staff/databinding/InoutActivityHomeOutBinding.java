/*
 * Binds the inout_activity_home_out layout to three typed child views plus its root. inflate
 * creates the views and defers to bind, which checks each id in field order and calls the private
 * constructor only when all are present. The fields are final, so the binding is a fixed snapshot
 * of the views found at bind time. A missing view ends in a NullPointerException carrying the
 * resource name of that id.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class InoutActivityHomeOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final GridView gridView1;

  @NonNull
  public final TextView title;

  private InoutActivityHomeOutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull GridView gridView1, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.gridView1 = gridView1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutActivityHomeOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived LayoutParams; the caller adds it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityHomeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that attaching happens through addView, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.inout_activity_home_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityHomeOutBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.gridView1;
      GridView gridView1 = (GridView) rootView.findViewById(id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new InoutActivityHomeOutBinding((LinearLayout) rootView, btnBack, gridView1, title);
    }
    // getResourceName turns the int id into package:type/entry form, so the message reads like
    // Missing required view with ID: com.evlevia.staff:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
