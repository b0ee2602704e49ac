/*
 * Binds R.layout.inout_activity_peizai_detail to typed references: a title, a back control,
 * confirm and sum buttons, eight TextViews prefixed field, and two pull-to-refresh lists. inflate
 * builds the tree and always routes it through bind. bind checks fourteen ids in a fixed order and
 * either returns a complete holder or throws with the first missing id's name. The two lists are
 * separate views found under different ids, so code that fills one leaves the other untouched.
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

public final class InoutActivityPeizaiDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView, not Button. Any TextView subclass, Button included, passes the lookup, and
   * callers get only the TextView API.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSum;

  @NonNull
  public final TextView fieldAwbnocount;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final TextView fieldUid;

  /**
   * Not found by id: it is the root itself after the cast in bind, identical to getRoot.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * A second list, separate from pullRefreshList. bind fails if either id is absent.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshListSum;

  /**
   * Private and store-only, so every instance has passed the checks in bind.
   */
  private InoutActivityPeizaiDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConfirm,
      @NonNull Button btnSum, @NonNull TextView fieldAwbnocount,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldFdep, @NonNull TextView fieldFdest,
      @NonNull TextView fieldPcs, @NonNull TextView fieldStatus, @NonNull TextView fieldTotalpcs,
      @NonNull TextView fieldUid, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList,
      @NonNull PullToRefreshListView pullRefreshListSum) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnSum = btnSum;
    this.fieldAwbnocount = fieldAwbnocount;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdep = fieldFdep;
    this.fieldFdest = fieldFdest;
    this.fieldPcs = fieldPcs;
    this.fieldStatus = fieldStatus;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldUid = fieldUid;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.pullRefreshListSum = pullRefreshListSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutActivityPeizaiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityPeizaiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the layout's own root is returned for binding. Attaching, when
    // requested, happens by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.inout_activity_peizai_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityPeizaiDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // The cast to TextView happens at assignment, so a Button under this id passes but a
      // non-text view throws ClassCastException.
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_sum;
      Button btnSum = rootView.findViewById(id);
      if (btnSum == null) {
        break missingId;
      }

      id = R.id.field_awbnocount;
      TextView fieldAwbnocount = rootView.findViewById(id);
      if (fieldAwbnocount == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fdep;
      TextView fieldFdep = rootView.findViewById(id);
      if (fieldFdep == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      // The root cast sits after field_uid. A non-LinearLayout root therefore throws
      // ClassCastException only once the twelve lookups above have succeeded.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Checked last. A layout with pull_refresh_list but without pull_refresh_list_sum gets
      // through thirteen lookups, leaves id at R.id.pull_refresh_list_sum, and fails with that
      // name.
      id = R.id.pull_refresh_list_sum;
      PullToRefreshListView pullRefreshListSum = rootView.findViewById(id);
      if (pullRefreshListSum == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is passed both as rootView and
      // as layoutMain.
      return new InoutActivityPeizaiDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConfirm, btnSum, fieldAwbnocount, fieldCurrentpcs, fieldFdep, fieldFdest, fieldPcs,
          fieldStatus, fieldTotalpcs, fieldUid, layoutMain, pullRefreshList, pullRefreshListSum);
    }
    // Turns the int left in id into a readable package:id/name string for the message. The
    // exception that follows means bind never returns a holder with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
