/*
 * Holds typed references to the views of the item_chose_employe_tag layout: a checkbox and three
 * text views under a RelativeLayout root. Both inflate overloads create the layout and pass its
 * root to bind. Bind finds each child by id and builds the holder only once all four are found;
 * otherwise it throws.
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
public final class ItemChoseEmployeTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkEmployee;

  @NonNull
  public final TextView fieldDeptname;

  @NonNull
  public final TextView fieldUsercode;

  @NonNull
  public final TextView fieldUsername;

  private ItemChoseEmployeTagBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chkEmployee, @NonNull TextView fieldDeptname,
      @NonNull TextView fieldUsercode, @NonNull TextView fieldUsername) {
    this.rootView = rootView;
    this.chkEmployee = chkEmployee;
    this.fieldDeptname = fieldDeptname;
    this.fieldUsercode = fieldUsercode;
    this.fieldUsername = fieldUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoseEmployeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoseEmployeTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never lets the inflater attach, so the root is
    // added at most once, by the addView below; an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chose_employe_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoseEmployeTagBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this order, so if field_deptname and field_username are both absent, the
      // error names field_deptname, the first one reached.
      id = R.id.chk_employee;
      CheckBox chkEmployee = rootView.findViewById(id);
      if (chkEmployee == null) {
        break missingId;
      }

      id = R.id.field_deptname;
      TextView fieldDeptname = rootView.findViewById(id);
      if (fieldDeptname == null) {
        break missingId;
      }

      id = R.id.field_usercode;
      TextView fieldUsercode = rootView.findViewById(id);
      if (fieldUsercode == null) {
        break missingId;
      }

      id = R.id.field_username;
      TextView fieldUsername = rootView.findViewById(id);
      if (fieldUsername == null) {
        break missingId;
      }

      // The cast needs the bound view to be a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemChoseEmployeTagBinding((RelativeLayout) rootView, chkEmployee, fieldDeptname,
          fieldUsercode, fieldUsername);
    }
    // Turns the numeric id into its resource name so the message shows the layout's view id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
