/*
 * Binds a larger screen layout: a LinearLayout root holding text fields, buttons, a customer
 * spinner, a pull-to-refresh list, several LinearLayout sections and plain View lines. The two
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * resolves each required id in a fixed order, aborts on the first one that is absent, and only
 * then calls the private constructor. The result is an immutable set of references, and getRoot
 * hands back the top container.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;

/**
 * Every public field is final and non-null once an instance exists, because bind is the only path
 * to the constructor and it rejects any missing view first.
 */
public final class WhgtuActivityOutorderPrepareDirectDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the LinearLayout type instead of the plain View
   * that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReflesh;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldCustomerOrderNo;

  /**
   * Declared as EditText, while fieldCustomerOrderNo above is a TextView, so the layout must use
   * an editable widget for this id or bind fails on the cast.
   */
  @NonNull
  public final EditText fieldCustomerOrderNoNew;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldTotalQtyprepare;

  @NonNull
  public final TextView fieldTotalQtyscan;

  /**
   * Looked up by its own id, so unlike layoutMain this is a LinearLayout somewhere inside the root
   * rather than the root itself.
   */
  @NonNull
  public final LinearLayout layoutAppend1;

  @NonNull
  public final LinearLayout layoutAppend2;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Holds the root view, not a child found by id, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final TextView lblCustomerno;

  /**
   * Typed as plain View, so any widget class the layout uses for this id passes the lookup; only
   * its absence makes bind fail.
   */
  @NonNull
  public final View lineAppend1;

  @NonNull
  public final View lineAppend2;

  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerCustomer;

  /**
   * Stores what bind passes and performs no checks of its own; bind has already rejected every
   * null.
   */
  private WhgtuActivityOutorderPrepareDirectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReflesh,
      @NonNull Button btnResetpcs, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldCustomerOrderNo, @NonNull EditText fieldCustomerOrderNoNew,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldTotalQtyprepare, @NonNull TextView fieldTotalQtyscan,
      @NonNull LinearLayout layoutAppend1, @NonNull LinearLayout layoutAppend2,
      @NonNull LinearLayout layoutHide1, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutNew, @NonNull TextView lblCustomerno, @NonNull View lineAppend1,
      @NonNull View lineAppend2, @NonNull View lineHide1, @NonNull View lineHide2,
      @NonNull View lineHide3, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerCustomer) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReflesh = btnReflesh;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldCustomerOrderNo = fieldCustomerOrderNo;
    this.fieldCustomerOrderNoNew = fieldCustomerOrderNoNew;
    this.fieldOrderno = fieldOrderno;
    this.fieldScanresult = fieldScanresult;
    this.fieldStatus = fieldStatus;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldTotalQtyprepare = fieldTotalQtyprepare;
    this.fieldTotalQtyscan = fieldTotalQtyscan;
    this.layoutAppend1 = layoutAppend1;
    this.layoutAppend2 = layoutAppend2;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.layoutNew = layoutNew;
    this.lblCustomerno = lblCustomerno;
    this.lineAppend1 = lineAppend1;
    this.lineAppend2 = lineAppend2;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
    this.spinnerCustomer = spinnerCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhgtuActivityOutorderPrepareDirectDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root's layout_ attributes get no
    // LayoutParams, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent makes the addView call throw
   * NullPointerException, so a non-null parent is required in that case.
   */
  @NonNull
  public static WhgtuActivityOutorderPrepareDirectDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root and not the parent, so bind
    // always receives the LinearLayout that the casts expect.
    View root = inflater.inflate(R.layout.whgtu_activity_outorder_prepare_direct_detail, parent, false);
    // Adding the view only after inflation matches inflating with attachToRoot true, while still
    // keeping root as the value given to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout and to contain every listed id, with findViewById also
   * matching rootView itself. An id bound to a different widget class than the declared local type
   * throws ClassCastException at the assignment instead of taking the null path.
   */
  @NonNull
  public static WhgtuActivityOutorderPrepareDirectDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run top to bottom and the first miss wins. Example: if every id up to
    // field_customer_order_no is found but field_customer_order_no_new is absent, the break leaves
    // id equal to R.id.field_customer_order_no_new, later ids are never checked, and the message
    // names only that one.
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

      id = R.id.btn_reflesh;
      Button btnReflesh = rootView.findViewById(id);
      if (btnReflesh == null) {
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

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_customer_order_no;
      TextView fieldCustomerOrderNo = rootView.findViewById(id);
      if (fieldCustomerOrderNo == null) {
        break missingId;
      }

      id = R.id.field_customer_order_no_new;
      EditText fieldCustomerOrderNoNew = rootView.findViewById(id);
      if (fieldCustomerOrderNoNew == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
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

      id = R.id.field_total_qtyprepare;
      TextView fieldTotalQtyprepare = rootView.findViewById(id);
      if (fieldTotalQtyprepare == null) {
        break missingId;
      }

      id = R.id.field_total_qtyscan;
      TextView fieldTotalQtyscan = rootView.findViewById(id);
      if (fieldTotalQtyscan == null) {
        break missingId;
      }

      id = R.id.layout_append1;
      LinearLayout layoutAppend1 = rootView.findViewById(id);
      if (layoutAppend1 == null) {
        break missingId;
      }

      id = R.id.layout_append2;
      LinearLayout layoutAppend2 = rootView.findViewById(id);
      if (layoutAppend2 == null) {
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

      // The root is never null, so it needs no check; this cast, and the matching cast at
      // construction, throw ClassCastException if the root is some other container.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_new;
      LinearLayout layoutNew = rootView.findViewById(id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.lbl_customerno;
      TextView lblCustomerno = rootView.findViewById(id);
      if (lblCustomerno == null) {
        break missingId;
      }

      id = R.id.line_append1;
      // The line views are checked for presence only; because their declared type is View, the
      // cast after findViewById cannot fail for them.
      View lineAppend1 = rootView.findViewById(id);
      if (lineAppend1 == null) {
        break missingId;
      }

      id = R.id.line_append2;
      View lineAppend2 = rootView.findViewById(id);
      if (lineAppend2 == null) {
        break missingId;
      }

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

      id = R.id.spinner_customer;
      Spinner spinnerCustomer = rootView.findViewById(id);
      if (spinnerCustomer == null) {
        break missingId;
      }

      // Reached only after the last check passes; the root is passed both as the root and again as
      // layoutMain.
      return new WhgtuActivityOutorderPrepareDirectDetailBinding((LinearLayout) rootView,
          activityTitle, btnBack, btnReflesh, btnResetpcs, fieldBarcode, fieldContainercode,
          fieldCurrentpcs, fieldCustomerOrderNo, fieldCustomerOrderNoNew, fieldOrderno,
          fieldScanresult, fieldStatus, fieldTotalQty, fieldTotalQtyprepare, fieldTotalQtyscan,
          layoutAppend1, layoutAppend2, layoutHide1, layoutHide2, layoutHide3, layoutMain,
          layoutNew, lblCustomerno, lineAppend1, lineAppend2, lineHide1, lineHide2, lineHide3,
          pullRefreshList, spinnerCustomer);
    }
    // getResourceName gives the "package:type/name" form, such as "com.evlevia.staff:id/line_hide2".
    // The id always comes from R, so it resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause, and a layout that lacks an
    // id fails at binding time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
