/*
 * Gives final-field access to the six TextViews of the recall_item_inout_statistics layout, whose
 * root is a LinearLayout. The inflate overloads create the tree from that resource and pass its
 * root to bind, which can also wrap a tree inflated elsewhere. bind checks each id in turn and
 * throws at the first missing one, so a returned instance has every field set.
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

public final class RecallItemInoutStatisticsBinding implements ViewBinding {
  /**
   * The root view given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBusinessname;

  @NonNull
  public final TextView fieldInscandate;

  @NonNull
  public final TextView fieldInscanname;

  @NonNull
  public final TextView fieldOutscanname;

  @NonNull
  public final TextView fieldQtyin;

  @NonNull
  public final TextView fieldQtyout;

  private RecallItemInoutStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBusinessname, @NonNull TextView fieldInscandate,
      @NonNull TextView fieldInscanname, @NonNull TextView fieldOutscanname,
      @NonNull TextView fieldQtyin, @NonNull TextView fieldQtyout) {
    this.rootView = rootView;
    this.fieldBusinessname = fieldBusinessname;
    this.fieldInscandate = fieldInscandate;
    this.fieldInscanname = fieldInscanname;
    this.fieldOutscanname = fieldOutscanname;
    this.fieldQtyin = fieldQtyin;
    this.fieldQtyout = fieldQtyout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallItemInoutStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallItemInoutStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout params. The view is attached solely by the
    // addView call when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.recall_item_inout_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallItemInoutStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // Stopping at the first null means a tree missing both field_inscanname and field_qtyout
      // reports field_inscanname, the earlier of the two in this sequence.
      id = R.id.field_businessname;
      TextView fieldBusinessname = rootView.findViewById(id);
      if (fieldBusinessname == null) {
        break missingId;
      }

      id = R.id.field_inscandate;
      TextView fieldInscandate = rootView.findViewById(id);
      if (fieldInscandate == null) {
        break missingId;
      }

      id = R.id.field_inscanname;
      TextView fieldInscanname = rootView.findViewById(id);
      if (fieldInscanname == null) {
        break missingId;
      }

      id = R.id.field_outscanname;
      TextView fieldOutscanname = rootView.findViewById(id);
      if (fieldOutscanname == null) {
        break missingId;
      }

      id = R.id.field_qtyin;
      TextView fieldQtyin = rootView.findViewById(id);
      if (fieldQtyin == null) {
        break missingId;
      }

      id = R.id.field_qtyout;
      TextView fieldQtyout = rootView.findViewById(id);
      if (fieldQtyout == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast throws ClassCastException for a root that
      // is not a LinearLayout.
      return new RecallItemInoutStatisticsBinding((LinearLayout) rootView, fieldBusinessname,
          fieldInscandate, fieldInscanname, fieldOutscanname, fieldQtyin, fieldQtyout);
    }
    // id here is the lookup that broke out; getResourceName gives the package:id/entry form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
