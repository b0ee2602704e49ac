/*
 * Binds the views of the tp_activity_shipping_scan layout to typed final fields, including a
 * PullToRefreshListView and a LinearLayout looked up as layout_hide1. inflate builds the tree from
 * that layout and passes its root to bind. bind searches for twenty-two children by id, stops at
 * the first one it cannot find and throws, and otherwise constructs the binding. The root itself
 * must be a LinearLayout; it is kept as rootView for getRoot and again as layoutMain. fieldSearch
 * is the only field typed as EditText, and most of the others are TextView.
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

public final class TpActivityShippingScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnResetpcs;

  /**
   * Typed as TextView, so the lookup accepts a TextView or any subclass, an EditText included.
   */
  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBoxno;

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
  public final EditText fieldSearch;

  @NonNull
  public final TextView fieldShippingid;

  @NonNull
  public final TextView fieldVolume;

  @NonNull
  public final TextView fieldWeight;

  @NonNull
  public final RadioGroup groupScanType;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoAdd;

  @NonNull
  public final RadioButton rdoDelete;

  /**
   * Private, so only bind creates instances, and bind calls this only once all twenty-two lookups
   * have returned views.
   */
  private TpActivityShippingScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnResetpcs,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBoxno,
      @NonNull TextView fieldCarnumber, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldDriver, @NonNull TextView fieldFcity, @NonNull TextView fieldFdest,
      @NonNull TextView fieldPcs, @NonNull TextView fieldPicklinename,
      @NonNull TextView fieldScanresult, @NonNull EditText fieldSearch,
      @NonNull TextView fieldShippingid, @NonNull TextView fieldVolume,
      @NonNull TextView fieldWeight, @NonNull RadioGroup groupScanType,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoAdd,
      @NonNull RadioButton rdoDelete) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxno = fieldBoxno;
    this.fieldCarnumber = fieldCarnumber;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldDriver = fieldDriver;
    this.fieldFcity = fieldFcity;
    this.fieldFdest = fieldFdest;
    this.fieldPcs = fieldPcs;
    this.fieldPicklinename = fieldPicklinename;
    this.fieldScanresult = fieldScanresult;
    this.fieldSearch = fieldSearch;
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
    // Returns the root bind received, which is the ancestor of every view held in the public
    // fields.
    return rootView;
  }

  @NonNull
  public static TpActivityShippingScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpActivityShippingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the view unattached; the addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.tp_activity_shipping_scan, parent, false);
    // attachToParent true requires parent to be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent remains there.
    return bind(root);
  }

  @NonNull
  public static TpActivityShippingScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, which is how the code after the block knows which
      // view failed.
      id = R.id.activity_title;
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
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      TextView fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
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

      id = R.id.field_search;
      // If the view with this id is not an EditText, this assignment fails with a
      // ClassCastException instead of being reported as missing.
      EditText fieldSearch = rootView.findViewById(id);
      if (fieldSearch == null) {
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

      // Reached after nineteen successful lookups. The cast throws a ClassCastException, rather
      // than the NullPointerException below, if the inflated root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      // The view with this id must be a PullToRefreshListView or a subclass, or the assignment
      // throws.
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

      // Reached only after all twenty-two lookups and the root cast succeed.
      return new TpActivityShippingScanBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnResetpcs, fieldBarcode, fieldBoxno, fieldCarnumber, fieldCurrentpcs, fieldDriver,
          fieldFcity, fieldFdest, fieldPcs, fieldPicklinename, fieldScanresult, fieldSearch,
          fieldShippingid, fieldVolume, fieldWeight, groupScanType, layoutHide1, layoutMain,
          pullRefreshList, rdoAdd, rdoDelete);
    }
    // Only a break reaches this line, so id holds the first missing view's id; getResourceName
    // turns it into a package:type/entry name, such as one ending in id/field_boxno, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
