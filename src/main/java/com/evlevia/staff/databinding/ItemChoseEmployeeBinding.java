/*
 * Holds typed references to the checkbox and two text views of the item_chose_employee layout,
 * whose root is a RelativeLayout. Inflating always ends in bind, which resolves the three ids in
 * turn and either returns a filled holder or throws for the first id it cannot find.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevia.staff.R;

@SuppressWarnings("unused")
public final class ItemChoseEmployeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkEmployee;

  @NonNull
  public final TextView fieldItem;

  @NonNull
  public final TextView fieldTag;

  private ItemChoseEmployeeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkEmployee,
      @NonNull TextView fieldItem, @NonNull TextView fieldTag) {
    this.rootView = rootView;
    this.chkEmployee = chkEmployee;
    this.fieldItem = fieldItem;
    this.fieldTag = fieldTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoseEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoseEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chose_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoseEmployeeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // ItemChoseEmployeTagBinding looks up the same chk_employee id, but each binding searches
      // only within its own root view and its descendants, so the two do not clash.
      id = R.id.chk_employee;
      CheckBox chkEmployee = rootView.findViewById(id);
      if (chkEmployee == null) {
        break missingId;
      }

      id = R.id.field_item;
      TextView fieldItem = rootView.findViewById(id);
      if (fieldItem == null) {
        break missingId;
      }

      id = R.id.field_tag;
      TextView fieldTag = rootView.findViewById(id);
      if (fieldTag == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a RelativeLayout for the
      // cast to pass.
      return new ItemChoseEmployeeBinding((RelativeLayout) rootView, chkEmployee, fieldItem,
          fieldTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
