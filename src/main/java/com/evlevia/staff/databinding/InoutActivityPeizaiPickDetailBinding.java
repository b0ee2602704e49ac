/*
 * Binds R.layout.inout_activity_peizai_pick_detail to typed references for a title, a back
 * control, address-info and scan buttons, ten TextViews prefixed field, and one pull-to-refresh
 * list. inflate creates the tree and hands it to bind, which checks fifteen ids in a fixed order
 * and casts the root to LinearLayout. bind returns a holder only if nothing is missing; otherwise
 * it throws with the first missing id's resource name. Compared with
 * InoutActivityPeizaiDetailBinding, it has btnAddressInfo, btnScan, fieldArea and fieldWeight in
 * place of btnConfirm, btnSum and the sum list.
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

public final class InoutActivityPeizaiPickDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnAddressInfo;

  /**
   * Declared as TextView, so the view under btn_back may be any TextView subclass, and callers see
   * only the TextView API.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final TextView fieldArea;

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

  @NonNull
  public final TextView fieldWeight;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private and store-only. Instances exist only after bind has found every view.
   */
  private InoutActivityPeizaiPickDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnAddressInfo, @NonNull TextView btnBack,
      @NonNull Button btnScan, @NonNull TextView fieldArea, @NonNull TextView fieldAwbnocount,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldFdep, @NonNull TextView fieldFdest,
      @NonNull TextView fieldPcs, @NonNull TextView fieldStatus, @NonNull TextView fieldTotalpcs,
      @NonNull TextView fieldUid, @NonNull TextView fieldWeight, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnAddressInfo = btnAddressInfo;
    this.btnBack = btnBack;
    this.btnScan = btnScan;
    this.fieldArea = fieldArea;
    this.fieldAwbnocount = fieldAwbnocount;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdep = fieldFdep;
    this.fieldFdest = fieldFdest;
    this.fieldPcs = fieldPcs;
    this.fieldStatus = fieldStatus;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldUid = fieldUid;
    this.fieldWeight = fieldWeight;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutActivityPeizaiPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityPeizaiPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here. That way root is the
    // layout itself, which bind expects, and attachment happens below only when asked for.
    View root = inflater.inflate(R.layout.inout_activity_peizai_pick_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityPeizaiPickDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if field_weight is missing, thirteen lookups succeed, id ends at
    // R.id.field_weight, and the root cast and pull_refresh_list lookup are never reached.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_address_info;
      Button btnAddressInfo = rootView.findViewById(id);
      if (btnAddressInfo == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // The generic lookup is cast to TextView at assignment. A Button passes, but a view of an
      // unrelated type throws ClassCastException instead of the missing-view error.
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.field_area;
      TextView fieldArea = rootView.findViewById(id);
      if (fieldArea == null) {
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

      id = R.id.field_weight;
      TextView fieldWeight = rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      // Casts the root rather than searching. It throws ClassCastException for a non-LinearLayout
      // root, and only after the fourteen lookups above have passed.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups succeeded, so every constructor argument is
      // non-null. The root is passed twice, as rootView and as layoutMain.
      return new InoutActivityPeizaiPickDetailBinding((LinearLayout) rootView, activityTitle,
          btnAddressInfo, btnBack, btnScan, fieldArea, fieldAwbnocount, fieldCurrentpcs, fieldFdep,
          fieldFdest, fieldPcs, fieldStatus, fieldTotalpcs, fieldUid, fieldWeight, layoutMain,
          pullRefreshList);
    }
    // Maps the saved id to its package:id/name form, so the failure names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning a holder with null fields, so callers
    // never see a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
