/*
 * Gives typed access to the inout_activity_in_scan layout: eleven public fields, ten found by id
 * and one, layoutMain, taken from the root itself. inflate creates the tree and calls bind; bind
 * walks the ids in field order, and the first absent one stops the walk. In that case it throws a
 * NullPointerException naming that id. Otherwise the private constructor stores every view in a
 * final field. getRoot and layoutMain return the same LinearLayout.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class InoutActivityInScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final RadioGroup groupType;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root rather than by lookup, so
   * it never causes a missing-id failure.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoTypeDirect;

  @NonNull
  public final RadioButton rdoTypeUid;

  private InoutActivityInScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnOk, @NonNull Button btnRead,
      @NonNull Button btnResetpcs, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull RadioGroup groupType,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoTypeDirect, @NonNull RadioButton rdoTypeUid) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnOk = btnOk;
    this.btnRead = btnRead;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoTypeDirect = rdoTypeDirect;
    this.rdoTypeUid = rdoTypeUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InoutActivityInScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is left detached, with no parent to derive LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityInScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; when attachToParent is true, addView is called on
    // it, so it must not be null.
    View root = inflater.inflate(R.layout.inout_activity_in_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityInScanBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the first view that was not found.
    int id;
    // findViewById checks the root and its descendants and returns the first match if an id
    // repeats. Each cast throws ClassCastException if the view under that id has another type.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_read;
      Button btnRead = (Button) rootView.findViewById(id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = (Button) rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // No lookup here, so this step can never break. id keeps R.id.group_type, which does no harm
      // because the next step sets id before it can break.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      // The view under this id must be a PullToRefreshListView from the pull-to-refresh library,
      // or a subclass of it.
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_type_direct;
      RadioButton rdoTypeDirect = (RadioButton) rootView.findViewById(id);
      if (rdoTypeDirect == null) {
        break missingId;
      }

      id = R.id.rdo_type_uid;
      RadioButton rdoTypeUid = (RadioButton) rootView.findViewById(id);
      if (rdoTypeUid == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as layoutMain, so both fields hold one view.
      return new InoutActivityInScanBinding((LinearLayout) rootView, activityTitle, btnOk, btnRead,
          btnResetpcs, fieldBarcode, fieldCurrentpcs, groupType, layoutMain, pullRefreshList,
          rdoTypeDirect, rdoTypeUid);
    }
    // Example: if every lookup through field_currentpcs succeeds but group_type is absent, id is
    // R.id.group_type and the message ends in a name like com.evlevia.staff:id/group_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
