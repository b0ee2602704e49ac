/*
 * Binds the views of the parts_activity_receipt_rebox_detail layout to typed, final fields,
 * including a project AmountView and three LinearLayout sections found by id. Both inflate methods
 * produce a detached or manually attached root and pass it to bind. bind runs 26 id lookups in a
 * fixed order and stops at the first one that returns null. It then throws with that view's
 * resource name, so callers either get a binding with every view present or an exception. The root
 * doubles as layoutMain, so the layout's top element must be a LinearLayout.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.widget.AmountView;

public final class PartsActivityReceiptReboxDetailBinding implements ViewBinding {
  /**
   * Same object as layoutMain; kept separately so getRoot can return it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Declared as a TextView, not a Button, so bind fails with ClassCastException if the btn_back
   * view is not a TextView or a subclass of one.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkPrint;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldHousecode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  /**
   * Typed as the project's AmountView. Callers use it through that class's own API, not through a
   * TextView.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtyinuint;

  @NonNull
  public final TextView fieldQtyrebox;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldSupplierDeliveryno;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  @NonNull
  public final TextView fieldTotalQty;

  @NonNull
  public final TextView fieldUnit;

  /**
   * These three sections are found by id under the root. They are distinct from layoutMain, which
   * is the root itself.
   */
  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutHide4;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so bind is the only way to build an instance. It runs after all lookups succeed and
   * just stores the 27 view references plus the root.
   */
  private PartsActivityReceiptReboxDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnSave, @NonNull CheckBox chkPrint, @NonNull TextView fieldBoxtype,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldHousecode, @NonNull TextView fieldModel, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldProductname,
      @NonNull AmountView fieldQty, @NonNull TextView fieldQtyinuint,
      @NonNull TextView fieldQtyrebox, @NonNull TextView fieldStatus,
      @NonNull TextView fieldSupplierDeliveryno, @NonNull TextView fieldSuppliercode,
      @NonNull TextView fieldSuppliername, @NonNull TextView fieldTotalQty,
      @NonNull TextView fieldUnit, @NonNull LinearLayout layoutHide2,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutHide4,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnSave = btnSave;
    this.chkPrint = chkPrint;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldHousecode = fieldHousecode;
    this.fieldModel = fieldModel;
    this.fieldOrderno = fieldOrderno;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyinuint = fieldQtyinuint;
    this.fieldQtyrebox = fieldQtyrebox;
    this.fieldStatus = fieldStatus;
    this.fieldSupplierDeliveryno = fieldSupplierDeliveryno;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.fieldTotalQty = fieldTotalQty;
    this.fieldUnit = fieldUnit;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutHide4 = layoutHide4;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsActivityReceiptReboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root is then laid out with
    // whatever params a later container gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsActivityReceiptReboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the inflater
    // returns the layout's own root rather than the parent; attachment, if requested, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.parts_activity_receipt_rebox_detail, parent, false);
    // parent must be non-null when attachToParent is true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsActivityReceiptReboxDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Each failed lookup breaks out of the block and skips the return. Control then falls through
    // to the throw with id holding the first missing view's id. For example, if field_unit and
    // layout_hide3 are both absent, only field_unit is named.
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

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_print;
      CheckBox chkPrint = rootView.findViewById(id);
      if (chkPrint == null) {
        break missingId;
      }

      id = R.id.field_boxtype;
      TextView fieldBoxtype = rootView.findViewById(id);
      if (fieldBoxtype == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_housecode;
      TextView fieldHousecode = rootView.findViewById(id);
      if (fieldHousecode == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      // findViewById takes its type from this assignment, so a view with this id that is not an
      // AmountView throws ClassCastException rather than the missing-view message.
      id = R.id.field_qty;
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qtyinuint;
      TextView fieldQtyinuint = rootView.findViewById(id);
      if (fieldQtyinuint == null) {
        break missingId;
      }

      id = R.id.field_qtyrebox;
      TextView fieldQtyrebox = rootView.findViewById(id);
      if (fieldQtyrebox == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_supplier_deliveryno;
      TextView fieldSupplierDeliveryno = rootView.findViewById(id);
      if (fieldSupplierDeliveryno == null) {
        break missingId;
      }

      id = R.id.field_suppliercode;
      TextView fieldSuppliercode = rootView.findViewById(id);
      if (fieldSuppliercode == null) {
        break missingId;
      }

      id = R.id.field_suppliername;
      TextView fieldSuppliername = rootView.findViewById(id);
      if (fieldSuppliername == null) {
        break missingId;
      }

      id = R.id.field_total_qty;
      TextView fieldTotalQty = rootView.findViewById(id);
      if (fieldTotalQty == null) {
        break missingId;
      }

      id = R.id.field_unit;
      TextView fieldUnit = rootView.findViewById(id);
      if (fieldUnit == null) {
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

      id = R.id.layout_hide4;
      LinearLayout layoutHide4 = rootView.findViewById(id);
      if (layoutHide4 == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. A root of another type throws
      // ClassCastException, after the 25 lookups above have already run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null views. The root is cast again for the
      // rootView field, so rootView and layoutMain are the same object.
      return new PartsActivityReceiptReboxDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnConnect, btnSave, chkPrint, fieldBoxtype, fieldCurrentpcs, fieldGoodscode,
          fieldHousecode, fieldModel, fieldOrderno, fieldProductcode, fieldProductname, fieldQty,
          fieldQtyinuint, fieldQtyrebox, fieldStatus, fieldSupplierDeliveryno, fieldSuppliercode,
          fieldSuppliername, fieldTotalQty, fieldUnit, layoutHide2, layoutHide3, layoutHide4,
          layoutMain, pullRefreshList);
    }
    // Converts the last assigned id into its package:type/entry name for the error text. An id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
