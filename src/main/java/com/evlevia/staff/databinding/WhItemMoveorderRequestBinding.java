/*
 * Binds the wh_item_moveorder_request layout, whose root is a LinearLayout, to six TextView fields
 * so callers can set their text without repeated lookups. Both inflate overloads end in bind,
 * which finds each child by id once. If any child is absent, bind throws; otherwise it hands the
 * root and all six views to the private constructor.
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

public final class WhItemMoveorderRequestBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldFrmdepartment;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPiece;

  @NonNull
  public final TextView fieldRequestdate;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTodepartment;

  /**
   * Private, so bind is the only way to build an instance, and every field therefore holds a view
   * that was actually found.
   */
  private WhItemMoveorderRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldFrmdepartment, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldPiece, @NonNull TextView fieldRequestdate,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTodepartment) {
    this.rootView = rootView;
    this.fieldFrmdepartment = fieldFrmdepartment;
    this.fieldOrderno = fieldOrderno;
    this.fieldPiece = fieldPiece;
    this.fieldRequestdate = fieldRequestdate;
    this.fieldStatus = fieldStatus;
    this.fieldTodepartment = fieldTodepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhItemMoveorderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhItemMoveorderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false still lets it build layout params suited
    // to that parent, but leaves attaching to the next step; when attachToParent is true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.wh_item_moveorder_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhItemMoveorderRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the exception names
      // field_frmdepartment before any later one.
      id = R.id.field_frmdepartment;
      TextView fieldFrmdepartment = rootView.findViewById(id);
      if (fieldFrmdepartment == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_piece;
      TextView fieldPiece = rootView.findViewById(id);
      if (fieldPiece == null) {
        break missingId;
      }

      id = R.id.field_requestdate;
      TextView fieldRequestdate = rootView.findViewById(id);
      if (fieldRequestdate == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_todepartment;
      TextView fieldTodepartment = rootView.findViewById(id);
      if (fieldTodepartment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all six
      // children exist.
      return new WhItemMoveorderRequestBinding((LinearLayout) rootView, fieldFrmdepartment,
          fieldOrderno, fieldPiece, fieldRequestdate, fieldStatus, fieldTodepartment);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
