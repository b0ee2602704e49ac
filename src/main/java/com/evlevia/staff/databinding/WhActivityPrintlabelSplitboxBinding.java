/*
 * Wraps the layout wh_activity_printlabel_splitbox in typed fields: twenty public views, one of
 * which is the root itself. inflate builds the tree from the resource and passes its root to bind.
 * bind looks up each required child by id in a fixed order, throws naming the first one absent,
 * and otherwise hands everything to the private constructor. Callers get one editable barcode
 * field, four Buttons, spinnerBussiness, two nested containers and a pull-to-refresh list, all
 * final. getRoot and layoutMain refer to the same root LinearLayout.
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

public final class WhActivityPrintlabelSplitboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrintall;

  @NonNull
  public final Button btnSplit;

  /**
   * EditText here, while the other bindings in this package type field_barcode as TextView. Each
   * binding follows its own layout, so the declared type decides which methods callers may use
   * without a cast.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBarcodeOld;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBoxtype;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldProductcode;

  @NonNull
  public final TextView fieldQtyInUnit;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final LinearLayout layoutHide1;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as the library's pull-to-refresh list wrapper, so the id must name that widget or a
   * subclass; only the wrapper is bound, not any list inside it.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerBussiness;

  /**
   * Twenty-one parameters, many of them adjacent TextViews, so argument order must match the call
   * in bind exactly. A swap still compiles and binds views to the wrong fields.
   */
  private WhActivityPrintlabelSplitboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnBind,
      @NonNull Button btnConnect, @NonNull Button btnPrintall, @NonNull Button btnSplit,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldBarcodeOld,
      @NonNull TextView fieldBatch, @NonNull TextView fieldBoxtype,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldModel,
      @NonNull TextView fieldProductcode, @NonNull TextView fieldQtyInUnit,
      @NonNull TextView fieldScanresult, @NonNull LinearLayout layoutHide1,
      @NonNull LinearLayout layoutHide3, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerBussiness) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnBind = btnBind;
    this.btnConnect = btnConnect;
    this.btnPrintall = btnPrintall;
    this.btnSplit = btnSplit;
    this.fieldBarcode = fieldBarcode;
    this.fieldBarcodeOld = fieldBarcodeOld;
    this.fieldBatch = fieldBatch;
    this.fieldBoxtype = fieldBoxtype;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldModel = fieldModel;
    this.fieldProductcode = fieldProductcode;
    this.fieldQtyInUnit = fieldQtyInUnit;
    this.fieldScanresult = fieldScanresult;
    this.layoutHide1 = layoutHide1;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerBussiness = spinnerBussiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivityPrintlabelSplitboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityPrintlabelSplitboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lets the inflater build layout params. addView below does the
    // attaching and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wh_activity_printlabel_splitbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing id throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static WhActivityPrintlabelSplitboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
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

      id = R.id.btn_bind;
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_printall;
      Button btnPrintall = rootView.findViewById(id);
      if (btnPrintall == null) {
        break missingId;
      }

      id = R.id.btn_split;
      Button btnSplit = rootView.findViewById(id);
      if (btnSplit == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      // Declared as EditText, so a different widget under field_barcode throws ClassCastException
      // from the implicit cast, not the missing-view exception.
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_barcode_old;
      TextView fieldBarcodeOld = rootView.findViewById(id);
      if (fieldBarcodeOld == null) {
        break missingId;
      }

      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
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

      id = R.id.field_productcode;
      TextView fieldProductcode = rootView.findViewById(id);
      if (fieldProductcode == null) {
        break missingId;
      }

      id = R.id.field_qty_in_unit;
      TextView fieldQtyInUnit = rootView.findViewById(id);
      if (fieldQtyInUnit == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.layout_hide1;
      LinearLayout layoutHide1 = rootView.findViewById(id);
      if (layoutHide1 == null) {
        break missingId;
      }

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // The cast sits between the layout_hide3 and pull_refresh_list lookups. A non-LinearLayout
      // root therefore throws ClassCastException before the last two ids are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_bussiness;
      Spinner spinnerBussiness = rootView.findViewById(id);
      if (spinnerBussiness == null) {
        break missingId;
      }

      return new WhActivityPrintlabelSplitboxBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnBind, btnConnect, btnPrintall, btnSplit, fieldBarcode, fieldBarcodeOld,
          fieldBatch, fieldBoxtype, fieldCurrentpcs, fieldModel, fieldProductcode, fieldQtyInUnit,
          fieldScanresult, layoutHide1, layoutHide3, layoutMain, pullRefreshList, spinnerBussiness);
    }
    // The label and this local share the name missingId, which Java allows since labels live in a
    // separate namespace. The message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
