/*
 * Wraps a view tree built from the inout_activity_peizai_commit_fdest layout and gives typed,
 * final references to sixteen of its views: a save Button, a PullToRefreshListView, the root
 * LinearLayout and thirteen TextViews, plus the root itself. It has the same view set as the awbno
 * and detail bindings above, plus the save button and TextViews for area, cost type, in-date, pass
 * and to-area. The inflate overloads build the tree and pass it to bind, which can also be called
 * on an existing tree. bind checks each required view in a fixed order and throws on the first
 * that is absent, naming it. The private constructor is the only writer of the fields.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class InoutActivityPeizaiCommitFdestBinding implements ViewBinding {
  /**
   * Also stored as layoutMain; getRoot returns this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView fieldArea;

  @NonNull
  public final TextView fieldAwbnocount;

  @NonNull
  public final TextView fieldCostType;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldToarea;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final TextView fieldUid;

  /**
   * Holds the root view itself; bind does not search for a child with this id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private InoutActivityPeizaiCommitFdestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull TextView fieldArea, @NonNull TextView fieldAwbnocount,
      @NonNull TextView fieldCostType, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldFdest, @NonNull TextView fieldIndate, @NonNull TextView fieldPass,
      @NonNull TextView fieldPcs, @NonNull TextView fieldToarea, @NonNull TextView fieldTotalpcs,
      @NonNull TextView fieldUid, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.fieldArea = fieldArea;
    this.fieldAwbnocount = fieldAwbnocount;
    this.fieldCostType = fieldCostType;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdest = fieldFdest;
    this.fieldIndate = fieldIndate;
    this.fieldPass = fieldPass;
    this.fieldPcs = fieldPcs;
    this.fieldToarea = fieldToarea;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldUid = fieldUid;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutActivityPeizaiCommitFdestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no container layout parameters and the caller
    // must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityPeizaiCommitFdestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent here only shapes layout parameters; the explicit
    // addView below attaches it and throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.inout_activity_peizai_commit_fdest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityPeizaiCommitFdestBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      // A view with this id that is not a Button makes this cast throw ClassCastException, which
      // bypasses the missing-view message.
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_area;
      TextView fieldArea = (TextView) rootView.findViewById(id);
      if (fieldArea == null) {
        break missingId;
      }

      id = R.id.field_awbnocount;
      TextView fieldAwbnocount = (TextView) rootView.findViewById(id);
      if (fieldAwbnocount == null) {
        break missingId;
      }

      id = R.id.field_cost_type;
      TextView fieldCostType = (TextView) rootView.findViewById(id);
      if (fieldCostType == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = (TextView) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = (TextView) rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_pass;
      TextView fieldPass = (TextView) rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = (TextView) rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_toarea;
      TextView fieldToarea = (TextView) rootView.findViewById(id);
      if (fieldToarea == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = (TextView) rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      // Cast rather than searched, so a root of another type fails here before pull_refresh_list
      // is even looked up.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; that cast already succeeded for layoutMain,
      // so it cannot fail here.
      return new InoutActivityPeizaiCommitFdestBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnSave, fieldArea, fieldAwbnocount, fieldCostType, fieldCurrentpcs, fieldFdest,
          fieldIndate, fieldPass, fieldPcs, fieldToarea, fieldTotalpcs, fieldUid, layoutMain,
          pullRefreshList);
    }
    // Example: if field_cost_type and field_pass are both absent, the break happens at
    // field_cost_type because it is checked first, so only that name, in package:type/entry form,
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
