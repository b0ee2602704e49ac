/*
 * Wraps the w_activity_handover_detail layout in an object that holds typed, non-null references
 * to its views, so screen code reads fields instead of calling findViewById. Both inflate
 * overloads build the view tree and pass it to bind. bind can also take a tree inflated elsewhere;
 * it looks up each required ID under the root and passes them all to the private constructor. The
 * references never change once built. The root is kept so getRoot returns the same LinearLayout
 * each time.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

public final class WActivityHandoverDetailBinding implements ViewBinding {
  /**
   * The root of the tree; it is the same object as layoutMain, because bind casts the root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final CheckBox chkDelflag;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCompany;

  @NonNull
  public final TextView fieldCompanycontact;

  @NonNull
  public final TextView fieldCompanytel;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldHandoverno;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * This is not looked up by ID. bind assigns the root itself here, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found. The constructor stores the 23 references without checking them again.
   */
  private WActivityHandoverDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnComplete,
      @NonNull Button btnResetpcs, @NonNull CheckBox chkDelflag, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCompany, @NonNull TextView fieldCompanycontact,
      @NonNull TextView fieldCompanytel, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldHandoverno, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTotalQty,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain, @NonNull View lineHide1,
      @NonNull View lineHide2, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnComplete = btnComplete;
    this.btnResetpcs = btnResetpcs;
    this.chkDelflag = chkDelflag;
    this.fieldBarcode = fieldBarcode;
    this.fieldCompany = fieldCompany;
    this.fieldCompanycontact = fieldCompanycontact;
    this.fieldCompanytel = fieldCompanytel;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldHandoverno = fieldHandoverno;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WActivityHandoverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root stays detached and the caller must add
    // getRoot to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WActivityHandoverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so the inflater can build
    // layout params for the root from it. Attaching happens separately below.
    View root = inflater.inflate(R.layout.w_activity_handover_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case, or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding after attaching gives the same result, because bind searches only within root and
    // its descendants.
    return bind(root);
  }

  @NonNull
  public static WActivityHandoverDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // absent.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only a full pass
    // reaches the return inside. Lookups run in field-name order, so the first absent ID in that
    // order is the one reported. For example, if btn_complete and field_status are both missing,
    // the error names btn_complete.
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

      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.chk_delflag;
      CheckBox chkDelflag = rootView.findViewById(id);
      if (chkDelflag == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_company;
      TextView fieldCompany = rootView.findViewById(id);
      if (fieldCompany == null) {
        break missingId;
      }

      id = R.id.field_companycontact;
      TextView fieldCompanycontact = rootView.findViewById(id);
      if (fieldCompanycontact == null) {
        break missingId;
      }

      id = R.id.field_companytel;
      TextView fieldCompanytel = rootView.findViewById(id);
      if (fieldCompanytel == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_handoverno;
      TextView fieldHandoverno = rootView.findViewById(id);
      if (fieldHandoverno == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      id = R.id.layout_hide2;
      LinearLayout layoutHide2 = rootView.findViewById(id);
      if (layoutHide2 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide1;
      View lineHide1 = rootView.findViewById(id);
      if (lineHide1 == null) {
        break missingId;
      }

      id = R.id.line_hide2;
      View lineHide2 = rootView.findViewById(id);
      if (lineHide2 == null) {
        break missingId;
      }

      id = R.id.line_hide3;
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only after all 21 lookups returned views. The root is passed twice, as rootView
      // and as layoutMain.
      return new WActivityHandoverDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnComplete, btnResetpcs, chkDelflag, fieldBarcode, fieldCompany, fieldCompanycontact,
          fieldCompanytel, fieldCurrentpcs, fieldHandoverno, fieldScanresult, fieldStatus,
          fieldTotalQty, layoutHide1, layoutHide2, layoutHide3, layoutMain, lineHide1, lineHide2,
          lineHide3, pullRefreshList);
    }
    // Turns the numeric ID into its resource name, such as "com.evlevia.staff:id/btn_back", so the
    // error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout lacking any required view fails when bind runs
    // rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
