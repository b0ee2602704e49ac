/*
 * Binds the views of layout tp_activity_delivery_scan, mostly text fields, a radio group with two
 * buttons and a pull-to-refresh list, to public final fields. inflate creates the tree and calls
 * bind. bind looks up each id in turn, and a single null result sends control past the block to
 * code that throws with the resource name of that id. A binding is built only when every lookup
 * succeeds. getRoot then returns the LinearLayout that is also stored in layoutMain.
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

public final class TpActivityDeliveryScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final EditText fieldBarcode;

  /**
   * Declared TextView, so a layout may place an EditText under this id and still bind, since
   * EditText extends TextView; callers still see it only as a TextView.
   */
  @NonNull
  public final TextView fieldCarnumber;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldDriver;

  @NonNull
  public final TextView fieldFcity;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldPicklinename;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldShippingid;

  @NonNull
  public final TextView fieldVolume;

  @NonNull
  public final TextView fieldWeight;

  @NonNull
  public final RadioGroup groupScanType;

  /**
   * Must exist in the tree for bind to succeed; findViewById ignores visibility, so a view set to
   * GONE is still found.
   */
  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * rdoAdd and rdoDelete are looked up on their own; bind does not check that they are children of
   * groupScanType.
   */
  @NonNull
  public final RadioButton rdoAdd;

  @NonNull
  public final RadioButton rdoDelete;

  /**
   * Fields are assigned once here and are final, so a binding always refers to the views it was
   * built with; a new tree needs a new call to bind.
   */
  private TpActivityDeliveryScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnResetpcs,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCarnumber,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldDriver, @NonNull TextView fieldFcity,
      @NonNull TextView fieldFdest, @NonNull TextView fieldPcs, @NonNull TextView fieldPicklinename,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldShippingid,
      @NonNull TextView fieldVolume, @NonNull TextView fieldWeight,
      @NonNull RadioGroup groupScanType, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoAdd, @NonNull RadioButton rdoDelete) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldDriver = fieldDriver;
    this.fieldFcity = fieldFcity;
    this.fieldFdest = fieldFdest;
    this.fieldPcs = fieldPcs;
    this.fieldPicklinename = fieldPicklinename;
    this.fieldScanresult = fieldScanresult;
    this.fieldShippingid = fieldShippingid;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.groupScanType = groupScanType;
    this.layoutHide1 = layoutHide1;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoAdd = rdoAdd;
    this.rdoDelete = rdoDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpActivityDeliveryScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller adds getRoot where
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpActivityDeliveryScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, so bind searches the layout
    // itself, while parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.tp_activity_delivery_scan, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a tree inflated elsewhere, as long as its root is a LinearLayout
   * holding every id looked up below.
   */
  @NonNull
  public static TpActivityDeliveryScanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Only the first missing view is named. If field_pcs and rdo_delete are both absent, id still
    // holds R.id.field_pcs when the block is left.
    missingId: {
      id = R.id.activity_title;
      // The generic findViewById casts to TextView here, so a view with this id of an unrelated
      // class throws ClassCastException before the null check.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_carnumber;
      TextView fieldCarnumber = rootView.findViewById(id);
      if (fieldCarnumber == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_driver;
      TextView fieldDriver = rootView.findViewById(id);
      if (fieldDriver == null) {
        break missingId;
      }

      id = R.id.field_fcity;
      TextView fieldFcity = rootView.findViewById(id);
      if (fieldFcity == null) {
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

      id = R.id.field_picklinename;
      TextView fieldPicklinename = rootView.findViewById(id);
      if (fieldPicklinename == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_shippingid;
      TextView fieldShippingid = rootView.findViewById(id);
      if (fieldShippingid == null) {
        break missingId;
      }

      id = R.id.field_volume;
      TextView fieldVolume = rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      id = R.id.field_weight;
      TextView fieldWeight = rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      id = R.id.group_scan_type;
      RadioGroup groupScanType = rootView.findViewById(id);
      if (groupScanType == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      // The root itself, with no id lookup; the cast fails with ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_add;
      RadioButton rdoAdd = rootView.findViewById(id);
      if (rdoAdd == null) {
        break missingId;
      }

      id = R.id.rdo_delete;
      RadioButton rdoDelete = rootView.findViewById(id);
      if (rdoDelete == null) {
        break missingId;
      }

      return new TpActivityDeliveryScanBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnResetpcs, fieldBarcode, fieldCarnumber, fieldCurrentpcs, fieldDriver, fieldFcity,
          fieldFdest, fieldPcs, fieldPicklinename, fieldScanresult, fieldShippingid, fieldVolume,
          fieldWeight, groupScanType, layoutHide1, layoutMain, pullRefreshList, rdoAdd, rdoDelete);
    }
    // Reached only by a break; getResourceName gives a name of the form package:id/entry for the
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
