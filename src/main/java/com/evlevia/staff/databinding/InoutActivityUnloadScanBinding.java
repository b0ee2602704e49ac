/*
 * Gives typed access to the views of the inout_activity_unload_scan layout, whose root must be a
 * LinearLayout. inflate builds the view tree and passes its root to bind. bind fetches ten
 * children by ID in a fixed order, reuses the root itself as layoutMain, and hands everything to
 * the private constructor. A binding therefore exists only when every required view was found, and
 * its final fields never change afterwards. bind can also be called on a tree inflated elsewhere,
 * as long as that tree has the same IDs.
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

public final class InoutActivityUnloadScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final RadioGroup groupType;

  /**
   * Refers to the root view itself, not a separate child; bind casts rootView for it and does no
   * ID lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lbltips;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoTypeDirect;

  @NonNull
  public final RadioButton rdoTypeUid;

  private InoutActivityUnloadScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnOk, @NonNull Button btnRead,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldTotalpcs,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutMain, @NonNull TextView lbltips,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoTypeDirect,
      @NonNull RadioButton rdoTypeUid) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnOk = btnOk;
    this.btnRead = btnRead;
    this.fieldBarcode = fieldBarcode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.lbltips = lbltips;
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
  public static InoutActivityUnloadScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, for callers that add the root to a
    // hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InoutActivityUnloadScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the new root
    // rather than the parent and bind always gets the layout's own root; a given parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.inout_activity_unload_scan, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InoutActivityUnloadScanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_read;
      Button btnRead = rootView.findViewById(id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      // findViewById casts to the declared type, so a view with this ID that is not an EditText
      // throws ClassCastException instead of breaking out.
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbltips;
      TextView lbltips = rootView.findViewById(id);
      if (lbltips == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_type_direct;
      RadioButton rdoTypeDirect = rootView.findViewById(id);
      if (rdoTypeDirect == null) {
        break missingId;
      }

      id = R.id.rdo_type_uid;
      RadioButton rdoTypeUid = rootView.findViewById(id);
      if (rdoTypeUid == null) {
        break missingId;
      }

      return new InoutActivityUnloadScanBinding((LinearLayout) rootView, activityTitle, btnOk,
          btnRead, fieldBarcode, fieldTotalpcs, groupType, layoutMain, lbltips, pullRefreshList,
          rdoTypeDirect, rdoTypeUid);
    }
    // getResourceName yields the package:type/entry form; for a layout without btn_read, id holds
    // R.id.btn_read and the message ends in <package>:id/btn_read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
