/*
 * Binds the views of one inflated recall_activity_shipping_scan layout, looking up 22 required
 * children by ID and storing them in final fields along with the root. inflate creates the view
 * hierarchy and passes it to bind, and bind can also be called on a hierarchy that a caller
 * already inflated. bind checks each lookup in a fixed order and exits a labeled block at the
 * first null, after which the failing ID is turned into a resource name and thrown in a
 * NullPointerException. The root itself is cast to LinearLayout and serves as both getRoot and
 * layoutMain, while layoutHide1 is a separate LinearLayout found by ID.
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

/**
 * The only constructor is private, so every instance passes through bind's null checks first.
 */
public final class RecallActivityShippingScanBinding implements ViewBinding {
  /**
   * This is the same object as layoutMain, kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * The field is typed as TextView, not Button, so only TextView methods are available through it
   * without a cast.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnResetpcs;

  /**
   * In this layout the barcode view is declared as a plain TextView, so its type offers no editing
   * API; the one EditText bound here is fieldSearch.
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

  /**
   * This is the only EditText bound in this class.
   */
  @NonNull
  public final EditText fieldSearch;

  @NonNull
  public final TextView fieldShippingid;

  @NonNull
  public final TextView fieldVolume;

  @NonNull
  public final TextView fieldWeight;

  /**
   * The group and its two buttons, rdoAdd and rdoDelete, are bound separately, so a caller can
   * query the group for its checked ID or set either button directly.
   */
  @NonNull
  public final RadioGroup groupScanType;

  /**
   * This view is found by ID, unlike layoutMain, so it is a child LinearLayout and not the root.
   */
  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * bind assigns the view at pull_refresh_list to this type, so the layout's view must be a
   * PullToRefreshListView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoAdd;

  @NonNull
  public final RadioButton rdoDelete;

  /**
   * Copies each view reference into its field without checking it, and depends on bind having
   * already ruled out nulls.
   */
  private RecallActivityShippingScanBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  /**
   * Inflates with a null parent, so layout parameters declared on the root in the XML have no
   * parent to resolve against, and nothing is attached.
   */
  @NonNull
  public static RecallActivityShippingScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityShippingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, with parent used only for layout parameters, and it
    // is added below when attachToParent is set. Passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.recall_activity_shipping_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; the view hierarchy passed in is never modified.
   */
  @NonNull
  public static RecallActivityShippingScanBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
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

      // The lookups run in a fixed order, so if both field_driver and rdo_delete are absent, the
      // error names field_driver because it is checked first.
      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      // The root is cast instead of being found by ID, so a root of any other class throws
      // ClassCastException here, which is separate from the missing-view path.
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

      // The root is cast a second time here, which is safe because the cast above has already
      // succeeded for the same object.
      return new RecallActivityShippingScanBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnResetpcs, fieldBarcode, fieldBoxno, fieldCarnumber, fieldCurrentpcs, fieldDriver,
          fieldFcity, fieldFdest, fieldPcs, fieldPicklinename, fieldScanresult, fieldSearch,
          fieldShippingid, fieldVolume, fieldWeight, groupScanType, layoutHide1, layoutMain,
          pullRefreshList, rdoAdd, rdoDelete);
    }
    // This line is reached only after a break, when id holds the first missing ID; getResourceName
    // produces the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
