/*
 * Binds R.layout.inout_activity_peizai_delete to typed fields: a title, a barcode EditText with
 * its label, and a result text view. inflate creates the view tree and delegates to bind. bind
 * checks the four required children in a fixed order and throws, naming the first absent id,
 * instead of returning a partial holder.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

public final class InoutActivityPeizaiDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView txtBarcode;

  @NonNull
  public final TextView txtResult;

  private InoutActivityPeizaiDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull EditText fieldBarcode,
      @NonNull LinearLayout layoutMain, @NonNull TextView txtBarcode, @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.fieldBarcode = fieldBarcode;
    this.layoutMain = layoutMain;
    this.txtBarcode = txtBarcode;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutActivityPeizaiDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityPeizaiDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attach stays false so the inflated layout, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.inout_activity_peizai_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityPeizaiDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, with field_barcode absent, activity_title is found, id becomes
    // R.id.field_barcode, and the break skips every later step.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      // Casts the root. It throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.txt_barcode;
      TextView txtBarcode = rootView.findViewById(id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      // Only reached after all four lookups found a view.
      return new InoutActivityPeizaiDeleteBinding((LinearLayout) rootView, activityTitle,
          fieldBarcode, layoutMain, txtBarcode, txtResult);
    }
    // Converts the saved id to its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
