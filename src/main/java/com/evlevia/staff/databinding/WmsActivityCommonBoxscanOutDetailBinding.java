/*
 * Binds the views of the wms_activity_common_boxscan_out_detail layout to typed fields, so callers
 * reach each widget without their own findViewById calls. An instance comes either from inflate,
 * which inflates the layout and hands its root to bind, or from bind called on a root that is
 * already inflated. bind looks up every required ID in a fixed order and casts each view to its
 * declared type. It then either builds the holder or throws, naming the first ID it could not
 * find.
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
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot. Every field is final and set once by the private constructor, so a binding always
 * points at the views found when it was built.
 */
public final class WmsActivityCommonBoxscanOutDetailBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind requires it to be a LinearLayout, and the same object is
   * also exposed as layoutMain.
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
   * Declared as the app's own AmountView widget, so bind casts the found view to that class and
   * throws ClassCastException if the layout puts another view type under field_qty.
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
   * Not a separate lookup: bind sets this to the root view itself, so layoutMain == getRoot()
   * holds for every instance.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Kept as a plain View, so no cast is applied and a view of any type under line_hide3 binds.
   */
  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references.
   */
  private WmsActivityCommonBoxscanOutDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnChangebox, @NonNull Button btnSave,
      @NonNull Button btnSearch, @NonNull CheckBox chkAutochangebox,
      @NonNull CheckBox chkAutosave, @NonNull CheckBox chkDelete, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldBoxno, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldInputpcs,
      @NonNull TextView fieldInscandate, @NonNull TextView fieldOtherinfo,
      @NonNull TextView fieldPackinfo, @NonNull AmountView fieldQty, @NonNull TextView fieldQtybox,
      @NonNull TextView fieldQtyin, @NonNull TextView fieldScanresult, @NonNull TextView fieldSku,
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

  /**
   * Narrows the ViewBinding return type to LinearLayout and returns the same root that bind was
   * given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: no layout params come from a container and nothing
   * is attached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static WmsActivityCommonBoxscanOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. A non-null parent lets the
   * inflater compute the root's layout params even though attaching is left to this method.
   */
  @NonNull
  public static WmsActivityCommonBoxscanOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so inflate returns the layout's own root rather than
    // the parent, which is what bind needs; the attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.wms_activity_common_boxscan_out_detail, parent, false);
    // Passing attachToParent as true requires a non-null parent; with a null parent the addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only when all of them are
   * present. The first missing ID ends the search and goes into the exception message. A view that
   * is found but has the wrong type fails earlier, at its cast, with ClassCastException.
   */
  @NonNull
  public static WmsActivityCommonBoxscanOutDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null.
    int id;
    // Each break jumps past the return to the throw below. The block itself ends in a return, so
    // the throw is reached only through a break.
    missingId: {
      // Each step assigns id before its lookup, which keeps id matched to the view being checked
      // when a break happens.
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_changebox;
      Button btnChangebox = (Button) rootView.findViewById(id);
      if (btnChangebox == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_autochangebox;
      CheckBox chkAutochangebox = (CheckBox) rootView.findViewById(id);
      if (chkAutochangebox == null) {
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
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      TextView fieldBoxno = (TextView) rootView.findViewById(id);
      if (fieldBoxno == null) {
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

      id = R.id.field_inputpcs;
      TextView fieldInputpcs = (TextView) rootView.findViewById(id);
      if (fieldInputpcs == null) {
        break missingId;
      }

      id = R.id.field_inscandate;
      TextView fieldInscandate = (TextView) rootView.findViewById(id);
      if (fieldInscandate == null) {
        break missingId;
      }

      id = R.id.field_otherinfo;
      TextView fieldOtherinfo = (TextView) rootView.findViewById(id);
      if (fieldOtherinfo == null) {
        break missingId;
      }

      id = R.id.field_packinfo;
      TextView fieldPackinfo = (TextView) rootView.findViewById(id);
      if (fieldPackinfo == null) {
        break missingId;
      }

      id = R.id.field_qty;
      AmountView fieldQty = (AmountView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_qtybox;
      TextView fieldQtybox = (TextView) rootView.findViewById(id);
      if (fieldQtybox == null) {
        break missingId;
      }

      id = R.id.field_qtyin;
      TextView fieldQtyin = (TextView) rootView.findViewById(id);
      if (fieldQtyin == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = (TextView) rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_sku;
      TextView fieldSku = (TextView) rootView.findViewById(id);
      if (fieldSku == null) {
        break missingId;
      }

      id = R.id.field_sourceorderno;
      TextView fieldSourceorderno = (TextView) rootView.findViewById(id);
      if (fieldSourceorderno == null) {
        break missingId;
      }

      id = R.id.field_suppliersku;
      TextView fieldSuppliersku = (TextView) rootView.findViewById(id);
      if (fieldSuppliersku == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // The root doubles as layoutMain. If the root is not a LinearLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide3;
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so every argument is non-null, as the
      // constructor's annotations require.
      return new WmsActivityCommonBoxscanOutDetailBinding((LinearLayout) rootView, activityTitle,
          btnChangebox, btnSave, btnSearch, chkAutochangebox, chkAutosave, chkDelete,
          fieldBarcode, fieldBoxno, fieldCurrentpcs, fieldGoodscode, fieldInputpcs, fieldInscandate,
          fieldOtherinfo, fieldPackinfo, fieldQty, fieldQtybox, fieldQtyin, fieldScanresult,
          fieldSku, fieldSourceorderno, fieldSuppliersku, fieldTotalpcs, layoutMain, lineHide3,
          pullRefreshList);
    }
    // Turns the numeric ID into its resource name so the message names the layout ID rather than a
    // number. For example, if btn_save is the first absent view, the name ends in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
