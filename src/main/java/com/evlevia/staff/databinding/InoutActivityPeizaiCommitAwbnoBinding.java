/*
 * Wraps a view tree built from the inout_activity_peizai_commit_awbno layout and gives typed,
 * final references to its root LinearLayout, eight TextViews and a PullToRefreshListView. Callers
 * get an instance from one of the two inflate overloads, which build the tree and pass it to bind,
 * or by calling bind on a tree they already hold. bind looks up each required child once, in a
 * fixed order, and stops at the first one that is absent, throwing with that view's resource name.
 * All fields are set only in the private constructor, so a binding keeps pointing at the same
 * views for its whole life.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class InoutActivityPeizaiCommitAwbnoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as layoutMain, because
   * bind uses the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView fieldAwbnocount;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final TextView fieldUid;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private InoutActivityPeizaiCommitAwbnoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull TextView fieldAwbnocount,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldFdest, @NonNull TextView fieldPcs,
      @NonNull TextView fieldTotalpcs, @NonNull TextView fieldUid, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldAwbnocount = fieldAwbnocount;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdest = fieldFdest;
    this.fieldPcs = fieldPcs;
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
  public static InoutActivityPeizaiCommitAwbnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout parameters from a container
    // and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityPeizaiCommitAwbnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching
    // is done by the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.inout_activity_peizai_commit_awbno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityPeizaiCommitAwbnoBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when a lookup returns null and the block is left, id still
    // holds the id that failed.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path;
    // reaching the return means every view was found.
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

      id = R.id.field_awbnocount;
      TextView fieldAwbnocount = (TextView) rootView.findViewById(id);
      if (fieldAwbnocount == null) {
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

      id = R.id.field_pcs;
      TextView fieldPcs = (TextView) rootView.findViewById(id);
      if (fieldPcs == null) {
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

      // The root is cast instead of searched, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view message.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new InoutActivityPeizaiCommitAwbnoBinding((LinearLayout) rootView, activityTitle,
          btnBack, fieldAwbnocount, fieldCurrentpcs, fieldFdest, fieldPcs, fieldTotalpcs, fieldUid,
          layoutMain, pullRefreshList);
    }
    // Example: if field_pcs is absent, the earlier lookups succeed, the break leaves id equal to
    // R.id.field_pcs, and the message ends with that name in package:type/entry form, such as
    // ...:id/field_pcs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
