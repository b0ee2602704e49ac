/*
 * Binds the views of the mall_activity_indirect layout to typed fields. inflate builds the tree
 * under an optional parent and hands its root to bind. bind looks up every required ID in a fixed
 * order, stops at the first one not found and throws a NullPointerException that names it. When
 * all lookups succeed, the private constructor keeps the root and each view in final fields. The
 * root must be a LinearLayout and doubles as layoutMain; besides text views and buttons, the
 * layout holds two EditText inputs, a Spinner and a pull-to-refresh list.
 */
package com.evlevia.staff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.widget.AmountView;

/**
 * Built only via bind; each instance wraps one view tree, and its references never change
 * afterwards.
 */
public final class MallActivityIndirectBinding implements ViewBinding {
  /**
   * Same object as layoutMain; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final TextView fieldBarcode;

  /**
   * Typed as EditText, so bind requires the view under field_batchinv to be an EditText or a
   * subclass, not just any TextView.
   */
  @NonNull
  public final EditText fieldBatchinv;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldPackinfo;

  @NonNull
  public final TextView fieldProductname;

  /**
   * The app's own AmountView; its cast in bind succeeds only if the layout declares that class or
   * a subclass.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSupplierqrcode;

  @NonNull
  public final TextView fieldSuppliersn;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide2;

  @NonNull
  public final LinearLayout layoutHide3;

  /**
   * Filled from the root itself rather than by ID lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNopackIn;

  /**
   * Kept as plain View, so any view class in the layout satisfies these two fields without a cast.
   */
  @NonNull
  public final View lineHide1;

  @NonNull
  public final View lineHide2;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * The only Spinner in this binding, and the last ID that bind checks.
   */
  @NonNull
  public final Spinner spinnerBussiness;

  /**
   * Receives the root plus 29 views in field order; only bind calls it, after every lookup
   * returned non-null.
   */
  private MallActivityIndirectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull Button btnResetpcs, @NonNull Button btnSave, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkDelete, @NonNull TextView fieldBarcode, @NonNull EditText fieldBatchinv,
      @NonNull TextView fieldBrand, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldPackinfo, @NonNull TextView fieldProductname,
      @NonNull AmountView fieldQty, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSupplierqrcode,
      @NonNull TextView fieldSuppliersn, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide2, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutNopackIn,
      @NonNull View lineHide1, @NonNull View lineHide2,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerBussiness) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnResetpcs = btnResetpcs;
    this.btnSave = btnSave;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatchinv = fieldBatchinv;
    this.fieldBrand = fieldBrand;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScanresult = fieldScanresult;
    this.fieldSupplierqrcode = fieldSupplierqrcode;
    this.fieldSuppliersn = fieldSuppliersn;
    this.layoutHide1 = layoutHide1;
    this.layoutHide2 = layoutHide2;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.layoutNopackIn = layoutNopackIn;
    this.lineHide1 = lineHide1;
    this.lineHide2 = lineHide2;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
  }

  /**
   * Covariant override of the ViewBinding method, returning the LinearLayout root without a cast
   * at the call site.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attachment; the root's layout_ attributes then have no parent
   * to interpret them, and the caller places the view itself.
   */
  @NonNull
  public static MallActivityIndirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityIndirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root, not the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.mall_activity_indirect, parent, false);
    // Manual attach; when attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up IDs one by one inside a labeled block, and the first null breaks out to the throw
   * below. If spinner_bussiness were absent, every earlier lookup would pass, id would hold
   * R.id.spinner_bussiness at the break, and the message would name it. A view whose class does
   * not match its cast throws ClassCastException instead.
   */
  @NonNull
  public static MallActivityIndirectBinding bind(@NonNull View rootView) {
    // Lives outside the block so the ID that failed is still known after the break.
    int id;
    missingId: {
      id = R.id.activity_title;
      // findViewById searches the root and its descendants and returns the first match, so an ID
      // placed anywhere in the tree satisfies the lookup.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = (Button) rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = (CheckBox) rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = (CheckBox) rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batchinv;
      // First of the two EditText lookups; the other is field_scanbarcode.
      EditText fieldBatchinv = (EditText) rootView.findViewById(id);
      if (fieldBatchinv == null) {
        break missingId;
      }

      id = R.id.field_brand;
      TextView fieldBrand = (TextView) rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = (TextView) rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = (TextView) rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = (AmountView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = (EditText) rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_supplierqrcode;
      TextView fieldSupplierqrcode = (TextView) rootView.findViewById(id);
      if (fieldSupplierqrcode == null) {
        break missingId;
      }

      id = R.id.field_suppliersn;
      TextView fieldSuppliersn = (TextView) rootView.findViewById(id);
      if (fieldSuppliersn == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      id = R.id.layout_hide2;
      LinearLayout layoutHide2 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide2 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = (LinearLayout) rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // Casts the root itself; a root that is not a LinearLayout fails here with
      // ClassCastException before the later IDs are looked up.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_nopack_in;
      LinearLayout layoutNopackIn = (LinearLayout) rootView.findViewById(id);
      if (layoutNopackIn == null) {
        break missingId;
      }

      id = R.id.line_hide1;
      // Uncast lookup, since the field is a plain View.
      View lineHide1 = rootView.findViewById(id);
      if (lineHide1 == null) {
        break missingId;
      }

      id = R.id.line_hide2;
      View lineHide2 = rootView.findViewById(id);
      if (lineHide2 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = (Spinner) rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast once more to fill the stored
      // root, the same object as layoutMain.
      return new MallActivityIndirectBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, btnResetpcs, btnSave, chkAutosave, chkDelete, fieldBarcode, fieldBatchinv,
          fieldBrand, fieldContainercode, fieldCurrentpcs, fieldGoodscode, fieldPackinfo,
          fieldProductname, fieldQty, fieldScanbarcode, fieldScanresult, fieldSupplierqrcode,
          fieldSuppliersn, layoutHide1, layoutHide2, layoutHide3, layoutMain, layoutNopackIn,
          lineHide1, lineHide2, pullRefreshList, spinnerBussiness);
    }
    // This yields a name such as "com.evlevia.staff:id/spinner_bussiness" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding immediately, so no field of a returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
