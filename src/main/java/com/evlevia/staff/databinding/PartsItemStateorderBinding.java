/*
 * Gives typed access to the four TextViews of the parts_item_stateorder layout, whose root is a
 * LinearLayout. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout and passes the result to bind. bind looks up each child once and fills the final fields,
 * returning a complete binding or throwing, so no instance holds a null view.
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

/**
 * A view-binding for the resource layout file {@code parts_item_stateorder.xml}.<br>
 * Root view: {@link android.widget.LinearLayout}.
 *
 * <ul>
 * <li>InflatedIds:<ul>
 *     <li>{@link #fieldHousecode fieldHousecode}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldOrderdate fieldOrderdate}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldOrderno fieldOrderno}: {@link android.widget.TextView}</li>
 *     <li>{@link #fieldQty fieldQty}: {@link android.widget.TextView}</li>
 * </ul></li>
 * </ul>
 */
public final class PartsItemStateorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldOrderdate;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldQty;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private PartsItemStateorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldHousecode, @NonNull TextView fieldOrderdate,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldHousecode = fieldHousecode;
    this.fieldOrderdate = fieldOrderdate;
    this.fieldOrderno = fieldOrderno;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsItemStateorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsItemStateorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root itself; a non-null parent still
    // supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.parts_item_stateorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsItemStateorderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id is updated before each lookup, so on a break it holds the ID that failed; with
    // field_orderdate missing, the lookups stop there and field_orderno and field_qty are not
    // searched.
    missingId: {
      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_orderdate;
      TextView fieldOrderdate = rootView.findViewById(id);
      if (fieldOrderdate == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // The cast runs only after all four views were found, so a root of another type gives
      // ClassCastException rather than the missing-view message.
      return new PartsItemStateorderBinding((LinearLayout) rootView, fieldHousecode, fieldOrderdate,
          fieldOrderno, fieldQty);
    }
    // getResourceName turns the failing integer ID into its full resource name, e.g.
    // com.evlevia.staff:id/field_orderno, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
