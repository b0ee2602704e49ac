/*
 * Holds typed references to the views of the inout_activity_leaveincountscan layout, so screen
 * code can reach them without doing its own lookups. Callers get an instance through inflate,
 * which builds the view tree from that layout and hands it to bind, or by calling bind on a tree
 * that already exists. bind searches for each expected id in a fixed order. It either returns an
 * instance with every field filled or throws, naming the first id it could not find. The root must
 * be a LinearLayout, and it also serves as layoutMain.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class InoutActivityLeaveincountscanBinding implements ViewBinding {
  /**
   * Same object as layoutMain. getRoot returns it so the owner can place the whole tree on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkChecktoarea;

  @NonNull
  public final CheckBox chkDel;

  @NonNull
  public final CheckBox chkOnlysave;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Not looked up by id: bind fills it with the root view itself, so replacing or wrapping the
   * root in the layout changes what this refers to.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerPass;

  private InoutActivityLeaveincountscanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull CheckBox chkChecktoarea, @NonNull CheckBox chkDel, @NonNull CheckBox chkOnlysave,
      @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerPass) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chkChecktoarea = chkChecktoarea;
    this.chkDel = chkDel;
    this.chkOnlysave = chkOnlysave;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.pullRefreshList = pullRefreshList;
    this.spinnerPass = spinnerPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutActivityLeaveincountscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityLeaveincountscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root and not parent. Passing parent still lets the root's layout params be built for that
    // container. If attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.inout_activity_leaveincountscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityLeaveincountscanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the absent
    // view's id. Example: if chk_del is missing, the five lookups before it succeed, id is
    // R.id.chk_del, and the code after the block reports that id.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      // The id is spelled btn_Save with a capital S, and the layout must use exactly that spelling
      // for this lookup to find the button.
      id = R.id.btn_Save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_checktoarea;
      CheckBox chkChecktoarea = rootView.findViewById(id);
      if (chkChecktoarea == null) {
        break missingId;
      }

      id = R.id.chk_del;
      CheckBox chkDel = rootView.findViewById(id);
      if (chkDel == null) {
        break missingId;
      }

      id = R.id.chk_onlysave;
      CheckBox chkOnlysave = rootView.findViewById(id);
      if (chkOnlysave == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException rather than the
      // missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_pass;
      Spinner spinnerPass = rootView.findViewById(id);
      if (spinnerPass == null) {
        break missingId;
      }

      return new InoutActivityLeaveincountscanBinding((LinearLayout) rootView, activityTitle,
          btnReset, btnSave, chkChecktoarea, chkDel, chkOnlysave, fieldCurrentpcs, fieldScanbarcode,
          fieldTotalpcs, layoutMain, lblArea, pullRefreshList, spinnerPass);
    }
    // Reached only through a break. The message carries the full resource name of the missing
    // view, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
