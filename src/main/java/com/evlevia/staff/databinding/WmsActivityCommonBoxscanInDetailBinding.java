/*
 * Binds the wms_activity_common_boxscan_in_detail layout to typed, non-null fields, covering
 * buttons, three check boxes, a barcode EditText, many read-only TextViews, a custom AmountView
 * and a pull-to-refresh list. inflate builds the tree with the given parent and then delegates to
 * bind. bind resolves each id one after another and stops at the first absent view with a
 * NullPointerException that carries that view's resource name. Neither method keeps any state, and
 * each call creates a new binding over the tree it was given.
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
import com.evlevia.staff.widget.AmountView;

/**
 * Holds one reference for each view the caller needs. The fields are final and set once in the
 * constructor, so a binding always points at the tree it was bound to, even if views are later
 * removed from it.
 */
public final class WmsActivityCommonBoxscanInDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layoutMain, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnChangebox;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkAutochangebox;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBoxno;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldInputpcs;

  @NonNull
  public final TextView fieldInscandate;

  @NonNull
  public final TextView fieldOtherinfo;

  @NonNull
  public final TextView fieldPackinfo;

  /**
   * A widget from the app's own widget package, not a platform view. bind requires the view with
   * id field_qty to be an AmountView, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final AmountView fieldQty;

  @NonNull
  public final TextView fieldQtybox;

  @NonNull
  public final TextView fieldQtyin;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSku;

  @NonNull
  public final TextView fieldSourceorderno;

  @NonNull
  public final TextView fieldSuppliersku;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Not found by id. It is the layout root cast to LinearLayout, so it refers to the same view as
   * getRoot.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as plain View, so the line_hide3 element may be any view class without breaking bind.
   */
  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Reachable only through bind, which calls it after all twenty-five lookups have returned
   * non-null views.
   */
  private WmsActivityCommonBoxscanInDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnChangebox, @NonNull Button btnSave,
      @NonNull Button btnSearch, @NonNull CheckBox chkAutochangebox, @NonNull CheckBox chkAutosave,
      @NonNull CheckBox chkDelete, @NonNull EditText fieldBarcode, @NonNull TextView fieldBoxno,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldInputpcs, @NonNull TextView fieldInscandate,
      @NonNull TextView fieldOtherinfo, @NonNull TextView fieldPackinfo,
      @NonNull AmountView fieldQty, @NonNull TextView fieldQtybox, @NonNull TextView fieldQtyin,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSku,
      @NonNull TextView fieldSourceorderno, @NonNull TextView fieldSuppliersku,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnChangebox = btnChangebox;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.chkAutochangebox = chkAutochangebox;
    this.chkAutosave = chkAutosave;
    this.chkDelete = chkDelete;
    this.fieldBarcode = fieldBarcode;
    this.fieldBoxno = fieldBoxno;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldInputpcs = fieldInputpcs;
    this.fieldInscandate = fieldInscandate;
    this.fieldOtherinfo = fieldOtherinfo;
    this.fieldPackinfo = fieldPackinfo;
    this.fieldQty = fieldQty;
    this.fieldQtybox = fieldQtybox;
    this.fieldQtyin = fieldQtyin;
    this.fieldScanresult = fieldScanresult;
    this.fieldSku = fieldSku;
    this.fieldSourceorderno = fieldSourceorderno;
    this.fieldSuppliersku = fieldSuppliersku;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsActivityCommonBoxscanInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no layout params taken from its XML layout_
    // attributes, and it is not attached anywhere. The caller must add it to a container itself,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityCommonBoxscanInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than parent. Passing
    // parent still lets the inflater create layout params that match it.
    View root = inflater.inflate(R.layout.wms_activity_common_boxscan_in_detail, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    // The view is added only after full inflation, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityCommonBoxscanInDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block used as an early exit. Each failed lookup breaks out with id still set to
    // the id it tried, and a full pass returns from inside the block, so the statements after it
    // only ever handle a missing view.
    missingId: {
      id = R.id.activity_title;
      // Looks through rootView and its whole subtree. The found view is cast to the declared type
      // on assignment, so a wrong widget class under a valid id fails with ClassCastException and
      // does not reach the missing-id message.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_changebox;
      Button btnChangebox = rootView.findViewById(id);
      if (btnChangebox == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_autochangebox;
      CheckBox chkAutochangebox = rootView.findViewById(id);
      if (chkAutochangebox == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      TextView fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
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

      id = R.id.field_inputpcs;
      TextView fieldInputpcs = rootView.findViewById(id);
      if (fieldInputpcs == null) {
        break missingId;
      }

      id = R.id.field_inscandate;
      TextView fieldInscandate = rootView.findViewById(id);
      if (fieldInscandate == null) {
        break missingId;
      }

      id = R.id.field_otherinfo;
      TextView fieldOtherinfo = rootView.findViewById(id);
      if (fieldOtherinfo == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_qty;
      // The result is assigned to AmountView, so if the layout puts another class under field_qty,
      // this line throws ClassCastException even though the view exists.
      AmountView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qtybox;
      TextView fieldQtybox = rootView.findViewById(id);
      if (fieldQtybox == null) {
        break missingId;
      }

      id = R.id.field_qtyin;
      TextView fieldQtyin = rootView.findViewById(id);
      if (fieldQtyin == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_sku;
      TextView fieldSku = rootView.findViewById(id);
      if (fieldSku == null) {
        break missingId;
      }

      id = R.id.field_sourceorderno;
      TextView fieldSourceorderno = rootView.findViewById(id);
      if (fieldSourceorderno == null) {
        break missingId;
      }

      id = R.id.field_suppliersku;
      TextView fieldSuppliersku = rootView.findViewById(id);
      if (fieldSuppliersku == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // Casts rather than looks up, so a root of another class fails here with ClassCastException.
      // The line_hide3 and pull_refresh_list lookups after it are then never tried.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide3;
      // The only lookup typed as plain View, so any widget class with this id is accepted.
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed twice, once as the root and
      // once as layoutMain.
      return new WmsActivityCommonBoxscanInDetailBinding((LinearLayout) rootView, activityTitle,
          btnChangebox, btnSave, btnSearch, chkAutochangebox, chkAutosave, chkDelete, fieldBarcode,
          fieldBoxno, fieldCurrentpcs, fieldGoodscode, fieldInputpcs, fieldInscandate, fieldOtherinfo,
          fieldPackinfo, fieldQty, fieldQtybox, fieldQtyin, fieldScanresult, fieldSku,
          fieldSourceorderno, fieldSuppliersku, fieldTotalpcs, layoutMain, lineHide3, pullRefreshList);
    }
    // The exception message uses the resource name of the id that failed. For example, a layout
    // without chk_autosave leaves id equal to R.id.chk_autosave, and the message ends with
    // package:id/chk_autosave. Later ids are not checked, so only the first gap shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
