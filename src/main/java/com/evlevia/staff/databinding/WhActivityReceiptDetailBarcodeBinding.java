/*
 * Binds the receipt detail barcode layout to typed fields. inflate builds the tree from
 * R.layout.wh_activity_receipt_detail_barcode and calls bind. bind finds seventeen descendants by
 * ID, from activity_title through pull_refresh_list, and takes the root itself as layoutMain. Its
 * labelled block either ends in the private constructor with every reference set, or leaves early
 * on the first absent ID and throws NullPointerException with that ID's resource name. Callers
 * read the public final fields and show getRoot().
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

public final class WhActivityReceiptDetailBarcodeBinding implements ViewBinding {
  /**
   * The LinearLayout that getRoot() returns. bind also stores it in layoutMain, so both fields
   * point to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnPrintall;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldQtyInUnit;

  @NonNull
  public final TextView fieldSuppliercode;

  @NonNull
  public final TextView fieldSuppliername;

  /**
   * Set from the root rather than from a lookup, so it cannot be missing. If the root is not a
   * LinearLayout, the cast in bind throws first.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Declared as plain View, so any view type with the ID line_hide0 in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View lineHide0;

  /**
   * A view class from the com.handmark.pulltorefresh library. If the view with the ID
   * pull_refresh_list is of another class, the typed assignment in bind throws ClassCastException
   * instead of returning null.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Only bind calls this, after checking each lookup, so the non-null annotations hold for every
   * field.
   */
  private WhActivityReceiptDetailBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull Button btnPrintall, @NonNull TextView fieldBoxtype,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldModel,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldProductcode,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty,
      @NonNull TextView fieldQtyInUnit, @NonNull TextView fieldSuppliercode,
      @NonNull TextView fieldSuppliername, @NonNull LinearLayout layoutMain,
      @NonNull View lineHide0, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnPrintall = btnPrintall;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldOrderno = fieldOrderno;
    this.fieldProductcode = fieldProductcode;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldQtyInUnit = fieldQtyInUnit;
    this.fieldSuppliercode = fieldSuppliercode;
    this.fieldSuppliername = fieldSuppliername;
    this.layoutMain = layoutMain;
    this.lineHide0 = lineHide0;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivityReceiptDetailBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach. The caller is left to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityReceiptDetailBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false on purpose. The parent still supplies layout parameters, and
    // attaching is done by hand below, so the flag is honoured without the inflater returning the
    // parent instead of the root.
    View root = inflater.inflate(R.layout.wh_activity_receipt_detail_barcode, parent, false);
    // A true flag with a null parent fails here, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw for a missing view. By then, with attachToParent set, the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static WhActivityReceiptDetailBarcodeBinding bind(@NonNull View rootView) {
    // Tracks the last ID requested, so the code after the block knows which lookup broke out.
    int id;
    // A break from any check skips straight past the return to the exception code. Falling out of
    // the block normally cannot happen, because it ends in a return.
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

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_printall;
      Button btnPrintall = rootView.findViewById(id);
      if (btnPrintall == null) {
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

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qty_in_unit;
      TextView fieldQtyInUnit = rootView.findViewById(id);
      if (fieldQtyInUnit == null) {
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

      // Not checked for null: a cast either succeeds or throws ClassCastException, so no break is
      // needed.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // This lookup comes after the root cast, so a non-LinearLayout root is reported before a
      // missing line_hide0.
      id = R.id.line_hide0;
      View lineHide0 = rootView.findViewById(id);
      if (lineHide0 == null) {
        break missingId;
      }

      // Last lookup. If it fails, id still holds R.id.pull_refresh_list and the message names that
      // ID.
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // All seventeen lookups found views. The root appears twice in the argument list, once as
      // rootView and once as layoutMain.
      return new WhActivityReceiptDetailBarcodeBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnConnect, btnPrint, btnPrintall, fieldBoxtype, fieldCurrentpcs, fieldModel,
          fieldOrderno, fieldProductcode, fieldProductname, fieldQty, fieldQtyInUnit,
          fieldSuppliercode, fieldSuppliername, layoutMain, lineHide0, pullRefreshList);
    }
    // With btn_print absent, for example, id is R.id.btn_print, and the thrown message ends with
    // the full resource name package:id/btn_print.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
