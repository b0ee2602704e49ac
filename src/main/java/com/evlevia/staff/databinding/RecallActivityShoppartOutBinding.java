/*
 * Binds the views of one inflated recall_activity_shoppart_out layout: bind looks up 17 required
 * children by ID in a fixed order and keeps them in final fields. inflate builds the hierarchy and
 * delegates to bind, and bind alone serves a caller whose view is already inflated. The first
 * lookup that returns null ends the labeled block, and its ID becomes the resource name in a
 * thrown NullPointerException, so a returned binding never holds a null view. The root is cast to
 * LinearLayout and not looked up, and that one object serves as both getRoot and layoutMain.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * The private constructor means instances exist only through bind, after every required view has
 * been found.
 */
public final class RecallActivityShoppartOutBinding implements ViewBinding {
  /**
   * This is the same object as layoutMain, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * The field is typed as TextView, so unlike btnEnter, btnReset and btnResetpcs it does not have
   * the Button type.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldQtyscan;

  @NonNull
  public final TextView fieldQtystock;

  @NonNull
  public final TextView fieldScanresult;

  /**
   * The group and its two buttons, rdoType and rdoTypeDelete, are bound separately, so a caller
   * can either query the group for its checked ID or set a single button directly.
   */
  @NonNull
  public final RadioGroup groupType;

  /**
   * This view is looked up by ID, so it is a child LinearLayout and is distinct from the root held
   * in layoutMain.
   */
  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * bind assigns the view at pull_refresh_list to this type, so a view of another class there
   * throws ClassCastException during the assignment.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoType;

  @NonNull
  public final RadioButton rdoTypeDelete;

  /**
   * The two spinners are bound as plain Spinner views.
   */
  @NonNull
  public final Spinner spinnerBussiness;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * Stores the references as given, without checking them, because bind has already rejected
   * nulls.
   */
  private RecallActivityShoppartOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnter,
      @NonNull Button btnReset, @NonNull Button btnResetpcs, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldQtyscan,
      @NonNull TextView fieldQtystock, @NonNull TextView fieldScanresult,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoType, @NonNull RadioButton rdoTypeDelete,
      @NonNull Spinner spinnerBussiness, @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldQtyscan = fieldQtyscan;
    this.fieldQtystock = fieldQtystock;
    this.fieldScanresult = fieldScanresult;
    this.groupType = groupType;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoType = rdoType;
    this.rdoTypeDelete = rdoTypeDelete;
    this.spinnerBussiness = spinnerBussiness;
    this.spinnerHouse = spinnerHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so root layout parameters from the XML have no
   * parent to resolve against.
   */
  @NonNull
  public static RecallActivityShoppartOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallActivityShoppartOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asks for; the parent only supplies layout
    // parameters, and attaching is done below by addView. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.recall_activity_shoppart_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every field set or throws, and does not change the hierarchy it
   * is given.
   */
  @NonNull
  public static RecallActivityShoppartOutBinding bind(@NonNull View rootView) {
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

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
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

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_qtyscan;
      TextView fieldQtyscan = rootView.findViewById(id);
      if (fieldQtyscan == null) {
        break missingId;
      }

      id = R.id.field_qtystock;
      TextView fieldQtystock = rootView.findViewById(id);
      if (fieldQtystock == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // Reusing the root means a root that is not a LinearLayout throws ClassCastException at this
      // line, before the remaining lookups and outside the missing-view path.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_type;
      RadioButton rdoType = rootView.findViewById(id);
      if (rdoType == null) {
        break missingId;
      }

      id = R.id.rdo_type_delete;
      RadioButton rdoTypeDelete = rootView.findViewById(id);
      if (rdoTypeDelete == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      // The order matters only for reporting: with both btn_reset and spinner_house absent, the
      // message names btn_reset because it is checked earlier.
      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      return new RecallActivityShoppartOutBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnEnter, btnReset, btnResetpcs, fieldBarcode, fieldCurrentpcs, fieldQtyscan,
          fieldQtystock, fieldScanresult, groupType, layoutHide3, layoutMain, pullRefreshList,
          rdoType, rdoTypeDelete, spinnerBussiness, spinnerHouse);
    }
    // This line is reached only through a break, with id set to the first missing ID;
    // getResourceName turns it into the package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
